/*
 * Callback interface with one argument-less method, called when bullet initialization completes.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface BulletInitComplete {
    void completed();
}
