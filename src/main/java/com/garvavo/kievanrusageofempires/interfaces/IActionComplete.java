package com.garvavo.kievanrusageofempires.interfaces;

/**
 * Callback whose single int identifies which action completed.
 */
public interface IActionComplete {
    /**
     * When the action will be done this event when be called
     */
    void actionComplete(int action);
}
