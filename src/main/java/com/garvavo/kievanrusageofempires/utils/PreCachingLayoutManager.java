/*
 * A LinearLayoutManager that can lay out a fixed number of extra pixels beyond the visible area,
 * until resetExtraSpace turns this off.
 */
package com.garvavo.kievanrusageofempires.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PreCachingLayoutManager extends LinearLayoutManager {

    private int extraLayoutSpace;

    public PreCachingLayoutManager(Context context, int extraLayoutSpace) {
        super(context);
        this.extraLayoutSpace = extraLayoutSpace;
    }

    public void resetExtraSpace() {
        extraLayoutSpace = -1;
    }

    @Override
    protected int getExtraLayoutSpace(RecyclerView.State state) {
        // Only a positive value overrides the parent. Zero, negatives and the -1 set by
        // resetExtraSpace fall back to the default.
        if (extraLayoutSpace > 0) {
            return extraLayoutSpace;
        }
        return super.getExtraLayoutSpace(state);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // Predictive item animations are disabled on this manager
        return false;
    }

}
