/*
 * Callback interface with one argument-less click method for a country message.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface ClickCountryMessage {
    void click();
}
