/*
 * Provides one shared SQLite helper for the file arecycle.db at schema version 1 and creates its
 * five tables on first open. Callers take the single instance from getInstance and open a database
 * through the overridden getReadableDatabase or getWritableDatabase, which count opens. Each open
 * must be matched by one release, and the connection closes when the count returns to zero. Schema
 * changes run through migrate, one version step at a time.
 */
package com.obmedor.arecycle.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ARecycleDbHelper extends SQLiteOpenHelper {

    private static ARecycleDbHelper instance;
    // 数据库引用计数器
    private int openCount = 0;

    private ARecycleDbHelper(Context context) {
        super(context, "arecycle.db", null, 1);
    }

    /**
     * Lazily creates the singleton under the class lock so concurrent callers share one helper;
     * once it exists, later context arguments are ignored.
     */
    public static synchronized ARecycleDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ARecycleDbHelper(context);
        }
        return instance;
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(
                "CREATE TABLE 'user_properties' ("
                        + "'id' integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                        + "'key'  varchar(128) NOT NULL ,"
                        + "'value'  varchar(500) );");
        db.execSQL(
                "CREATE TABLE 'phone_properties' ("
                        + "'id' integer NOT NULL PRIMARY KEY AUTOINCREMENT,"
                        + "'key'  varchar(128) NOT NULL ,"
                        + "'value'  varchar(500) );");
        db.execSQL(
                "CREATE TABLE 'evaluate_brand_list'( "
                        + "'id' long ,"
                        + "brand varchar(100) ) ");
        db.execSQL(
                "CREATE TABLE 'evaluate_phone_list'( "
                        + "'id' long ,"
                        + "parentid integer,"
                        + "brand varchar(100),"
                        + "model varchar(100),"
                        + "hsb_itemid long ,"
                        + "hsb_maxprice double,"
                        + "hsb_minprice double,"
                        + "hsb_count long ,"
                        + "hsb_picurl varchar(500))"
        );
        db.execSQL(
                "create table last_update_time ( "
                        + "name varchar(120), "
                        + "time varchar(120))"
        );
    }

    /**
     * Applies the schema step for one version; only version 1 is defined and it creates all
     * tables, while any other number does nothing.
     */
    private void migrate(SQLiteDatabase db, int version) {
        switch (version) {
            case 1:
                createTables(db);
                break;
        }
    }

    /**
     * Must be paired one-for-one with a getReadableDatabase or getWritableDatabase call; the
     * helper closes only when the count lands exactly on zero.
     */
    public synchronized void release() {
        openCount--;
        if (openCount == 0) {
            close();
        }
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        openCount++;
        return super.getReadableDatabase();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        openCount++;
        return super.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (int i = 1; i <= 1; i++) {
            migrate(db, i);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Runs each step after oldVersion up to newVersion, e.g. going from 1 to 3 runs migrate(2)
		// and then migrate(3).
		for (int i = oldVersion + 1; i <= newVersion; i++) {
			migrate(db, i);
		}
    }
}
