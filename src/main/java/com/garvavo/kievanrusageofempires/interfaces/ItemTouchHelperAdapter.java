/*
 * Adapter callback interface that receives the integer list position of a dismissed item.
 */
package com.garvavo.kievanrusageofempires.interfaces;

public interface ItemTouchHelperAdapter {

    void onItemDismiss(int position);

}
