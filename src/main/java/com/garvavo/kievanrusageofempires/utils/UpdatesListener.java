package com.garvavo.kievanrusageofempires.utils;

import android.database.DatabaseUtils;

import androidx.fragment.app.DialogFragment;

import com.garvavo.kievanrusageofempires.repository.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialogs that are started, from their onStart to their onStop.
 */
public class UpdatesListener {

    /**
     * A started dialog that takes the values handed on by updateFrag.
     */
    public interface Updatable {
        void update(Object value);
    }

    private static final List<DialogFragment> started = new ArrayList<>();

    public static void add(DialogFragment fragment) {
        started.add(fragment);
    }

    public static void remove(DialogFragment fragment) {
        started.remove(fragment);
    }

    /**
     * True once the save records the player as defeated (GAME_TIME.IS_DEFEATED is 1).
     */
    public static boolean closeDefeatDialog() {
        DatabaseHelper helper = DatabaseHelper.getInstance();
        return helper != null && DatabaseUtils.longForQuery(helper.getReadableDatabase(),
                "SELECT COUNT(*) FROM GAME_TIME WHERE IS_DEFEATED = ?", new String[]{"1"}) > 0;
    }

    /**
     * Hands the value to each started dialog of the given class.
     */
    public static void updateFrag(Class<? extends Updatable> fragmentClass, Object value) {
        for (DialogFragment fragment : new ArrayList<>(started)) {
            if (fragmentClass.isInstance(fragment)) {
                ((Updatable) fragment).update(value);
            }
        }
    }
}
