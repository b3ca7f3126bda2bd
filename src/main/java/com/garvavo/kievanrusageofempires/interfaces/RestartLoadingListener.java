/*
 * Listener interface for restart loading, with two progress callbacks and a signal for when the
 * game has loaded.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface RestartLoadingListener {
    void onLoadingProgressChanged(int progress);
    void gameLoaded();
    void addProgress(int progress);
}
