/*
 * View-holder callback interface with one method for when an item is selected and one for when it
 * is cleared.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
