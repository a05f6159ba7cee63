/*
 * A SQLiteOpenHelper that hands schema work to the tables in a TableRegistry. On create it runs
 * each table's create SQL. On upgrade it calls each table's upgrade method. Each step runs in one
 * transaction, so if any table fails, the whole step rolls back.
 */
package com.zx.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

@NBSInstrumented
public class DatabaseHelper extends SQLiteOpenHelper {

  public final TableRegistry tables;

  public DatabaseHelper(TableRegistry tables, Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
    super(context, name, null, version);
    this.tables = tables;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    // setTransactionSuccessful is reached only if every create statement succeeds; otherwise
    // endTransaction rolls back and the exception propagates.
    db.beginTransaction();
    try {
      // Tables are processed in the key-set order of tableMap.
      for (Class tableClazz : tables.tableMap.keySet()) {
        Table table = tables.tableMap.get(tableClazz);
        NBSSQLiteInstrumentation.execSQL(db, table.createSql());
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Overriding keeps the superclass default, which throws on a version downgrade, from running;
   * the database opens with its existing schema.
   */
  @Override
  public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.beginTransaction();
    try {
      // Tables run no statements on downgrade.
      for (Class tableClazz : tables.tableMap.keySet()) {
        tables.tableMap.get(tableClazz);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    db.beginTransaction();
    try {
      for (Class tableClazz : tables.tableMap.keySet()) {
        Table table = tables.tableMap.get(tableClazz);
        // Each table gets both version numbers and decides its own migration steps between them.
        table.upgrade(db, oldVersion, newVersion);
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

}
