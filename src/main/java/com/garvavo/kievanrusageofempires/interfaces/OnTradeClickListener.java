/*
 * Click callback interface that receives both the list position and the clicked TradeDeal.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import com.garvavo.kievanrusageofempires.models.TradeDeal;

public interface OnTradeClickListener {
    void onItemClicked(int position, TradeDeal tradeDeal);
}
