package com.garvavo.kievanrusageofempires.dialogs;

import com.garvavo.kievanrusageofempires.utils.UpdatesListener;

/**
 * An annexed country's dialog; it keeps the global tensity change handed on to it.
 */
public class AnnexedCountryDialog extends BaseDialog implements UpdatesListener.Updatable {

    protected float tensityChangeGlobal;

    @Override
    public void update(Object value) {
        tensityChangeGlobal = (float) value;
    }
}
