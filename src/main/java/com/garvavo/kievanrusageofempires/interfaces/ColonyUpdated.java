/*
 * Callback interface with one argument-less method signalling that the player's colony changed.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface ColonyUpdated {

    void playerColonyUpdate();

}
