/*
 * Callback interface with one argument-less method signalling that the parley/war state changed.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface ParleyWarUpdated {

    void parleyWarUpdated();

}
