package com.garvavo.kievanrusageofempires.controllers;

import android.view.ViewGroup;

/**
 * The interactive tutorial: it follows the screen that loaded last, until it is stopped.
 */
public class InteractiveController {

    private static InteractiveController instance;

    boolean stopped;

    ViewGroup loadedUi;

    public static InteractiveController getInstance() {
        if (instance == null) {
            instance = new InteractiveController();
        }
        return instance;
    }

    public void stopTutorial() {
        stopped = true;
        loadedUi = null;
    }

    public void uiLoaded(ViewGroup ui) {
        if (!stopped) {
            loadedUi = ui;
        }
    }
}
