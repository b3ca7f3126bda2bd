package com.garvavo.kievanrusageofempires;

import com.garvavo.kievanrusageofempires.controllers.InteractiveController;
import com.garvavo.kievanrusageofempires.repository.DatabaseHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric gives each test a new application but keeps the game's static singletons: this
 * drops them, so each test starts as a fresh process would.
 */
public final class Statics {

    /**
     * DatabaseHelper.finalize closes the current helper, so dropped helpers are kept from the
     * garbage collector.
     */
    private static final List<Object> dropped = new ArrayList<>();

    private Statics() {
    }

    public static void reset() throws Exception {
        Field helper = DatabaseHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        if (helper.get(null) != null) {
            ((DatabaseHelper) helper.get(null)).close();
            dropped.add(helper.get(null));
        }
        helper.set(null, null);
        Field tutorial = InteractiveController.class.getDeclaredField("instance");
        tutorial.setAccessible(true);
        tutorial.set(null, null);
    }
}
