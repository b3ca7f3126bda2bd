package com.garvavo.kievanrusageofempires.dialogs;

/**
 * The dialog shown at the end of the game; it stays open when the player is defeated.
 */
public class GameOverDialog extends BaseDialog {
}
