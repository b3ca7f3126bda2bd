/*
 * Listener interface for map loading, with a completion callback and integer progress updates.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface MapLoadingListener {
    void onMapLoaded();
    void onLoadingProgressChanged(int progress);
}
