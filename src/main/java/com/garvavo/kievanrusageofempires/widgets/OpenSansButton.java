package com.garvavo.kievanrusageofempires.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A Button in Open Sans, loaded from the assets.
 */
public class OpenSansButton extends Button {

    public OpenSansButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(OpenSansTextView.getOpenSans(context));
    }
}
