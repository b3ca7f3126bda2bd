package com.garvavo.kievanrusageofempires.utils;

import android.util.Log;

/**
 * The game's log: debug, info and error lines under one tag.
 */
public class KievanLog {

    private static final String TAG = "Kievan";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void main(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    /**
     * Names the method that calls this one, as "Class -> method()".
     */
    public static String getJumpMethod() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String className = caller.getClassName();
        return className.substring(className.lastIndexOf('.') + 1) + " -> " + caller.getMethodName() + "()";
    }
}
