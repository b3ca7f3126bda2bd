/*
 * Callback interface: its single method receives the BigResearchType whose day changed.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.enums.BigResearchType;

public interface BigResearchDayChange {

    void researchDayChange(BigResearchType type);

}
