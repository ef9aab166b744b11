/*
 * Keeps the signed-in user in the local database "noruler.db", in a single table.
 */
package com.cynerix.noruler.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The signed-in user kept on the device: one table of userId, name and sex.
 */
public class SQLiteHelper extends SQLiteOpenHelper {
    private static final String TABLE = "userinfo";

    public SQLiteHelper(Context context) {
        super(context, "noruler.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique constraint, so calling insertInfo twice stores two rows.
        // A caller replacing the user runs deleteInfo first.
        db.execSQL("create table " + TABLE + " (userId text, name text, sex text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor serachInfo() {
        // Returns every row with no filter or order. The caller has to close the cursor.
        return getReadableDatabase().query(TABLE, new String[]{"userId", "name", "sex"}, null, null, null, null, null);
    }

    public void deleteInfo() {
        // A null where clause deletes all rows.
        getWritableDatabase().delete(TABLE, null, null);
    }

    public long insertInfo(String userId, String name, String sex) {
        ContentValues values = new ContentValues();
        values.put("userId", userId);
        values.put("name", name);
        values.put("sex", sex);
        // Returns the new row id, or -1 when the insert fails.
        return getWritableDatabase().insert(TABLE, null, values);
    }
}
