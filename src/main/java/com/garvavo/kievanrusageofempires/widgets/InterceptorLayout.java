package com.garvavo.kievanrusageofempires.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Root of the dialog frames. While interception is enabled, a touch that drags past the touch
 * slop is taken away from the children, so nothing in the frame is dragged; taps reach them.
 */
public class InterceptorLayout extends FrameLayout {

    private final int touchSlop;
    private boolean interceptionEnabled = true;
    private float downX;
    private float downY;

    public InterceptorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setInterceptionEnabled(boolean interceptionEnabled) {
        this.interceptionEnabled = interceptionEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!interceptionEnabled) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE
                && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop;
    }
}
