/*
 * Callback interface: its single method receives the newly chosen MapFilterType.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.enums.MapFilterType;

public interface MapFilter {
    void filterChanged(MapFilterType type);
}
