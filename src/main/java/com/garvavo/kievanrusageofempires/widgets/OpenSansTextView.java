/*
 * Text views that set Open Sans on creation, with the typeface loaded once from the app's assets
 * and shared with OpenSansButton.
 */
package com.garvavo.kievanrusageofempires.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView in Open Sans, loaded from the assets.
 */
public class OpenSansTextView extends TextView {

    private static Typeface openSans;

    public OpenSansTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(getOpenSans(context));
    }

    /**
     * Loaded on first use through the first caller's assets, then reused by every later view.
     */
    static Typeface getOpenSans(Context context) {
        if (openSans == null) {
            openSans = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Regular.ttf");
        }
        return openSans;
    }
}
