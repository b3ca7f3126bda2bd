/*
 * Callback interface: its single method receives the BigResearchType once that research is
 * complete.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.enums.BigResearchType;

public interface BigResearchListener {

    void researchComplete(BigResearchType type);

}
