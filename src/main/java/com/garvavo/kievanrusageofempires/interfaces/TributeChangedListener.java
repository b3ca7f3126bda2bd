/*
 * Callback interface: it receives a country id and a PopulationSegmentType and returns a boolean
 * to the caller.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.enums.PopulationSegmentType;

public interface TributeChangedListener {
    boolean tributeChanged(int countryID, PopulationSegmentType tributeType);
}
