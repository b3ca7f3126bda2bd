/*
 * Declares a persistence contract over an Android SQLiteDatabase, exposed through getDb. It covers
 * updating a Savable item, deleting or finding rows by integer id, listing rows through several
 * filters (country id, division type, column value, queue item type), dropping the table and
 * deleting inside a transaction. Most list methods return wildcard lists, so callers cast elements
 * to the concrete type.
 */
package com.garvavo.kievanrusageofempires.interfaces;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garvavo.kievanrusageofempires.enums.DivisionType;
import com.garvavo.kievanrusageofempires.enums.QueueItemType;
import com.garvavo.kievanrusageofempires.models.Division;
import com.garvavo.kievanrusageofempires.models.QueueItem;

import java.util.List;

public interface DatabaseRepository {

    SQLiteDatabase getDb();

    void update(Savable item);

    void delete(int id);

    /**
     * android.database.SQLException is unchecked, so callers are not forced to catch it.
     */
    Object findById(int id) throws SQLException;

    List<?> listAll();

    List<?> listAll(int countryId);

    List<Division> listAll(DivisionType divisionType);

    /**
     * The column name is passed as a plain string next to an int value.
     */
    List<?> listAll(String column, int value);

    List<? extends QueueItem> listAll(String column, int value, QueueItemType typeId);

    void dropTable();

    void deleteInTransaction(Object item);
}
