package com.garvavo.kievanrusageofempires.utils;

import com.garvavo.kievanrusageofempires.controllers.GameEngineController;

import java.util.HashMap;
import java.util.Map;

/**
 * Screen sizes, and the pixel metrics of the game's views, each a share of the screen height.
 */
public class DisplayMetricsHelper {

    /**
     * Pixel sizes of one view.
     */
    public static class Metrics {
        public int width;
        public int height;
        public int top;
        public int right;
    }

    // width, height, top and right of each view, as shares of the screen height
    private static final Map<String, float[]> shares = new HashMap<>();

    static {
        shares.put("phGems", new float[]{0.08f, 0.08f, 0.02f, 0.01f});
        shares.put("btInfo", new float[]{0.1f, 0.1f, 0.5f, 0f});
    }

    public static int getScreenHeight() {
        return GameEngineController.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return GameEngineController.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public Metrics getMetrics(String tag) {
        float[] share = shares.get(tag);
        int screenHeight = getScreenHeight();
        Metrics metrics = new Metrics();
        metrics.width = (int) (share[0] * screenHeight);
        metrics.height = (int) (share[1] * screenHeight);
        metrics.top = (int) (share[2] * screenHeight);
        metrics.right = (int) (share[3] * screenHeight);
        return metrics;
    }
}
