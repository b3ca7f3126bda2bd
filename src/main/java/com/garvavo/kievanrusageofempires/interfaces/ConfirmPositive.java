/*
 * Callback interface with one argument-less method run when the user confirms positively.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface ConfirmPositive {
    void onPositive();
}
