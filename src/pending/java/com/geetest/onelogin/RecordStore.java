/*
 * Stores number records, each a number and a time, in one SQLite table through a process-wide
 * singleton. Instance operations are synchronized on the singleton, so calls from different
 * threads run one at a time. Each write runs inside a transaction and closes the database
 * afterwards, and statement failures are reported as false or -1 instead of being thrown.
 */
package com.geetest.onelogin;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.geetest.onepassv2.bean.NumberRecord;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class RecordStore extends BaseDatabaseHelper {
    /**
     * The table name is concatenated into every statement; values go through bound ? parameters.
     */
    private static final String tableName = DbStrings.getRecordTableName();
    private static volatile RecordStore instance;

    private RecordStore(Context context) {
        super(context);
    }

    @Override
    public void onCreateTable(SQLiteDatabase sqLiteDatabase) {
        // Column order ID, NUMBER, TIME is relied on by queryAll, which reads by index.
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + "(ID     INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "NUMBER VARCHAR(256),"
                + "TIME   INTEGER)";
        if (sqLiteDatabase instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL(
                    (SQLiteDatabase) sqLiteDatabase, sql);
        } else {
            sqLiteDatabase.execSQL(sql);
        }
    }

    @Override
    public void onUpgradeTable(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public synchronized long insert(String number, long time) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        boolean isSuccess = true;
        try {
            String sql = "INSERT INTO " + tableName + "(NUMBER, TIME) VALUES(?,?)";
            Object[] objects = {number, time};
            // A failure is caught before setTransactionSuccessful, so endTransaction rolls the
            // insert back.
            NBSSQLiteInstrumentation.execSQL(database, sql, objects);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            isSuccess = false;
        }
        database.endTransaction();
        // Stays -1 when the insert or the id lookup fails.
        long id = -1L;
        if (isSuccess) {
            Cursor cursor = null;
            try {
                // last_insert_rowid is per connection, so it is read on the same database before
                // closeDatabase.
                cursor = NBSSQLiteInstrumentation.rawQuery(database,
                        "SELECT last_insert_rowid()", null);
                cursor.moveToFirst();
                id = cursor.getLong(0);
            } catch (Exception ignored) {
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        closeDatabase();
        return id;
    }

    public synchronized boolean clearAll() {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        boolean isSuccess = true;
        try {
            String sql = "DELETE FROM " + tableName;
            NBSSQLiteInstrumentation.execSQL(database, sql, new Object[0]);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            isSuccess = false;
        }
        database.endTransaction();
        closeDatabase();
        return isSuccess;
    }


    /**
     * Returns newest first; an empty table gives null, while a null cursor gives an empty list.
     */
    public List<NumberRecord> queryAll() {
        synchronized (this) {
            List<NumberRecord> list = new ArrayList<>();

            String sql = "SELECT * FROM " + tableName + " ORDER BY TIME DESC";
            Cursor cursor = query(sql, null);
            if (cursor == null) {
                return list;
            }
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                // Indexes 0, 1 and 2 are ID, NUMBER and TIME from the table definition.
                long id = cursor.getLong(0);
                String number = cursor.getString(1);
                long time = cursor.getLong(2);
                NumberRecord item = new NumberRecord(id, number, time);
                list.add(item);
                cursor.moveToNext();
            }
            cursor.close();
            closeDatabase();
            return list.isEmpty() ? null : list;
        }
    }

    public synchronized boolean updateTime(long id, long time) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        boolean isSuccess = true;
        try {
            String sql = "UPDATE " + tableName + " SET TIME=? WHERE ID=?";
            Object[] objects = {time, id};
            NBSSQLiteInstrumentation.execSQL(database, sql, objects);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            isSuccess = false;
        }
        database.endTransaction();
        closeDatabase();
        return isSuccess;
    }

    /**
     * Deletes the count rows with the smallest TIME; e.g. with times 10, 20 and 30 and count 2,
     * the rows at 10 and 20 go.
     */
    public synchronized boolean deleteOldest(int count) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        boolean isSuccess = true;
        try {
            String sql = "DELETE FROM " + tableName + " WHERE ID IN (SELECT ID FROM " + tableName
                    + " ORDER BY TIME ASC LIMIT ?)";
            Object[] objects = {count};
            NBSSQLiteInstrumentation.execSQL(database, sql, objects);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            isSuccess = false;
        }
        database.endTransaction();
        closeDatabase();
        return isSuccess;
    }

    public synchronized int count() {
        int count = queryCount(tableName, null);

        return count;
    }

    /**
     * Double-checked locking on the volatile field builds a single instance; the context from the
     * first call is kept and later ones are ignored.
     */
    public static RecordStore getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordStore.class) {
                if (instance == null) {
                    instance = new RecordStore(context);
                }
            }
        }
        return instance;
    }
}
