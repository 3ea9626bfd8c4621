/*
 * Stores and reads the brand list in the evaluate_brand_list table through the shared helper.
 * Every method opens its own database reference and releases it in finally, which keeps the
 * helper's open count balanced. Errors are printed and swallowed, so callers see empty results or
 * partial state rather than exceptions. replaceBrands is a delete followed by a separate insert
 * transaction.
 */
package com.obmedor.arecycle.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.obmedor.arecycle.model.EvaluateBrandModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EvaluateBrandDao {
    private ARecycleDbHelper helper;

    public EvaluateBrandDao(Context context) {
        this.helper = ARecycleDbHelper.getInstance(context);
    }

    public void clearBrands() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("evaluate_brand_list", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }

    /**
     * Clear and insert commit separately, so if the insert fails the table is left empty rather
     * than holding the old rows.
     */
    public void replaceBrands(List<EvaluateBrandModel> brands) {
        clearBrands();
        insertBrands(brands);
    }

    /**
     * Returns rows in database order; after an error the list holds whatever was read before it,
     * possibly nothing, and it is never null.
     */
    public List<EvaluateBrandModel> getBrands() {
        Cursor cursor = null;
        List<EvaluateBrandModel> brands = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.rawQuery("select * from evaluate_brand_list", null);
            while (cursor.moveToNext()) {
                EvaluateBrandModel brand = new EvaluateBrandModel();
                brand.setId(cursor.getLong(cursor.getColumnIndex("id")));
                brand.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                brands.add(brand);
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
        return brands;
    }

    public void insertBrands(List<EvaluateBrandModel> brands) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The single transaction makes all inserts land together: if any bind or insert
            // throws, setTransactionSuccessful is skipped and endTransaction rolls them all back.
            db.beginTransaction();
            try {
                String sql = "insert into 'evaluate_brand_list' (id,brand) values(?,?)";
                SQLiteStatement stat = db.compileStatement(sql);
                Iterator<EvaluateBrandModel> it = brands.iterator();
                while (it.hasNext()) {
                    EvaluateBrandModel brand = it.next();
                    stat.bindLong(1, brand.getId());
                    stat.bindString(2, brand.getBrand());
                    stat.executeInsert();
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }
}
