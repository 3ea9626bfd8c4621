/*
 * Keeps a uid, username and avatar as rows in the user_properties key/value table. Saves use the
 * same lookup-then-update-or-insert step as the phone properties store, and reads return the first
 * match. clear does not delete rows; it overwrites the three keys with empty or zero values.
 */
package com.obmedor.arecycle.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obmedor.arecycle.ARecycleApplication;

public class UserPropertiesDao {
    private ARecycleDbHelper helper;

    /**
     * helper is left null when no application instance exists, so every save becomes a printed
     * no-op and every get returns null.
     */
    public UserPropertiesDao(Context context) {
        if (ARecycleApplication.getInstance() != null) {
            this.helper = ARecycleDbHelper.getInstance(context);
        }
    }

    private void saveProperty(String key, String value) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.query("user_properties", new String[] { "value" }, "key = ?", new String[] { key },
                    null, null, null);
            if (cursor.moveToNext()) {
                updateProperty(key, value, db);
            } else {
                insertProperty(key, value, db);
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
    }

    private void insertProperty(String key, String value, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        db.insert("user_properties", null, values);
    }

    private void updateProperty(String key, String value, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        db.update("user_properties", values, "key = ?", new String[] { key });
    }

    /**
     * Returns the first row's value for the key, or null when no row exists or the query fails.
     */
    private String getProperty(String key) {
        Cursor cursor = null;
        String ret = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.query("user_properties", new String[] { "value" }, "key = ?", new String[] { key }, null,
                    null, null);
            if (cursor.moveToNext()) {
                ret = cursor.getString(cursor.getColumnIndex("value"));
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
        return ret;
    }

    public void saveUid(Long uid) {
        saveProperty("uid", uid + "");
    }

    /**
     * A missing uid reads as 0, the same value clear stores, so both cases give 0; stored text
     * that is not a number makes parseLong throw here.
     */
    public Long getUid() {
        String value = getProperty("uid");
        return Long.parseLong(value == null ? "0" : value);
    }

    public void saveUsername(String username) {
        saveProperty("username", username);
    }

    public String getUsername() {
        return getProperty("username");
    }

    public void saveAvatar(String avatar) {
        saveProperty("avatar", avatar);
    }

    public String getAvatar() {
        return getProperty("avatar");
    }

    /**
     * Writes "" for avatar and username and "0" for uid instead of deleting rows, so afterwards
     * getUsername and getAvatar return "" rather than null, and getUid returns 0.
     */
    public void clear() {
        saveAvatar("");
        saveUid(0L);
        saveUsername("");
    }
}
