/*
 * Keeps one timestamp string per name in last_update_time. saveUpdateTime deletes any row for the
 * name and inserts a fresh one as two separately released operations. getLastUpdateTime reads the
 * value back and substitutes a fixed early timestamp when none is stored.
 */
package com.obmedor.arecycle.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LastUpdateTimeDao {
    private final ARecycleDbHelper helper;

    public LastUpdateTimeDao(Context context) {
        this.helper = ARecycleDbHelper.getInstance(context);
    }

    private void deleteUpdateTime(String key) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("last_update_time", "name = ?", new String[]{key});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }

    private void insertUpdateTime(String key, String value) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", key);
            values.put("time", value);
            db.insert("last_update_time", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }

    /**
     * Reads the first matching row; a missing row, an empty value and any error all yield
     * "1900-01-01 00:00:00.0", so callers always get a non-null timestamp.
     */
    public String getLastUpdateTime(String key) {
        Cursor cursor = null;
        String ret = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.rawQuery("select time from last_update_time where name = ?", new String[]{key});
            if (cursor.moveToNext()) {
                ret = cursor.getString(cursor.getColumnIndex("time"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (helper != null) {
                helper.release();
            }
        }
        if (ret == null || "".equals(ret)) {
            ret = "1900-01-01 00:00:00.0";
        }
        return ret;
    }

    /**
     * Deleting first keeps at most one row per name, since the table has no unique constraint; if
     * the insert fails after the delete, the name is absent and reads back as the default.
     */
    public void saveUpdateTime(String key, String value) {
        deleteUpdateTime(key);
        insertUpdateTime(key, value);
    }
}
