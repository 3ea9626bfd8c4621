/*
 * Stores named string values in the phone_properties key/value table and exposes typed accessors
 * over it. Each save looks the key up, then updates the existing row or inserts a new one. Each
 * get returns the first matching value or null. Booleans are written as "true" or "false" text and
 * objects as JSON, and the helper is set only when the application instance exists.
 */
package com.obmedor.arecycle.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obmedor.arecycle.ARecycleApplication;
import com.obmedor.arecycle.model.PhoneTypeMatchModel;
import com.obmedor.arecycle.util.JsonUtils;

public class PhonePropertiesDao {
    private ARecycleDbHelper helper;

    /**
     * If ARecycleApplication.getInstance() is null, helper stays null; later calls then throw
     * inside their try, the exception is printed, saves do nothing and reads return null.
     */
    public PhonePropertiesDao(Context context) {
        if (ARecycleApplication.getInstance() != null) {
            helper = ARecycleDbHelper.getInstance(context);
        }
    }

    /**
     * Uses one database reference for both the lookup and the write, passing db to insertProperty
     * or updateProperty so only one release is needed.
     */
    private void saveProperty(String key, String value) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.query("phone_properties", new String[] { "value" }, "key = ?", new String[] { key },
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
        db.insert("phone_properties", null, values);
    }

    private void updateProperty(String key, String value, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("value", value);
        db.update("phone_properties", values, "key = ?", new String[] { key });
    }

    /**
     * Opens the writable database even for a read; returns null when the key is absent or the
     * query fails.
     */
    private String getProperty(String key) {
        Cursor cursor = null;
        String ret = null;
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            cursor = db.query("phone_properties", new String[] { "value" }, "key = ?", new String[] { key }, null,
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

    public void savePhoneTypeMatch(PhoneTypeMatchModel phoneTypeMatch) {
        saveProperty("PhoneTypeMatch", JsonUtils.toJson(phoneTypeMatch));
    }

    /**
     * Deserialises the JSON that savePhoneTypeMatch stored under the same key.
     */
    public PhoneTypeMatchModel getPhoneTypeMatch() {
        String config = getProperty("PhoneTypeMatch");
        return JsonUtils.fromJson(config, PhoneTypeMatchModel.class);
    }

    public void saveGpvData(String gpvdata) {
        saveProperty("gpvdata", gpvdata);
    }

    public String getGpvData() {
        return getProperty("gpvdata");
    }

    public void saveDevData(String devdata) {
        saveProperty("devdata", devdata);
    }

    public String getDevData() {
        return getProperty("devdata");
    }

    public void saveIsData(boolean isData) {
        saveProperty("isData", isData + "");
    }

    /**
     * An absent or empty value means false; Boolean.parseBoolean ignores case, and any text other
     * than "true" also gives false.
     */
    public boolean isData() {
        String isData = getProperty("isData");
        if (isData == null || isData.equals("")) {
            isData = "false";
        }
        return Boolean.parseBoolean(isData);
    }

    public void saveFirstLoad(boolean load) {
        saveProperty("isFirstLoad", load + "");
    }

    /**
     * Before any value is stored this returns true; a stored string other than "true" (case
     * ignored) reads as false.
     */
    public boolean isFirstLoad() {
        String load = getProperty("isFirstLoad");
        if (load == null || "".equals(load)) {
            load = "true";
        }
        return Boolean.parseBoolean(load);
    }
}
