package com.garvavo.kievanrusageofempires.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one click at a time: clicks within a second of the last one taken
 * are ignored.
 */
public abstract class OnOneClickListener implements View.OnClickListener {

    private static final long CLICK_INTERVAL = 1000;

    private long lastClickTime = -CLICK_INTERVAL;

    public abstract void onOneClick(View view);

    @Override
    public final void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onOneClick(view);
    }
}
