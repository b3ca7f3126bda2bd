/*
 * Defines the game's SQLite schema and passes database writes on to the engine controller. A
 * single helper is built lazily through getInstance. It takes its file name and schema version
 * from the application's manifest meta-data and opens a writable connection on every call.
 * SQLiteOpenHelper then calls onCreate for a new file, which builds every table at its current
 * column layout, or onUpgrade for an older file, which enters at one version step and falls
 * through all later steps. The static save, update and delete methods run no SQL themselves; they
 * only forward statements, query strings or Savable objects to GameEngineController.
 */
package com.garvavo.kievanrusageofempires.repository;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;

import com.garvavo.kievanrusageofempires.controllers.GameEngineController;
import com.garvavo.kievanrusageofempires.interfaces.Savable;
import com.garvavo.kievanrusageofempires.utils.KievanLog;

import java.util.List;

/**
 * The framework decides when the schema callbacks run. On the first getWritableDatabase call, a
 * file whose stored version is 0 gets onCreate, and a file whose stored version is below the
 * constructor's version gets onUpgrade. Either callback runs inside a transaction that commits,
 * together with the new version number, only if the callback returns normally.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Null until getInstance finds a non-null Context. It is read and written only inside
     * getInstance's class-level lock, apart from finalize.
     */
    private static DatabaseHelper instance;

    /**
     * Private, so getInstance is the only way to obtain a helper, and every caller shares one
     * helper and its connection.
     */
    private DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
    
    /**
     * Returns the shared helper, building it on first use from GameEngineController's Context. If
     * that Context is still null, no helper is built and null is returned; the next call tries
     * again, so callers running that early must handle null. Because the method is synchronized on
     * the class, two threads can't both see instance as null and build two helpers.
     */
    public synchronized static DatabaseHelper getInstance() {
        if (instance == null) {
            Context context = GameEngineController.getContext();
            if (context != null) {
                // The file name and version are read from the manifest only here, once per helper.
                // A different meta-data value therefore has no effect on a helper that already
                // exists.
                instance = new DatabaseHelper(context,
                        getDataBaseName(context), null, getDataBaseVersion(context));
            }
        }
        if (instance != null) {
            // The first call on a new helper is where onCreate or onUpgrade actually runs, inside
            // this class lock rather than later in some caller. On later calls the framework hands
            // back the connection it already has open. An exception from a failed upgrade leaves
            // getInstance through this call.
            SQLiteDatabase database = instance.getWritableDatabase();
            // isDbLockedByCurrentThread is true only while this same thread holds the database
            // connection, for example inside its own open transaction. Only this thread could
            // release it, so that is logged once and the helper is returned for it to go on.
            if (database.isDbLockedByCurrentThread()) {
                KievanLog.log("Database locked... " + KievanLog.getJumpMethod());
            }
        }
        // May still be null here when no Context was available.
        return instance;
    }

    @Override
    public void finalize() throws Throwable {
        if (instance != null) {
            instance.close();
        }
        if (instance != null && instance.getWritableDatabase() != null) {
            instance.getWritableDatabase().close();
        }
        super.finalize();
    }

    /**
     * Reads the DATABASE entry of the application's manifest meta-data, with kievan.db as the
     * fallback. The fallback survives only when the lookup throws: NameNotFoundException if the
     * package isn't found, or NullPointerException when the application declares no meta-data and
     * metaData is null. When meta-data exists without a DATABASE key, Bundle.getString yields
     * null, and that null is what this returns.
     */
    private static String getDataBaseName(Context context) {
        String databaseName = "kievan.db";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            databaseName = bundle.getString("DATABASE");
        } catch (PackageManager.NameNotFoundException e) {
            KievanLog.error("Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            KievanLog.error("Failed to load meta-data, NullPointer: " + e.getMessage());
        }
        return databaseName;
    }

    /**
     * Same lookup as getDataBaseName, but for the VERSION entry, which becomes the version
     * SQLiteOpenHelper compares with the file's stored version. The default 5 is kept only when
     * the lookup throws. With meta-data present but no VERSION key, Bundle.getInt returns 0
     * instead. Example: VERSION 20 against a file stored at 17 makes the framework call
     * onUpgrade(db, 17, 20). A manifest value below the stored one goes to onDowngrade, which
     * SQLiteOpenHelper by default answers with an exception.
     */
    public static int getDataBaseVersion(Context context) {
        int databaseVersion = 5;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            databaseVersion = bundle.getInt("VERSION");
        } catch (PackageManager.NameNotFoundException e) {
            KievanLog.error("Failed to load meta-data, NameNotFound: " + e.getMessage());
        } catch (NullPointerException e) {
            KievanLog.error("Failed to load meta-data, NullPointer: " + e.getMessage());
        }
        return databaseVersion;
    }

    /**
     * Builds the full current schema on a new file. Every column the upgrade steps add with
     * alterTable already appears in these create methods, so a fresh install runs no upgrade step.
     * Any schema change therefore belongs in two places: the table's create method here, and a new
     * upgrade step for existing files. These are plain CREATE TABLE statements without IF NOT
     * EXISTS, so any failure throws, and the framework's transaction discards the whole setup.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        KievanLog.main("DatabaseHelper -> onCreate()");
        createGameTimeTable(db);
        createPlayerCountryTable(db);
        createMainResourcesTable(db);
        createMilitaryResourcesTable(db);
        createFossilResourcesTable(db);
        createDomesticResourcesTable(db);
        createCountryBuildingTable(db);
        createPopulationSegmentTable(db);
        createArmyUnitCountryTable(db);
        createCountryTable(db);
        createQueueItemTable(db);
        createDivisionTable(db);
        createInvasionTable(db);
        createCaravanTable(db);
        createTradeRatesTable(db);
        createTradeDealsTable(db);
        createAnnexedCountriesTable(db);
        createResearchTable(db);
        createEventTable(db);
        createLawsTable(db);
        createReligionTable(db);
        createDiplomacyTable(db);
        createPurchasesTable(db);
        createMeetingsTable(db);
        createMeetingHistoryTable(db);
        createNewsTable(db);
        createOfficersTable(db);
        createWarEndDialogTable(db);
        createDisplayMetricsTable(db);
        createSettingsTable(db);
        createPartyTable(db);
        createStoragesTable(db);
        createNewspaperTable(db);
        createAchievementsTable(db);
        createMessagesTable(db);
        createMessagesWithLossesTable(db);
        createSpiesSucceedMessagesTable(db);
        createMapCountryTable(db);
        createMapBorderTable(db);
        createMapColonyTable(db);
        createSocialVisited(db);
        createColonyTable(db);
        createColonizationTable(db);
        createMapNameGroups(db);
        createBanditsTable(db);
        createMessageWarRewardTable(db);
        createBigResearchTable(db);
        createMissionsTable(db);
        createMercenariesTable(db);
        createAlliedArmyTable(db);
        createWarsHistoryTable(db);
        createHighscoreTable(db);
        // DATA is created before INSTANCED_INFO, whose DATA_ID column references DATA(ID);
        // upgradeFrom18 keeps the same order.
        createDataTable(db);
        createInstancedInfoTable(db);
    }

    /**
     * Upgrades an existing file in place. Any starting version below 14 is treated as 14, so such
     * a file gets every step from upgradeFrom14 on, and a starting version above 19 matches no
     * case and changes nothing. Examples: oldVersion 9 becomes 14 and runs steps 14 through 19;
     * oldVersion 17 runs upgradeFrom17, 18 and 19; oldVersion 25 runs none. newVersion is only
     * logged, so a run always ends at upgradeFrom19 whatever the target is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        KievanLog.main("DatabaseHelper -> onUpgrade() from " + oldVersion + " to " + newVersion);
        if (oldVersion < 14) {
            oldVersion = 14;
        }
        // Stores the starting version, after the clamp to 14, in GameEngineController's shared
        // preferences before any step runs. That preference is separate from the database, so it
        // stays written even if a later step throws and the schema transaction rolls back.
        GameEngineController.getShared().edit().putInt("LastUpdateDBVersion", oldVersion).apply();
        // Each step falls through so that all later upgrades are applied too
        switch (oldVersion) {
            case 14:
                upgradeFrom14(db);
            case 15:
                upgradeFrom15(db);
            case 16:
                upgradeFrom16(db);
            case 17:
                upgradeFrom17(db);
            case 18:
                upgradeFrom18(db);
            case 19:
                upgradeFrom19(db);
                // Only the last case breaks. A new step must come after this one with the break
                // moved down to it; otherwise files starting at 19 or earlier would stop before
                // the new step.
                break;
            default:
                break;
        }
    }

    /**
     * Adds three columns and two tables. The two creates share one try, so if BIG_RESEARCH already
     * exists the exception is logged, MISSIONS is not attempted, and the switch still goes on to
     * the next step. A MISSIONS table created here already has IS_TUTORIAL, so on such files the
     * add of that column in upgradeFrom18 only produces a log line.
     */
    private void upgradeFrom14(SQLiteDatabase db) {
        alterTable("PLAYER_COUNTRY", "CURRENT_BIG_RESEARCH", "TEXT", "RESEARCH_NOTHING", db, 14);
        alterTable("ARMY_UNIT_COUNTRY", "RESEARCH_LEVEL", "INTEGER", "0", db, 14);
        alterTable("PLAYER_COUNTRY", "EXPERIENCE", "INTEGER", "0", db, 14);
        try {
            createBigResearchTable(db);
            createMissionsTable(db);
        } catch (Exception e) {
            KievanLog.main("SQL: DatabaseHelper -> upgradeFrom14(): " + e.getMessage());
        }
    }

    /**
     * Only column additions, each through alterTable. A column that already exists, or a table
     * missing on this file, produces one log line, and the step moves on to the next call.
     */
    private void upgradeFrom15(SQLiteDatabase db) {
        alterTable("INVASION", "IS_QUERIED", "INTEGER", "0", db, 15);
        alterTable("EVENT", "RELATION_ATTACKS", "INTEGER", "0", db, 15);
        alterTable("EVENT", "RELATION_ATTACKS_COOLDOWN", "INTEGER", "0", db, 15);
        alterTable("EVENT", "NO_ANNEXED_ATTACKS", "INTEGER", "0", db, 15);
        alterTable("EVENT", "NO_ANNEXED_ATTACKS_COOLDOWN", "INTEGER", "0", db, 15);
        alterTable("CARAVAN", "BIND_TO_MESSAGE", "INTEGER", "0", db, 15);
        alterTable("MESSAGE_WAR_REWARD", "IS_ANNEXATION", "INTEGER", "0", db, 15);
        alterTable("MESSAGE_WAR_REWARD", "POPULATION_AMOUNT", "INTEGER", "0", db, 15);
        alterTable("SELL_OUT", "ACCELERATION_COUNT", "INTEGER", "0", db, 15);
        alterTable("WAR_END_DIALOG", "MESSAGE_ID", "INTEGER", "0", db, 15);
    }

    /**
     * Adds columns to seven tables, then inside one try creates four tables and drops
     * TRADE_COEFFICIENTS. If one of the creates fails because its table exists, every statement
     * after it in the try is skipped, the drop included. DROP TABLE IF EXISTS by itself does not
     * fail when the table is absent.
     */
    private void upgradeFrom16(SQLiteDatabase db) {
        alterTable("RELIGION", "COUNTRY_ID", "INTEGER", "-1", db, 16);
        alterTable("RELIGION", "IS_COLONY", "INTEGER", "0", db, 16);
        alterTable("ANNEXED_COUNTRIES", "TENSITY", "FLOAT", "0", db, 16);
        alterTable("ANNEXED_COUNTRIES", "RIOTS_PER_YEAR", "INTEGER", "0", db, 16);
        alterTable("ANNEXED_COUNTRIES", "RIOTS_TOTAL", "INTEGER", "0", db, 16);
        alterTable("ANNEXED_COUNTRIES", "PROMISES", "INTEGER", "0", db, 16);
        alterTable("ANNEXED_COUNTRIES", "ROBBERIES_PER_YEAR", "INTEGER", "0", db, 16);
        alterTable("ANNEXED_COUNTRIES", "IS_TRIBUTE", "INTEGER", "1", db, 16);
        // alterTable pastes defaultValue into the statement unchanged, so a text default must
        // carry its own SQL quotes; the two quote marks here form an empty SQL string literal.
        alterTable("ANNEXED_COUNTRIES", "RELIGION", "TEXT", "''", db, 16);
        alterTable("ANNEXED_COUNTRIES", "CUSTOM_NAME", "TEXT", "''", db, 16);
        alterTable("ANNEXED_COUNTRIES", "INTIMIDATE_PER_YEAR", "INTEGER", "0", db, 16);
        alterTable("COLONY", "RELIGION_TYPE", "TEXT", "''", db, 16);
        alterTable("COLONY", "NAME", "TEXT", "''", db, 16);
        alterTable("COLONY", "COLONIZATION_DATE", "TEXT", "''", db, 16);
        alterTable("COUNTRY", "RELATIONSHIP_COOLDOWN", "INTEGER", "0", db, 16);
        alterTable("COUNTRY", "SURRENDER_DEMANDS", "INTEGER", "0", db, 16);
        alterTable("COUNTRY", "ROBBERIES", "INTEGER", "0", db, 16);
        alterTable("COUNTRY", "UPHOLD_AMOUNT", "INTEGER", "0", db, 16);
        alterTable("COUNTRY", "SEND_ATTACK", "INTEGER", "0", db, 16);
        alterTable("DIPLOMACY", "HAS_DEFENSIVE_ALLIANCE", "INTEGER", "0", db, 16);
        alterTable("DIPLOMACY", "DEFENSIVE_ALLIANCE_REQUEST_DAYS", "INTEGER", "0", db, 16);
        alterTable("DIPLOMACY", "DEFENSIVE_ALLIANCE_TOTAL_DAYS", "INTEGER", "0", db, 16);
        alterTable("DIPLOMACY", "HAS_RESEARCH_CONTRACT", "INTEGER", "0", db, 16);
        alterTable("MESSAGES", "ALLY_COUNTRY_ID", "INTEGER", "-1", db, 16);
        alterTable("EVENT", "SEPARATISM_COOLDOWN", "INTEGER", "0", db, 16);
        try {
            createMercenariesTable(db);
            createAlliedArmyTable(db);
            createWarsHistoryTable(db);
            createHighscoreTable(db);
            db.execSQL("DROP TABLE IF EXISTS TRADE_COEFFICIENTS");
        } catch (Exception e) {
            KievanLog.main("SQL: DatabaseHelper -> upgradeFrom16(): " + e.getMessage());
        }
    }

    /**
     * ANNEXED_COUNTRIES as built by onCreate already has DAYS_TO_HELP, so this add changes only
     * files whose table predates that column and otherwise just logs.
     */
    private void upgradeFrom17(SQLiteDatabase db) {
        alterTable("ANNEXED_COUNTRIES", "DAYS_TO_HELP", "INTEGER", "0", db, 17);
    }

    /**
     * Unlike the creates in steps 14 and 16, these two creates are not inside a try. If either
     * table already exists, the exception leaves onUpgrade, the framework rolls back the whole
     * upgrade transaction, and the file keeps its old version, so the upgrade is attempted again
     * on the next open.
     */
    private void upgradeFrom18(SQLiteDatabase db) {
        alterTable("MISSIONS", "IS_TUTORIAL", "INTEGER", "0", db, 55);
        createDataTable(db);
        createInstancedInfoTable(db);
    }

    /**
     * Every addition goes through alterTable, so each one fails or succeeds on its own. An
     * INSTANCED_INFO table created by upgradeFrom18 in the same pass already has EFFECT, so the
     * last add only logs in that case.
     */
    private void upgradeFrom19(SQLiteDatabase db) {
        alterTable("EVENT", "RELATION_MESSAGE_COOLDOWN", "INTEGER", "0", db, 57);
        alterTable("MESSAGE_WAR_REWARD", "POPULATION_AMOUNT_TEXT", "TEXT", "0", db, 19);
        alterTable("EVENT", "FINANCIAL_REQUESTS", "INTEGER", "0", db, 19);
        alterTable("EVENT", "RESOURCES_REQUESTS", "INTEGER", "0", db, 19);
        alterTable("EVENT", "HELP_FROM_BOT", "INTEGER", "0", db, 19);
        alterTable("PURCHASES", "GOLD_GEMS_SUB", "INTEGER", "0", db, 57);
        alterTable("PURCHASES", "GOLD_GEMS_START_TIME", "INTEGER", "0", db, 57);
        alterTable("PURCHASES", "GOLD_GEMS_FINISH_TIME", "INTEGER", "0", db, 57);
        alterTable("DIVISION", "DIVISION_ID", "INTEGER", "0", db, 57);
        alterTable("DIPLOMACY", "DATE_ASK_HELP_FROM_BOT", "TEXT", "''", db, 57);
        alterTable("SOCIAL_VISITED", "FACEBOOK_INVITED", "INTEGER", "0", db, 57);
        alterTable("SOCIAL_VISITED", "VKONTAKTE_INVITED", "INTEGER", "0", db, 57);
        alterTable("SOCIAL_VISITED", "TWITTER_INVITED", "INTEGER", "0", db, 57);
        alterTable("INSTANCED_INFO", "EFFECT", "TEXT", "NONE", db, 57);
    }

    /**
     * Adds one column and swallows any failure, which lets upgrade steps replay over files that
     * already have some of their columns. Example: alterTable("COUNTRY", "ROBBERIES", "INTEGER",
     * "0", db, 16) runs ALTER TABLE COUNTRY ADD COLUMN ROBBERIES INTEGER DEFAULT 0. If ROBBERIES
     * already exists, SQLite rejects the duplicate, and the message is logged under upgradeFrom16.
     * Rows that existed before the add read the DEFAULT value in the new column.
     */
    public void alterTable(String tableName, String newColumnName, String type, String defaultValue, SQLiteDatabase db, int versionOfUpgrade) {
        try {
            // The table, column, type and default are joined into the statement as they are, with
            // no quoting or escaping here, so each argument must already be valid SQL text.
            db.execSQL("ALTER TABLE " + tableName + " ADD COLUMN " + newColumnName + " " + type + " DEFAULT " + defaultValue);
        } catch (Exception e) {
            // The failure is logged through KievanLog.main and not rethrown, so the surrounding
            // SQLiteOpenHelper transaction still commits and the version still rises even when a
            // column could not be added. versionOfUpgrade serves only to name the step in this
            // message.
            KievanLog.main("SQL: DatabaseHelper -> upgradeFrom".concat(String.valueOf(versionOfUpgrade)).concat("(): ").concat(e.getMessage()));
        }
    }

    /**
     * DAY, MONTH and YEAR are separate INTEGER columns, so ordering or comparing stored dates
     * needs all three.
     */
    private void createGameTimeTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE GAME_TIME (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " CHECKED_BUTTON INTEGER," +
                " DAY INTEGER," +
                " MONTH INTEGER," +
                " YEAR INTEGER," +
                " IS_DEFEATED INTEGER" +
                " );");
    }

    /**
     * Every other table here declares ID with AUTOINCREMENT, but this one doesn't, so SQLite may
     * give a deleted row's id to a new row. The four resource id columns carry no FOREIGN KEY
     * clause, so SQLite doesn't keep them matching rows of the resource tables.
     * CURRENT_BIG_RESEARCH and EXPERIENCE reach older files through upgradeFrom14.
     */
    private void createPlayerCountryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PLAYER_COUNTRY (" +
                " ID INTEGER PRIMARY KEY," +
                " COUNTRY_ID INTEGER," +
                " DOMESTIC_RESOURCES_ID INTEGER," +
                " FOSSIL_RESOURCES_ID INTEGER," +
                " MAIN_RESOURCES_ID INTEGER," +
                " MILITARY_RESOURCES_ID INTEGER," +
                " COUNTRY_NAME TEXT," +
                " CAPITAL_NAME TEXT," +
                " POPULATION_GROWTH FLOAT," +
                " VOTES INTEGER," +
                " SEA INTEGER," +
                " AREA TEXT," +
                " WARNED_FOOD INTEGER," +
                " WARNED_TAXES INTEGER," +
                " WARNED_RATING INTEGER," +
                " MEETINGS_COOLDOWN INTEGER," +
                " MAINTENANCE_DAYS_LEFT_ARMY INTEGER," +
                " MAINTENANCE_GOLD_COST TEXT," +
                "LAST_RESTART_TYPE TEXT," +
                "GEMS INTEGER," +
                "CURRENT_BIG_RESEARCH TEXT," +
                "EXPERIENCE INTEGER" +
                ");");
    }

    /**
     * POPULATION has TEXT affinity while the budget columns are FLOAT, so SQLite keeps values
     * written to POPULATION as text, and readers parse them.
     */
    private void createMainResourcesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MAIN_RESOURCES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNTRY_ID INTEGER," +
                " BUDGET FLOAT," +
                " BUDGET_GROWTH FLOAT," +
                " BUDGET_GOLD_MINE FLOAT," +
                " POPULATION TEXT," +
                " BUDGET_MINUS INTEGER," +
                " BUDGET_BONUS INTEGER," +
                " RATING FLOAT" +
                " );");
    }

    /**
     * Each of the six goods has a TEXT stock column, an INTEGER growth column and an IS_PRODUCE
     * column. A new good needs all three here and again in an upgrade step.
     */
    private void createMilitaryResourcesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MILITARY_RESOURCES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNTRY_ID INTEGER," +
                " BOWS TEXT," +
                " BOWS_GROWTH INTEGER," +
                " HELMETS TEXT," +
                " HELMETS_GROWTH INTEGER," +
                " IS_PRODUCE_BOWS INTEGER," +
                " IS_PRODUCE_HELMETS INTEGER," +
                " IS_PRODUCE_SHIELDS INTEGER," +
                " IS_PRODUCE_SHIPS INTEGER," +
                " IS_PRODUCE_SPEARS INTEGER," +
                " IS_PRODUCE_SWORDS INTEGER," +
                " SHIELDS TEXT," +
                " SHIELDS_GROWTH INTEGER," +
                " SHIPS TEXT," +
                " SHIPS_GROWTH INTEGER," +
                " SPEARS TEXT," +
                " SPEARS_GROWTH INTEGER," +
                " SWORDS TEXT," +
                " SWORDS_GROWTH INTEGER" +
                " );");
    }

    /**
     * The same five names appear as TEXT columns in CARAVAN and TRADE_RATES and as mine columns in
     * ANNEXED_COUNTRIES, so renaming one touches several tables.
     */
    private void createFossilResourcesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE FOSSIL_RESOURCES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNTRY_ID INTEGER," +
                " COPPER TEXT," +
                " IRON TEXT," +
                " PLUMBUM TEXT," +
                " STONE TEXT," +
                " WOOD TEXT" +
                " );");
    }

    /**
     * These twelve names recur as TEXT columns in CARAVAN and TRADE_RATES and as INTEGER columns
     * in ANNEXED_COUNTRIES.
     */
    private void createDomesticResourcesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DOMESTIC_RESOURCES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNTRY_ID INTEGER," +
                " BREAD TEXT," +
                " CLOTHES TEXT," +
                " COWS TEXT," +
                " FLOUR TEXT," +
                " FUR TEXT," +
                " HATS TEXT," +
                " HORSES TEXT," +
                " INCENSE TEXT," +
                " MEAT TEXT," +
                " SALT TEXT," +
                " SHEEPS TEXT," +
                " WHEAT TEXT" +
                " );");
    }

    /**
     * No UNIQUE constraint covers COUNTRY_ID, TYPE and INDUSTRY_TYPE, so writing the same
     * combination twice stores two rows.
     */
    private void createCountryBuildingTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE COUNTRY_BUILDING (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " AMOUNT INTEGER," +
                " COUNTRY_ID INTEGER," +
                " TYPE TEXT," +
                " INDUSTRY_TYPE TEXT" +
                " )");
    }

    /**
     * COUNT is TEXT while the tribute, cost and growth columns are numeric, so COUNT is the only
     * column here that readers parse from text.
     */
    private void createPopulationSegmentTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE POPULATION_SEGMENT (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNT TEXT," +
                " COUNTRY_ID INTEGER," +
                " CURRENT_TRIBUTE_AMOUNT INTEGER," +
                " GOLD_COST FLOAT," +
                " GROWTH FLOAT," +
                " MAX_TRIBUTE_AMOUNT FLOAT," +
                " TYPE TEXT" +
                ")");
    }

    /**
     * RESEARCH_LEVEL reached older files through upgradeFrom14 with DEFAULT 0, so their existing
     * rows read 0 there.
     */
    private void createArmyUnitCountryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ARMY_UNIT_COUNTRY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " AMOUNT TEXT," +
                " COUNTRY_ID INTEGER," +
                " LEVEL INTEGER," +
                " RESEARCH_LEVEL INTEGER," +
                " TYPE TEXT" +
                " )");
    }

    /**
     * The last five columns reached older files through upgradeFrom16, each with DEFAULT 0. The
     * resource id columns and TRADE_RATES_ID refer to other tables by value only, with no FOREIGN
     * KEY clause.
     */
    private void createCountryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE COUNTRY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " DOMESTIC_RESOURCES_ID INTEGER," +
                " FOSSIL_RESOURCES_ID INTEGER," +
                " MAIN_RESOURCES_ID INTEGER," +
                " MILITARY_RESOURCES_ID INTEGER," +
                " NAME TEXT," +
                " RELIGION TEXT," +
                " CAPITAL TEXT," +
                " AREA INTEGER," +
                " POPULATION_GROWTH INTEGER," +
                " RELATIONSHIP FLOAT," +
                " SEA_ACCESS INTEGER," +
                " TRAVELLING_DAYS INTEGER," +
                " VOTES INTEGER," +
                "IS_BARBARIAN INTEGER," +
                " TRADE_RATES_ID INTEGER," +
                " LAST_UPDATE_DATE_RESOURCES TEXT," +
                " LAST_UPDATE_DATE_ARMY TEXT," +
                " LAST_REWARD_GEMS_DATE TEXT," +
                " RELATIONSHIP_COOLDOWN INTEGER," +
                " SURRENDER_DEMANDS INTEGER," +
                " ROBBERIES INTEGER," +
                " UPHOLD_AMOUNT INTEGER," +
                " SEND_ATTACK INTEGER" +
                ")");
    }

    private void createQueueItemTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE QUEUE_ITEM (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " AMOUNT TEXT," +
                " COUNTRY_ID INTEGER," +
                " DAYS_LEFT TEXT," +
                "TYPE TEXT," +
                "INNER_TYPE TEXT" +
                " )");
    }

    /**
     * DIVISION_ID is a separate column from the AUTOINCREMENT ID. It reached older files through
     * upgradeFrom19 with DEFAULT 0, so their existing rows all read 0 there.
     */
    private void createDivisionTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DIVISION (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " DIVISION_ID INTEGER," +
                " AMOUNT TEXT," +
                " IS_ACTIVE INTEGER," +
                " DAYS_LEFT INTEGER," +
                " DAYS_COOLDOWN INTEGER," +
                " DAYS_LEFT_TO_CHECK INTEGER," +
                " DAYS_TOTAL INTEGER," +
                " TARGET_COUNTRY_ID INTEGER," +
                " TARGET_INVASION_ID INTEGER," +
                " TYPE TEXT," +
                " ARMY_UNIT_TYPE TEXT" +
                ")");
    }

    /**
     * INVASION_ID is kept apart from ID. CARAVAN, WAR_END_DIALOG and MESSAGES also carry an
     * INVASION_ID column, with no constraint linking them. IS_QUERIED reached older files through
     * upgradeFrom15.
     */
    private void createInvasionTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE INVASION (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " INVASION_ID INTEGER," +
                " DAYS_LEFT INTEGER," +
                " TOTAL_DAYS INTEGER," +
                " TARGET_COUNTRY_ID INTEGER," +
                " SWORDSMEN TEXT," +
                " SPEARMEN TEXT," +
                " ARCHERS TEXT," +
                " HORSEMEN TEXT," +
                " WARSHIPS TEXT," +
                " SIEGE_WEAPON TEXT," +
                " INVADER_COUNTRY_ID INTEGER," +
                " IS_ATTACK INTEGER," +
                " SEE_INVASION INTEGER," +
                " IS_QUERIED INTEGER," +
                " PARLEY_WAR TEXT" +
                " )");
    }

    /**
     * The goods columns reuse the TRADE_RATES names, with GOLD and GEMS added, all as TEXT.
     * BIND_TO_MESSAGE reached older files through upgradeFrom15 with DEFAULT 0.
     */
    private void createCaravanTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE CARAVAN (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " CARAVAN_ID INTEGER," +
                " DAYS_LEFT INTEGER," +
                " DAYS_LEFT_TO_CHECK INTEGER," +
                " TOTAL_DAYS INTEGER," +
                " ATTACK_TYPE INTEGER," +
                " IS_TRADE INTEGER," +
                " COUNTRY_ID INTEGER," +
                " INVASION_ID INTEGER," +
                " PRICE_FOR_TYPE TEXT," +
                " GOLD TEXT," +
                " GEMS TEXT," +
                " BOWS TEXT," +
                " HELMETS TEXT," +
                " SHIELDS TEXT," +
                " SHIPS TEXT," +
                " SPEARS TEXT," +
                " SWORDS TEXT," +
                " COPPER TEXT," +
                " IRON TEXT," +
                " PLUMBUM TEXT," +
                " STONE TEXT," +
                " WOOD TEXT," +
                " BREAD TEXT," +
                " CLOTHES TEXT," +
                " COWS TEXT," +
                " FLOUR TEXT," +
                " FUR TEXT," +
                " HATS TEXT," +
                " HORSES TEXT," +
                " INCENSE TEXT," +
                " MEAT TEXT," +
                " SALT TEXT," +
                " SHEEPS TEXT," +
                " WHEAT TEXT," +
                " WARSHIP INTEGER," +
                " LUCK INTEGER," +
                " BIND_TO_MESSAGE INTEGER" +
                " );");
    }

    /**
     * MESSAGE_ID reached older files through upgradeFrom15 with DEFAULT 0, the same value MESSAGES
     * rows would need to be matched against.
     */
    private void createWarEndDialogTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE WAR_END_DIALOG (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " DAYS_RETURN INTEGER," +
                " GEMS_REWARD INTEGER," +
                " COUNTRY_ID INTEGER," +
                " INVASION_ID INTEGER," +
                " WAR_ID INTEGER," +
                " IS_CLOSE INTEGER," +
                " MESSAGE_ID INTEGER" +
                " );");
    }

    private void createSettingsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SETTINGS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " SHOW_RATE INTEGER," +
                " LAST_RATE_TIME TEXT," +
                " SHOW_KICKSTARTER INTEGER," +
                " TUTORIAL_STEP INTEGER" +
                " );");
    }

    /**
     * Holds one TEXT column per good. COUNTRY.TRADE_RATES_ID and this table's COUNTRY_ID refer to
     * each other by value only.
     */
    private void createTradeRatesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TRADE_RATES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNTRY_ID INTEGER," +
                " BOWS TEXT," +
                " HELMETS TEXT," +
                " SHIELDS TEXT," +
                " SHIPS TEXT," +
                " SPEARS TEXT," +
                " SWORDS TEXT," +
                " COPPER TEXT," +
                " IRON TEXT," +
                " PLUMBUM TEXT," +
                " STONE TEXT," +
                " WOOD TEXT," +
                " BREAD TEXT," +
                " CLOTHES TEXT," +
                " COWS TEXT," +
                " FLOUR TEXT," +
                " FUR TEXT," +
                " HATS TEXT," +
                " HORSES TEXT," +
                " INCENSE TEXT," +
                " MEAT TEXT," +
                " SALT TEXT," +
                " SHEEPS TEXT," +
                " WHEAT TEXT" +
                " );");
    }

    /**
     * CARAVAN_ID and COUNTRY_ID hold plain values with no FOREIGN KEY, so deleting a caravan
     * leaves matching deals in place unless other code removes them.
     */
    private void createTradeDealsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TRADE_DEALS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " DEAL_ID INTEGER," +
                " BUY_SELL INTEGER," +
                " COUNTRY_ID INTEGER," +
                " RES_TYPE TEXT," +
                " AMOUNT TEXT," +
                " PRICE TEXT," +
                " DAYS_LEFT INTEGER," +
                " DATE_OF_RECEIPT TEXT," +
                " CARAVAN_ID INTEGER" +
                " );");
    }

    /**
     * Nine columns reached older files through upgradeFrom16 and DAYS_TO_HELP through
     * upgradeFrom17. IS_TRIBUTE is the one added with DEFAULT 1, so annexed rows from before that
     * step read 1 there.
     */
    private void createAnnexedCountriesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ANNEXED_COUNTRIES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNTRY_ID INTEGER," +
                " ANNEXED_BY_ID INTEGER," +
                " COUNTRY_NAME TEXT," +
                " IS_ANNEXED_AFTER_POPULATION_UPDATE INTEGER," +
                " RELIGION TEXT," +
                " TENSITY FLOAT," +
                " RIOTS_PER_YEAR INTEGER," +
                " RIOTS_TOTAL INTEGER," +
                " PROMISES INTEGER," +
                " ROBBERIES_PER_YEAR INTEGER," +
                " INTIMIDATE_PER_YEAR INTEGER," +
                " IS_TRIBUTE INTEGER," +
                " CUSTOM_NAME TEXT," +
                " DAYS_TO_HELP INTEGER," +
                " IRON_MINE INTEGER," +
                " COPPER_MINE INTEGER," +
                " PLUMBUM_MINE INTEGER," +
                " SAWMILL INTEGER," +
                " QUARRY INTEGER," +
                " BREAD INTEGER," +
                " CLOTHES INTEGER," +
                " COWS INTEGER," +
                " FLOUR INTEGER," +
                " FUR INTEGER," +
                " HATS INTEGER," +
                " HORSES INTEGER," +
                " INCENSE INTEGER," +
                " MEAT INTEGER," +
                " SALT INTEGER," +
                " SHEEPS INTEGER," +
                " WHEAT INTEGER" +
                " );");
    }

    /**
     * None of these columns ties a row to a country, unlike most tables in this schema.
     */
    private void createResearchTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE RESEARCH (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " FOOD INTEGER," +
                " FOSSIL INTEGER," +
                " MILITARY INTEGER" +
                ");");
    }

    /**
     * Most counters are paired with a matching _COOLDOWN column. Nine of these columns reached
     * older files across upgradeFrom15, 16 and 19, so this list and those steps must stay in step.
     */
    private void createEventTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE EVENT (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " TRADE_OFFERS INTEGER," +
                " TRADE_OFFERS_COOLDOWN INTEGER," +
                " FOREIGN_WARS INTEGER," +
                " FOREIGN_WARS_COOLDOWN INTEGER," +
                " ATTACKS INTEGER," +
                " ATTACKS_COOLDOWN INTEGER," +
                " RELATION_ATTACKS INTEGER," +
                " RELATION_ATTACKS_COOLDOWN INTEGER," +
                " NO_ANNEXED_ATTACKS INTEGER," +
                " NO_ANNEXED_ATTACKS_COOLDOWN INTEGER," +
                " ATTACKS_BARBARIAN INTEGER," +
                " ATTACKS_BARBARIAN_COOLDOWN INTEGER," +
                " HELP_OFFERS INTEGER," +
                " HELP_OFFERS_COOLDOWN INTEGER," +
                " FINANCIAL_REQUESTS INTEGER," +
                " RESOURCES_REQUESTS INTEGER," +
                " HELP_FROM_BOT INTEGER," +
                " EVENT_OFFERS INTEGER," +
                " EVENT_OFFERS_COOLDOWN INTEGER," +
                " MEETING_OFFERS INTEGER," +
                " MEETING_OFFERS_COOLDOWN INTEGER," +
                " PEACE_TREATY_OFFERS INTEGER," +
                " PEACE_TREATY_OFFERS_COOLDOWN INTEGER," +
                " EPIDEMIES_UNKNOWN INTEGER," +
                " EPIDEMIES_UNKNOWN_COOLDOWN INTEGER," +
                " EPIDEMIES_CAMP_FEVER INTEGER," +
                " EPIDEMIES_CAMP_FEVER_COOLDOWN INTEGER," +
                " EPIDEMIES_PLAGUE INTEGER," +
                " EPIDEMIES_PLAGUE_COOLDOWN INTEGER," +
                " EPIDEMIES_TUBERCULOSIS INTEGER," +
                " EPIDEMIES_TUBERCULOSIS_COOLDOWN INTEGER," +
                " EPIDEMIES_MALARIA INTEGER," +
                " EPIDEMIES_MALARIA_COOLDOWN INTEGER," +
                " RULER_DAYS INTEGER," +
                " RULER_DAYS_COOLDOWN INTEGER," +
                " FOREIGN_QUERIES INTEGER," +
                " FOREIGN_QUERIES_COOLDOWN INTEGER," +
                " TRADE_AGREEMENT_OFFERS INTEGER," +
                " TRADE_AGREEMENT_OFFERS_COOLDOWN INTEGER," +
                " NEWSPAPER_UPDATE_COOLDOWN INTEGER," +
                " PARLEY_SUCCESS INTEGER," +
                " PIRATES_NEAR_COOLDOWN INTEGER," +
                " PIRATES_FAR_COOLDOWN INTEGER," +
                " PIRATE_FRATERNITY_COOLDOWN INTEGER," +
                " ROBBERS_COOLDOWN INTEGER," +
                " SEPARATISM_COOLDOWN INTEGER," +
                " RELATION_MESSAGE_COOLDOWN INTEGER" +
                ");");
    }

    private void createLawsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE LAWS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MILITARY_LAW TEXT," +
                " ECONOMIC_LAW TEXT," +
                " MILITARY_DAYS_LEFT INTEGER," +
                " ECONOMIC_DAYS_LEFT INTEGER" +
                ");");
    }

    /**
     * COUNTRY_ID and IS_COLONY reached older files through upgradeFrom16 with defaults -1 and 0,
     * so rows from before that step read COUNTRY_ID -1.
     */
    private void createReligionTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE RELIGION (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " CURRENT_RELIGION TEXT," +
                " CHANGE_DAYS_LEFT INTEGER," +
                " IS_COLONY INTEGER," +
                " COUNTRY_ID INTEGER" +
                ");");
    }

    /**
     * The defensive alliance and research contract columns came through upgradeFrom16, and
     * DATE_ASK_HELP_FROM_BOT through upgradeFrom19 with an empty text default.
     */
    private void createDiplomacyTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DIPLOMACY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNTRY_ID INTEGER," +
                " HAS_EMBASSY INTEGER," +
                " EMBASSY_BUILD_DAYS INTEGER," +
                " PEACE_TREATY_TERM INTEGER," +
                " PEACE_TREATY_REQUEST_DAYS INTEGER," +
                " HAS_TRADE_AGREEMENT INTEGER," +
                " TRADE_AGREEMENT_REQUEST_DAYS INTEGER," +
                " PEACE_TREATY_TOTAL_DAYS INTEGER," +
                " TRADE_AGREEMENT_TOTAL_DAYS INTEGER," +
                " REQUESTED_PRODUCT_TYPE INTEGER," +
                " REQUESTED_PRODUCT_AMOUNT INTEGER," +
                " REQUIRED_MILITARY_PRODUCT TEXT," +
                " REQUIRED_FOSSIL_PRODUCT TEXT," +
                " REQUIRED_DOMESTIC_PRODUCT TEXT," +
                " ANGRY_COUNTRY INTEGER," +
                " END_DAY_PARLEY TEXT," +
                " HAS_DEFENSIVE_ALLIANCE INTEGER," +
                " DEFENSIVE_ALLIANCE_REQUEST_DAYS INTEGER," +
                " DEFENSIVE_ALLIANCE_TOTAL_DAYS INTEGER," +
                " HAS_RESEARCH_CONTRACT INTEGER," +
                " DATE_ASK_HELP_FROM_BOT TEXT" +
                ");");
    }

    /**
     * GOLD_GEMS_SUB and the two GOLD_GEMS time columns reached older files through upgradeFrom19.
     */
    private void createPurchasesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PURCHASES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " DAILY_INCOME TEXT," +
                " EPIDEMIES_DISABLED INTEGER," +
                " ATTACKS_DISABLED INTEGER," +
                " RIOTS_DISABLED INTEGER," +
                " PREMIUM_ENABLED INTEGER," +
                " ACCELERATION_ENABLED INTEGER," +
                " ADS_DISABLED INTEGER," +
                " NAVY_OFFICER INTEGER," +
                " MILITARY_OFFICER INTEGER," +
                " GENERAL_OFFICER INTEGER," +
                " TRIBUTE_OFFICER INTEGER," +
                " TRADE_OFFICER INTEGER," +
                " BUILDING_OFFICER INTEGER," +
                " IS_FIRST_PURCHASE_DONE INTEGER," +
                " IS_FIRST_PURCHASE_GEMS_DONE INTEGER," +
                " GOLD_GEMS_SUB INTEGER," +
                " GOLD_GEMS_START_TIME FLOAT," +
                " GOLD_GEMS_FINISH_TIME FLOAT" +
                ");");
    }

    /**
     * MEETING_ID, kept apart from ID, is the value MEETINGS_HISTORY rows and MESSAGES.MEETING_ID
     * repeat. No constraint ties them together.
     */
    private void createMeetingsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MEETINGS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MEETING_ID INTEGER," +
                " COUNTRY_ID INTEGER," +
                " TYPE TEXT," +
                " DAYS_TO_VOTE INTEGER," +
                " ACCEPTED INTEGER," +
                " PLAYER_AGREED INTEGER," +
                " DAYS_FOR_HISTORY INTEGER," +
                " TOTAL_DAYS INTEGER," +
                " DAYS_TO_EXPIRE INTEGER," +
                " STATE TEXT," +
                " TARGET_COUNTRY_ID INTEGER," +
                " RESOURCE_TYPE TEXT" +
                ");");
    }

    private void createMeetingHistoryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MEETINGS_HISTORY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MEETING_ID INTEGER," +
                " COUNTRY_ID INTEGER," +
                " COUNTRY TEXT," +
                " AGREED INTEGER," +
                " ATTITUDE INTEGER," +
                " VOTES INTEGER" +
                ");");
    }

    private void createNewsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE NEWS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " TOP_MESSAGE TEXT," +
                " LOCALE TEXT" +
                ");");
    }

    private void createOfficersTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE OFFICERS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " OFFICER_TYPE TEXT," +
                " OFFICER_RANK INTEGER" +
                ");");
    }

    /**
     * TAG carries no UNIQUE constraint, so storing the same TAG twice keeps two rows, and readers
     * pick between them.
     */
    private void createDisplayMetricsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DISPLAY_METRICS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " TAG TEXT," +
                " VALUE INTEGER" +
                ");");
    }

    private void createPartyTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE PARTY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " TYPE TEXT," +
                " DAYS_LEFT INTEGER" +
                ");");
    }

    private void createStoragesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE STORAGES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " STORAGE_TYPE TEXT," +
                " STORAGE_LEVEL INTEGER," +
                " DAYS_TO_UPGRADE INTEGER" +
                ");");
    }

    private void createNewspaperTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE NEWSPAPER (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " NEWS_ID INTEGER," +
                " ACTIVE INTEGER," +
                " CATEGORY INTEGER," +
                " TYPE TEXT," +
                " DAYS INTEGER," +
                " COUNTRY_ONE_ID TEXT," +
                " COUNTRY_TWO_ID INTEGER," +
                " MILITARY_GOODS_TYPE TEXT," +
                " FOSSIL_GOODS_TYPE TEXT," +
                " DOMESTIC_GOODS_TYPE TEXT," +
                " PEACE_TREATY_DATE TEXT," +
                " GOODS_AMOUNT INTEGER," +
                " MILITARY_LAW_TYPE TEXT," +
                " ECONOMIC_LAW_TYPE TEXT" +
                ");");
    }

    /**
     * One INTEGER column per achievement, so each new achievement needs a new column here and an
     * upgrade step for existing files.
     */
    private void createAchievementsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ACHIEVEMENTS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MILITARY_FIRST_WIN INTEGER," +
                " MILITARY_ANNEX_1 INTEGER," +
                " MILITARY_ANNEX_2 INTEGER," +
                " MILITARY_ANNEX_3 INTEGER," +
                " MILITARY_INDEPENDENCE INTEGER," +
                " GOLD_INCOME_1 INTEGER," +
                " GOLD_INCOME_2 INTEGER," +
                " GOLD_INCOME_3 INTEGER," +
                " GOLD_AMOUNT_1 INTEGER," +
                " GOLD_AMOUNT_2 INTEGER," +
                " GOLD_AMOUNT_3 INTEGER," +
                " MERCHANT INTEGER," +
                " NONAGRESSION INTEGER," +
                " AMBASSADOR INTEGER," +
                " RELIGION INTEGER," +
                " LAWMAKER INTEGER," +
                " DIPLOMAT INTEGER," +
                " MILITARY_BARBARIANS_1 INTEGER," +
                " MILITARY_BARBARIANS_2 INTEGER," +
                " MILITARY_RANK_1 INTEGER," +
                " MILITARY_RANK_2 INTEGER," +
                " MILITARY_RANK_3 INTEGER," +
                " MILITARY_RANK_4 INTEGER," +
                " MILITARY_WINS_1 INTEGER," +
                " MILITARY_WINS_2 INTEGER," +
                " MILITARY_WINS_3 INTEGER," +
                " MILITARY_WINS_4 INTEGER," +
                " HELP INTEGER," +
                " TOTAL_BATTLES INTEGER," +
                " TOTAL_VICTORIES INTEGER," +
                " PUSHED_BATTLES INTEGER," +
                " PUSHED_VICTORIES INTEGER" +
                ");");
    }

    /**
     * MESSAGE_ID is the value MESSAGES_WITH_LOSSES, MESSAGES_SPIES_SUCCEED, MESSAGE_WAR_REWARD and
     * WAR_END_DIALOG repeat, all without FOREIGN KEY clauses. ALLY_COUNTRY_ID reached older files
     * through upgradeFrom16 with DEFAULT -1.
     */
    private void createMessagesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MESSAGES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MESSAGE_ID INTEGER," +
                " CATEGORY TEXT," +
                " TYPE TEXT," +
                " DAY INTEGER," +
                " MONTH INTEGER," +
                " YEAR INTEGER," +
                " COUNTRY_ID INTEGER," +
                " COUNTRY_NAME TEXT," +
                " DECISION TEXT," +
                " OBSOLETE INTEGER," +
                " READ INTEGER," +
                " TARGET_COUNTRY_ID INTEGER," +
                " TARGET_COUNTRY_NAME TEXT," +
                " AMOUNT TEXT," +
                " COST TEXT," +
                " EPIDEMY_TYPE TEXT," +
                " EPIDEMY_MEASURE_TYPE TEXT," +
                " RES_TYPE TEXT," +
                " ARMY_UNIT_TYPE TEXT," +
                " MEETING_ID INTEGER," +
                " MEETING_TYPE TEXT," +
                " SAVED TEXT," +
                " DEAD TEXT," +
                " CARAVAN_ID INTEGER," +
                " PRICE_FOR_TYPE TEXT," +
                " INVASION_ID INTEGER," +
                " ALLY_COUNTRY_ID INTEGER," +
                " BANDITS_TYPE TEXT" +
                ");");
    }

    /**
     * Several rows may share one MESSAGE_ID, one per TYPE and PLAYER combination, since nothing
     * here makes them unique.
     */
    private void createMessagesWithLossesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MESSAGES_WITH_LOSSES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MESSAGE_ID INTEGER," +
                " TYPE TEXT," +
                " PLAYER INTEGER," +
                " AMOUNT TEXT" +
                ");");
    }

    private void createSpiesSucceedMessagesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MESSAGES_SPIES_SUCCEED (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MESSAGE_ID INTEGER," +
                " TYPE TEXT," +
                " POWER INTEGER," +
                " AMOUNT TEXT" +
                ");");
    }

    private void createMapCountryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MAP_COUNTRY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COUNTRY_ID INTEGER," +
                " ANNEXED INTEGER," +
                " ANNEXED_BY_ID INTEGER," +
                " ANNEXOR_NAME_VISIBLE INTEGER," +
                " UPDATED INTEGER" +
                ");");
    }

    private void createMapBorderTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MAP_BORDER (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " NAME TEXT," +
                " TYPE INTEGER," +
                " VISIBLE INTEGER," +
                " UPDATED INTEGER" +
                ");");
    }

    private void createMapColonyTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MAP_COLONY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COLONY_ID INTEGER," +
                " COLONY_MAP_ID INTEGER," +
                " COLONIZED_BY_ID INTEGER," +
                " COLONIZER_NAME_VISIBLE INTEGER," +
                " STUB_UPDATED INTEGER," +
                " COLONIZER_NAME_UPDATED INTEGER" +
                ");");
    }

    /**
     * The three INVITED columns reached older files through upgradeFrom19 with DEFAULT 0.
     */
    private void createSocialVisited(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE SOCIAL_VISITED (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " FACEBOOK_VISITED INTEGER," +
                " VKONTAKTE_VISITED INTEGER," +
                " INSTAGRAM_VISITED INTEGER," +
                " TWITTER_VISITED INTEGER," +
                " FACEBOOK_INVITED INTEGER," +
                " VKONTAKTE_INVITED INTEGER," +
                " TWITTER_INVITED INTEGER" +
                ");");
    }

    /**
     * RELIGION_TYPE, NAME and COLONIZATION_DATE reached older files through upgradeFrom16 with
     * empty text defaults.
     */
    private void createColonyTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE COLONY (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COLONY_ID INTEGER," +
                " AREA INTEGER," +
                " POPULATION INTEGER," +
                " COLONIZED_BY_ID INTEGER," +
                " RELIGION_TYPE TEXT," +
                " NAME TEXT," +
                " COLONIZATION_DATE TEXT" +
                ");");
    }

    /**
     * TARGET_COLONY_ID refers to a COLONY row by value only.
     */
    private void createColonizationTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE COLONIZATION (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " COLONIZATION_ID INTEGER," +
                " MERCENARIES_QUANTITY INTEGER," +
                " DAYS_LEFT INTEGER," +
                " TOTAL_DAYS INTEGER," +
                " STAGE TEXT," +
                " TARGET_COLONY_ID INTEGER" +
                ");");
    }

    private void createMapNameGroups(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MAP_NAME_GROUPS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " GROUP_NAME TEXT," +
                " GROUP_LINE TEXT" +
                ");");
    }

    private void createBanditsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE BANDITS (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " BANDITS_ID INTEGER," +
                " TYPE TEXT," +
                " ACTIVE INTEGER," +
                " DAYS_LEFT INTEGER," +
                " TRAVELLING_DAYS INTEGER," +
                " TOTAL_COSTS FLOAT," +
                " POINT_X INTEGER," +
                " POINT_Y INTEGER," +
                " POINT_ID TEXT," +
                " SWORDSMAN_LOST INTEGER," +
                " SPEARMAN_LOST INTEGER," +
                " ARCHER_LOST INTEGER," +
                " HORSEMAN_LOST INTEGER," +
                " WARSHIP_LOST INTEGER," +
                " SIEGE_WEAPON_LOST INTEGER" +
                ");");
    }

    /**
     * IS_ANNEXATION and POPULATION_AMOUNT came through upgradeFrom15, and POPULATION_AMOUNT_TEXT
     * came through upgradeFrom19.
     */
    private void createMessageWarRewardTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MESSAGE_WAR_REWARD (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MESSAGE_ID INTEGER," +
                " BATTLE_WITH_BANDITS INTEGER," +
                " IS_ANNEXATION INTEGER," +
                " POPULATION_AMOUNT_TEXT TEXT," +
                " POPULATION_AMOUNT INTEGER" +
                " );");
    }

    /**
     * Also created by upgradeFrom14. As a plain CREATE TABLE it throws there when the table
     * already exists, and that try catches it.
     */
    private void createBigResearchTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE BIG_RESEARCH (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " BIG_RESEARCH_TYPE TEXT," +
                " DAYS_RESEARCH INTEGER" +
                ");");
    }

    /**
     * Also created by upgradeFrom14, already with IS_TUTORIAL, which upgradeFrom18 adds to files
     * that had MISSIONS without it.
     */
    private void createMissionsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MISSIONS (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MISSION_ID INTEGER," +
                " TYPE TEXT," +
                " OBJECT_TYPE TEXT," +
                " STATUS INTEGER," +
                " ACTIVE INTEGER," +
                " COOLDOWN INTEGER," +
                " TASK_AMOUNT INTEGER," +
                " OBJECTS FLOAT," +
                " ORDER_NUMBER INTEGER," +
                " GOLD_REWARD INTEGER," +
                " GEMS_REWARD INTEGER," +
                " IS_TUTORIAL INTEGER" +
                ");");
    }

    /**
     * This create, ALLIED_ARMY, WARS_HISTORY and HIGH_SCORE also run inside upgradeFrom16's single
     * try. There, one table that already exists skips the creates after it.
     */
    private void createMercenariesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE MERCENARIES (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " MERCENARIES_ID INTEGER," +
                " DAYS_LEFT INTEGER," +
                " TOTAL_DAYS INTEGER," +
                " TARGET_COUNTRY_ID INTEGER," +
                " TYPE INTEGER" +
                ")");
    }

    private void createAlliedArmyTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE ALLIED_ARMY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " ALLIED_ARMY_ID INTEGER," +
                " ALLY_COUNTRY_ID INTEGER," +
                " TARGET_COUNTRY_ID INTEGER," +
                " DAYS_LEFT INTEGER," +
                " TOTAL_DAYS INTEGER," +
                " MOVEMENT_STAGE INTEGER," +
                " IS_TAKES_HELP INTEGER," +
                " SWORDSMEN TEXT," +
                " SPEARMEN TEXT," +
                " ARCHERS TEXT," +
                " HORSEMEN TEXT," +
                " WARSHIPS TEXT," +
                " SIEGE_WEAPON TEXT" +
                ")");
    }

    private void createWarsHistoryTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE WARS_HISTORY (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " INVADER_ID INTEGER," +
                " TARGET_ID INTEGER," +
                " DATE TEXT" +
                ")");
    }

    private void createHighscoreTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE HIGH_SCORE (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " TYPE TEXT," +
                " VALUE INTEGER" +
                ")");
    }

    /**
     * DATA_ID is NOT NULL, so an insert without it fails. ON DELETE CASCADE removes these rows
     * with their DATA row only on a connection where foreign key enforcement is switched on, which
     * SQLite leaves off by default.
     */
    private void createInstancedInfoTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE INSTANCED_INFO (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " DETACHMENT_ID INTEGER," +
                "TYPE TEXT," +
                " ROWS INTEGER," +
                "SIDE TEXT," +
                "COLUMNS INTEGER," +
                "IS_VISIBLE INTEGER," +
                "DATA_ID INTEGER NOT NULL," +
                "NUMBER_INDEX_OF_DETACHMENT INTEGER," +
                "NUMBER_UNITS_OF_DETACHMENT INTEGER," +
                "POSITION TEXT," +
                "STEPS INTEGER," +
                "PART_DETACHMENT_POTENTIAL DOUBLE," +
                "PART_START_ARMY_POTENTIAL DOUBLE," +
                "ACT TEXT," +
                "EFFECT TEXT," +
                "FOREIGN KEY (DATA_ID) REFERENCES DATA(ID) ON DELETE CASCADE" +
                ")");
    }

    /**
     * Parent table for INSTANCED_INFO.DATA_ID. Older files gain it, together with INSTANCED_INFO,
     * in upgradeFrom18.
     */
    private void createDataTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DATA (" +
                " ID INTEGER PRIMARY KEY AUTOINCREMENT ," +
                " X FLOAT," +
                " Y FLOAT," +
                "Z FLOAT," +
                "ROTATE_X FLOAT," +
                "ROTATE_Y FLOAT," +
                "ROTATE_Z FLOAT)");
    }

    /**
     * Hands the compiled statement to GameEngineController.addSaveToDB; nothing is executed in
     * this class, and when it runs is up to the controller.
     */
    public static void save(SQLiteStatement statement) {
        GameEngineController.addSaveToDB(statement);
    }

    /**
     * Passes the Savable object itself to the controller, which decides what SQL it turns into.
     */
    public static void update(Savable savable) {
        GameEngineController.addUpdateToDB(savable);
    }

    /**
     * Forwards one raw SQL string unchanged, so the caller is responsible for its quoting.
     */
    public static void update(String updateQuery) {
        GameEngineController.addUpdateToDB(updateQuery);
    }

    /**
     * Forwards a whole list of SQL strings in one call to the controller's list overload.
     */
    public static void update(List<String> updateQuery) {
        GameEngineController.addUpdateToDB(updateQuery);
    }

    /**
     * Deletes go through the controller like saves and updates, so they take whatever order the
     * controller gives them relative to those.
     */
    public static void delete(SQLiteStatement statement) {
        GameEngineController.addDeleteToDB(statement);
    }
}
