/*
 * Reads and replaces the phone list in evaluate_phone_list through the shared helper. queryPhones
 * builds a paged SELECT with an optional brand filter and sort column and maps each row onto an
 * EvaluatePhoneModel. replacePhones deletes all rows and then inserts the new list in one
 * transaction. Each method takes and releases its own helper reference in finally, and failures
 * are printed, not thrown.
 */
package com.obmedor.arecycle.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.obmedor.arecycle.model.EvaluatePhoneModel;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePhoneDao {
    private ARecycleDbHelper helper;

    public EvaluatePhoneDao(Context context) {
        this.helper = ARecycleDbHelper.getInstance(context);
    }

    /**
     * page is zero-based and size is the page length; a non-null brandId filters on parentid, and
     * sort names a column for descending order, with ascending id as the fallback.
     */
    public List<EvaluatePhoneModel> queryPhones(int page, int size, Long brandId, String sort) {
        Cursor cursor = null;
        List<EvaluatePhoneModel> phones = new ArrayList<>();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            StringBuffer sql = new StringBuffer();
            sql.append("select * from evaluate_phone_list ");
            if (brandId != null) {
                sql.append("where parentid = " + brandId + " ");
            }
            // sort goes into the SQL text as is, so it must name a column of evaluate_phone_list,
            // such as hsb_maxprice.
            if (sort != null) {
                sql.append("order by " + sort + " desc ");
            } else {
                sql.append("order by id ");
            }
            // Uses SQLite's "limit offset,count" form: page 2 with size 20 gives "limit 40,20",
            // which returns rows 41 to 60.
            sql.append("limit " + page * size + "," + size);
            cursor = db.rawQuery(sql.toString(), null);
            // Columns are looked up by name on every row; an exception here stops mapping, and the
            // method returns the phones read so far.
            while (cursor.moveToNext()) {
                EvaluatePhoneModel phone = new EvaluatePhoneModel();
                phone.setId(cursor.getLong(cursor.getColumnIndex("id")));
                phone.setParentid(cursor.getLong(cursor.getColumnIndex("parentid")));
                phone.setBrand(cursor.getString(cursor.getColumnIndex("brand")));
                phone.setModel(cursor.getString(cursor.getColumnIndex("model")));
                phone.setHsb_itemid(cursor.getLong(cursor.getColumnIndex("hsb_itemid")));
                phone.setHsb_maxprice(cursor.getDouble(cursor.getColumnIndex("hsb_maxprice")));
                phone.setHsb_minprice(cursor.getDouble(cursor.getColumnIndex("hsb_minprice")));
                phone.setHsb_count(cursor.getLong(cursor.getColumnIndex("hsb_count")));
                phone.setHsb_picurl(cursor.getString(cursor.getColumnIndex("hsb_picurl")));
                phones.add(phone);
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
        return phones;
    }

    public void clearPhones() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete("evaluate_phone_list", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (helper != null) {
                helper.release();
            }
        }
    }

    /**
     * The whole replacement is not atomic: the delete commits before the insert transaction
     * starts, so a failed insert leaves the table empty.
     */
    public void replacePhones(List<EvaluatePhoneModel> phones) {
        clearPhones();
        insertPhones(phones);
    }

    public void insertPhones(List<EvaluatePhoneModel> phones) {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "insert into 'evaluate_phone_list' "
                    + "(id,parentid,brand,model,"
                    + "hsb_itemid,hsb_maxprice,hsb_minprice,hsb_count,hsb_picurl) "
                    + "values (?,?,?,?,?,?,?,?,?)";
            // The statement is compiled once and rebound for each phone; bindString rejects null,
            // so a phone with a null brand, model or picurl throws and rolls back the whole batch.
            SQLiteStatement stat = db.compileStatement(sql);
            db.beginTransaction();
            try {
                for (int i = 0; i < phones.size(); i++) {
                    EvaluatePhoneModel phone = phones.get(i);
                    stat.bindLong(1, phone.getId());
                    stat.bindLong(2, phone.getParentid());
                    stat.bindString(3, phone.getBrand());
                    stat.bindString(4, phone.getModel());
                    stat.bindLong(5, phone.getHsb_itemid());
                    stat.bindDouble(6, phone.getHsb_maxprice());
                    stat.bindDouble(7, phone.getHsb_minprice());
                    stat.bindLong(8, phone.getHsb_count());
                    stat.bindString(9, phone.getHsb_picurl());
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
