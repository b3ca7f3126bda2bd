/*
 * Callback interface: its single method receives the new Date each time the day changes.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import java.util.Date;

public interface OnDayChanged {

    void onDayChanged(Date date);

}
