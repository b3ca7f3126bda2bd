package com.garvavo.kievanrusageofempires.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garvavo.kievanrusageofempires.interfaces.Savable;
import com.garvavo.kievanrusageofempires.repository.DatabaseHelper;
import com.garvavo.kievanrusageofempires.utils.DisplayMetricsHelper;
import com.garvavo.kievanrusageofempires.utils.KievanLog;

import java.util.List;

/**
 * Holds the application context and applies the queued writes of the save database, in the
 * order they were queued, on the main thread.
 */
public class GameEngineController {

    private static Context context;

    private static final DisplayMetricsHelper displayMetrics = new DisplayMetricsHelper();

    /**
     * Called by the start; the application context is kept.
     */
    public static void setContext(Context context) {
        GameEngineController.context = context.getApplicationContext();
    }

    /**
     * Null until the start has handed its context in.
     */
    public static Context getContext() {
        return context;
    }

    public static SharedPreferences getShared() {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static DisplayMetricsHelper getDisplayMetrics() {
        return displayMetrics;
    }

    public static boolean isRtl() {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void addSaveToDB(SQLiteStatement statement) {
        addToDB(statement::executeInsert);
    }

    /**
     * The update text is taken when the write is queued.
     */
    public static void addUpdateToDB(Savable savable) {
        addUpdateToDB(savable.getUpdateString());
    }

    public static void addUpdateToDB(String updateQuery) {
        addToDB(() -> DatabaseHelper.getInstance().getWritableDatabase().execSQL(updateQuery));
    }

    public static void addUpdateToDB(List<String> updateQuery) {
        for (String query : updateQuery) {
            addUpdateToDB(query);
        }
    }

    public static void addDeleteToDB(SQLiteStatement statement) {
        addToDB(statement::executeUpdateDelete);
    }

    /**
     * Queues the write on the main thread's queue, which runs it after the writes queued before.
     * A write that fails is logged, and the writes after it still run.
     */
    private static void addToDB(Runnable write) {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                write.run();
            } catch (SQLException e) {
                KievanLog.error("GameEngineController -> addToDB(): " + e.getMessage());
            }
        });
    }
}
