/*
 * Reads exhibitor rows from a prebuilt SQLite file that SQLiteAssetHelper supplies from the app's
 * assets on first open. getexb queries the exhdata table for id, company name, hall and stall, and
 * turns each row into an exhdata, leaving its other fields at their defaults.
 */
package com.selrevo.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class exhibitorhelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "exhibitor.sqlite";
    private static final String EX_TABLE = "exhdata";
    private static final int DATABASE_VERSION = 1;
    private static final String COMPANY_NAME = "COMPANY_NAME";
    private static final String HALL_NO = "HALL_NO";
    private static final String STALL_NO = "STALL_NO";
    private static final String ID = "ID";

    public exhibitorhelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    public ArrayList<exhdata> getexb() {
        SQLiteDatabase db;
        //create a writable database object
        db = this.getWritableDatabase();
        //Cursor to traverse through all  results of the query.
        String[] columns = {ID, COMPANY_NAME,HALL_NO,STALL_NO};
        // The columns are looked up by name below, so their order in this array does not matter; a
        // table with no rows yields an empty list.
        Cursor cursor = db.query(EX_TABLE, columns, null, null, null, null, null);
        ArrayList<exhdata> exhibitors = new ArrayList<>();
        // Start traversing
        while (cursor.moveToNext()) {
            exhdata exhibitor = new exhdata();
            // The ID goes into ex_id, so id stays 0 unless the entry is later stored in the
            // calendar table and read back by getcal.
            exhibitor.ex_id = cursor.getInt(cursor.getColumnIndex(ID));
            exhibitor.name = cursor.getString(cursor.getColumnIndex(COMPANY_NAME));
            exhibitor.hall = cursor.getString(cursor.getColumnIndex(HALL_NO));
            exhibitor.stall = cursor.getString(cursor.getColumnIndex(STALL_NO));
            exhibitors.add(exhibitor);
        }
        cursor.close();
        return exhibitors;
    }
}
