/*
 * Exercises DatabaseHelper on a Robolectric app: a fresh install, upgrades from hand-built old
 * saves at several versions, and the version read from manifest meta-data. It also covers writes
 * queued through the static save, update and delete calls, which reach the database only after the
 * main looper is idled. Each test resets Statics; start then builds MainActivity and returns the
 * helper's writable database. Plain SQL helpers count rows, probe tables and columns, and read
 * single values.
 */
package com.garvavo.kievanrusageofempires.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.os.Looper;

import com.garvavo.kievanrusageofempires.MainActivity;
import com.garvavo.kievanrusageofempires.Statics;
import com.garvavo.kievanrusageofempires.controllers.GameEngineController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Statics.reset();
    }

    private SQLiteDatabase start() {
        Robolectric.buildActivity(MainActivity.class).setup();
        return DatabaseHelper.getInstance().getWritableDatabase();
    }

    private static long count(SQLiteDatabase db, String sql, String... args) {
        return DatabaseUtils.longForQuery(db, sql, args);
    }

    private static boolean hasTable(SQLiteDatabase db, String table) {
        // sqlite_master lists each table once by name, so a count of exactly 1 means it exists.
        return count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", table) == 1;
    }

    private static boolean hasColumn(SQLiteDatabase db, String table, String column) {
        // LIMIT 0 returns no rows but still reports the column names, and try-with-resources
        // closes the cursor.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            return cursor.getColumnIndex(column) >= 0;
        }
    }

    private static String value(SQLiteDatabase db, String table, String column) {
        // stringForQuery reads the first column of the first row, so this suits tables holding a
        // single row.
        return DatabaseUtils.stringForQuery(db, "SELECT " + column + " FROM " + table, null);
    }

    /**
     * An old save: the tables that the upgrade steps change, each with the columns it had before
     * them, one row in PLAYER_COUNTRY and ANNEXED_COUNTRIES, and the given version; extra
     * statements add what later versions had.
     */
    private void oldSave(int version, String... extra) {
        // Written straight to the path the helper is expected to open, before any activity starts.
        // The helper then finds an existing file at the given version and upgrades it instead of
        // creating it.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("kievan.db"), null);
        for (String table : Arrays.asList("PLAYER_COUNTRY", "ARMY_UNIT_COUNTRY", "INVASION", "EVENT", "CARAVAN",
                "MESSAGE_WAR_REWARD", "WAR_END_DIALOG", "RELIGION", "ANNEXED_COUNTRIES", "COLONY", "COUNTRY",
                "DIPLOMACY", "MESSAGES", "PURCHASES", "DIVISION", "SOCIAL_VISITED", "GAME_TIME")) {
            // Each table gets only ID and COUNTRY_ID, so any other column a test finds afterwards
            // was added by the upgrade.
            db.execSQL("CREATE TABLE " + table + " (ID INTEGER PRIMARY KEY AUTOINCREMENT, COUNTRY_ID INTEGER)");
        }
        db.execSQL("INSERT INTO PLAYER_COUNTRY (COUNTRY_ID) VALUES (3)");
        db.execSQL("INSERT INTO ANNEXED_COUNTRIES (COUNTRY_ID) VALUES (7)");
        for (String sql : extra) {
            db.execSQL(sql);
        }
        db.setVersion(version);
        db.close();
    }

    private int lastUpdateDBVersion() {
        // -1 is the default when the preference was never written, which a fresh install is
        // expected to leave as is.
        return GameEngineController.getShared().getInt("LastUpdateDBVersion", -1);
    }

    @Test
    public void newInstallCreatesEveryTableAtVersion20() {
        SQLiteDatabase db = start();

        assertEquals("kievan.db", new File(db.getPath()).getName());
        assertEquals(20, db.getVersion());
        // 54 tables once SQLite's own sqlite_sequence and Android's android_metadata are excluded.
        assertEquals(54, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT IN ('sqlite_sequence', 'android_metadata')"));
        assertTrue(hasTable(db, "GAME_TIME") && hasTable(db, "DATA") && hasTable(db, "INSTANCED_INFO"));
        assertEquals(-1, lastUpdateDBVersion());
    }

    @Test
    public void oldSaveIsUpgradedKeepingItsRows() {
        oldSave(14);

        SQLiteDatabase db = start();

        assertEquals(20, db.getVersion());
        // The stored value is the version the upgrade began from, here the file's 14.
        assertEquals(14, lastUpdateDBVersion());
        assertEquals("3", value(db, "PLAYER_COUNTRY", "COUNTRY_ID"));
        assertEquals("RESEARCH_NOTHING", value(db, "PLAYER_COUNTRY", "CURRENT_BIG_RESEARCH"));
        assertEquals("7", value(db, "ANNEXED_COUNTRIES", "COUNTRY_ID"));
        // Columns added by the upgrade fill the existing row with their defaults: 1 for
        // IS_TRIBUTE, an empty string for RELIGION and 0 for DAYS_TO_HELP.
        assertEquals("1", value(db, "ANNEXED_COUNTRIES", "IS_TRIBUTE"));
        assertEquals("", value(db, "ANNEXED_COUNTRIES", "RELIGION"));
        assertEquals("0", value(db, "ANNEXED_COUNTRIES", "DAYS_TO_HELP"));
        for (String table : Arrays.asList("BIG_RESEARCH", "MISSIONS", "MERCENARIES", "ALLIED_ARMY",
                "WARS_HISTORY", "HIGH_SCORE", "DATA", "INSTANCED_INFO")) {
            assertTrue(table, hasTable(db, table));
        }
        assertTrue(hasColumn(db, "PURCHASES", "GOLD_GEMS_FINISH_TIME"));
        assertTrue(hasColumn(db, "MESSAGE_WAR_REWARD", "POPULATION_AMOUNT_TEXT"));
    }

    @Test
    public void versionBelow14IsClampedAndRunsEveryStep() {
        // A file at version 9 is upgraded as though from 14, so LastUpdateDBVersion reads 14 and
        // the earliest steps still run.
        oldSave(9);

        SQLiteDatabase db = start();

        assertEquals(14, lastUpdateDBVersion());
        assertTrue(hasColumn(db, "PLAYER_COUNTRY", "EXPERIENCE"));
        assertTrue(hasTable(db, "BIG_RESEARCH"));
        assertTrue(hasColumn(db, "EVENT", "HELP_FROM_BOT"));
    }

    @Test
    public void upgradeStartsAtTheStoredVersionAndFallsThrough() {
        // Starting at 18 skips the earlier steps, so DAYS_TO_HELP and BIG_RESEARCH stay absent.
        // The later steps still apply: the existing MISSIONS row gets IS_TUTORIAL 0, and DATA,
        // INSTANCED_INFO and a new EVENT column appear.
        oldSave(18, "CREATE TABLE MISSIONS (ID INTEGER PRIMARY KEY AUTOINCREMENT, MISSION_ID INTEGER)",
                "INSERT INTO MISSIONS (MISSION_ID) VALUES (4)");

        SQLiteDatabase db = start();

        assertEquals(18, lastUpdateDBVersion());
        assertFalse(hasColumn(db, "ANNEXED_COUNTRIES", "DAYS_TO_HELP"));
        assertFalse(hasTable(db, "BIG_RESEARCH"));
        assertEquals("0", value(db, "MISSIONS", "IS_TUTORIAL"));
        assertTrue(hasTable(db, "DATA") && hasTable(db, "INSTANCED_INFO"));
        assertTrue(hasColumn(db, "EVENT", "RELATION_MESSAGE_COOLDOWN"));
    }

    @Test
    public void lastStepOnlyAddsTheEffectOfOldBattleRows() {
        // At 19 only the final step runs: the existing INSTANCED_INFO row gains EFFECT set to
        // "NONE", and no MISSIONS table is created.
        oldSave(19, "CREATE TABLE DATA (ID INTEGER PRIMARY KEY AUTOINCREMENT, X FLOAT)",
                "CREATE TABLE INSTANCED_INFO (ID INTEGER PRIMARY KEY AUTOINCREMENT, DATA_ID INTEGER NOT NULL)",
                "INSERT INTO INSTANCED_INFO (DATA_ID) VALUES (1)");

        SQLiteDatabase db = start();

        assertEquals(20, db.getVersion());
        assertEquals("NONE", value(db, "INSTANCED_INFO", "EFFECT"));
        assertFalse(hasTable(db, "MISSIONS"));
    }

    @Test
    public void getInstanceInsideTheCallersOwnTransactionReturns() {
        SQLiteDatabase db = start();
        // Inside the caller's open transaction, getInstance and getWritableDatabase must return
        // that same database without blocking.
        db.beginTransaction();
        try {
            assertEquals(db, DatabaseHelper.getInstance().getWritableDatabase());
            db.execSQL("INSERT INTO GAME_TIME (DAY) VALUES (1)");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        assertEquals("1", value(db, "GAME_TIME", "DAY"));
    }

    @Test
    public void metaDataFallBacks() {
        GameEngineController.setContext(context);
        Bundle metaData = shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData;
        assertEquals(20, DatabaseHelper.getDataBaseVersion(context));

        // a bundle without the key gives 0
        metaData.remove("VERSION");
        assertEquals(0, DatabaseHelper.getDataBaseVersion(context));

        // no meta-data at all keeps the defaults: kievan.db at version 5
        shadowOf(context.getPackageManager())
                .getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = null;
        assertEquals(5, DatabaseHelper.getDataBaseVersion(context));
        SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
        assertEquals("kievan.db", new File(db.getPath()).getName());
        assertEquals(5, db.getVersion());
    }

    @Test
    public void queuedWritesReachTheFileInOrder() {
        SQLiteDatabase db = start();
        SQLiteStatement insert = db.compileStatement("INSERT INTO GAME_TIME (DAY) VALUES (?)");
        insert.bindLong(1, 1);

        // Each call is only queued: none of the writes shows on db until the looper runs, hence
        // the count of 0.
        DatabaseHelper.save(insert);
        DatabaseHelper.update("UPDATE GAME_TIME SET DAY = DAY * 10");
        DatabaseHelper.update(Arrays.asList("UPDATE GAME_TIME SET DAY = DAY + 1", "UPDATE GAME_TIME SET DAY = DAY * 2"));
        DatabaseHelper.update(() -> "UPDATE GAME_TIME SET DAY = DAY - 2");
        assertEquals(0, count(db, "SELECT COUNT(*) FROM GAME_TIME"));

        // Idling runs the queue: insert 1, times 10 gives 10, plus 1 gives 11, times 2 gives 22,
        // minus 2 gives 20. The final 20 shows the writes ran in the order given.
        shadowOf(Looper.getMainLooper()).idle();
        // A separate read-only connection shows the value is in the file, not only visible through
        // the helper's connection.
        SQLiteDatabase file = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals("20", value(file, "GAME_TIME", "DAY"));
        file.close();

        SQLiteStatement delete = db.compileStatement("DELETE FROM GAME_TIME WHERE DAY = ?");
        delete.bindLong(1, 20);
        DatabaseHelper.delete(delete);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, count(db, "SELECT COUNT(*) FROM GAME_TIME"));
    }

    @Test
    public void aFailingWriteIsLoggedAndTheNextOnesStillApply() {
        SQLiteDatabase db = start();

        // The middle statement names a table that does not exist; the final 3 shows its failure
        // was contained and the write after it still ran.
        DatabaseHelper.update("INSERT INTO GAME_TIME (DAY) VALUES (1)");
        DatabaseHelper.update("UPDATE NO_SUCH_TABLE SET DAY = 2");
        DatabaseHelper.update("UPDATE GAME_TIME SET DAY = 3");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3", value(db, "GAME_TIME", "DAY"));
    }
}
