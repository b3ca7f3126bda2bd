/*
 * Callback interface: its single method receives the Invasion whose finish was updated.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.models.Invasion;

public interface InvasionFinishUpdated {

    void onInvasionFinishUpdated(Invasion invasion);

}
