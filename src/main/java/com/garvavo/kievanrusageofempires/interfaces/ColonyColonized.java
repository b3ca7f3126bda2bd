/*
 * Callback interface: its single method receives the ColonyOnMap object that was colonized.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.libgdx.model.ColonyOnMap;

public interface ColonyColonized {

    void colonyColonized(ColonyOnMap colony);

}
