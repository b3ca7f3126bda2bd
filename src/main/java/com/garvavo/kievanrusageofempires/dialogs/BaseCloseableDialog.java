package com.garvavo.kievanrusageofempires.dialogs;

/**
 * A framed dialog that the player may close.
 */
public class BaseCloseableDialog extends BaseDialog {
}
