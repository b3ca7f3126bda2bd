/*
 * Interface for a tutorial view: enables or disables its back button, and restarts the tutorial.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface TutorialViewControl {
    void enableBackButton();
    void disableBackButton();
    void restart();
}
