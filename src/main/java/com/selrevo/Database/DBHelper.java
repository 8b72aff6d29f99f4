/*
 * Stores news items, notes and calendar entries in one local SQLite database, creating all three
 * tables on first open and dropping and recreating them when the version changes. A single shared
 * instance comes from getInstance. open() takes a writable handle into a static field, and every
 * add, get, update and delete method works through that handle, so open() must run after
 * getInstance and before any of them. Reads map rows to HomeBean, NewsLetter or exhdata objects by
 * column position, so the column order in the create statements must stay as it is.
 */
package com.selrevo.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.selrevo.model.NewsLetter;

import java.util.ArrayList;
import java.util.List;

public class DBHelper extends SQLiteOpenHelper {


    /**
     * Database file name used by getInstance and by the single-argument constructor.
     */
    public static final String DATABASE_NAME = "itme";
    /**
     * Raising this makes onUpgrade run on existing installs, which drops all three tables along
     * with their rows.
     */
    public static final int DATABASE_VERSION = 1;
    /*News*/
    static final String TABLE_NEWS = "news";
    public static final String NEWS_ID = "news_id";
    static final String NEWS_TITLE = "news_title";
    static final String NEWS_IMAGE = "news_image";
    static final String NEWS_THUMBNAIL = "news_thumbnail";
    static final String NEWS_DATE = "news_date";
    static final String NEWS_DESCRIPTION = "news_description";
    public static final String LOG = "DBHelper";
    /*Notes*/
    static final String ID = "No";
    static final String TABLE_NOTES = "notes";
    static final String NOTE_ID = "No";
    static final String NOTE_TITLE = "Title";
    static final String NOTE_DESCRIPTION = "Note";
    static final String NOTE_Date = "Date";

    /*Calendar*/
    static final String TABLE_CALENDAR = "calendar";
    /**
     * Calendar's text Id column, which holds the exhibitor id; it is not the No key that deletecal
     * matches.
     */
    static final String CAL_ID = "Id";
    static final String CAL_EXIBITOR = "Title";
    static final String CAL_HALL = "Hall";
    static final String CAL_STALL = "Stall";
    static final String CAL_DATE = "Date";
    static final String CAL_TIME = "Time";
    static final String CAL_LOCATION = "Location";
    static final String CAL_DISPLAY = "Display";
    static final String CAL_final_time = "final_time";

    public static final String DATABASE_NEWS = "create table news(news_id text,"
            + "news_title text,news_image BLOB,news_thumbnail BLOB,news_date text,news_description text);";
    /**
     * No is an INTEGER PRIMARY KEY, so inserting null for it lets SQLite assign the next key.
     */
    public static final String DATABASE_NOTE = "create table notes(No INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT 1,Title text, Note text,Date text);";
    /**
     * This column order fixes the indices getcal reads: 0 No, 1 Id, 2 Title, and so on through 9
     * final_time.
     */
    public static final String DATABASE_CAL = "create table calendar(No INTEGER PRIMARY KEY AUTOINCREMENT DEFAULT 1,Id text, Title text,Hall text,Stall text,Date text,Time text,Location text,Display text,final_time text);";
    static DBHelper dbHelper;
    /**
     * Because this field is static, the handle taken by open() on one instance serves all of them;
     * it is null until open() runs.
     */
    private static SQLiteDatabase db;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context,name, factory ,version);
    }

    public void create_empty_DB_if_not_exist() {



    }

    public void onCreate(SQLiteDatabase db) {

        db.execSQL(DATABASE_NEWS);
        db.execSQL(DATABASE_NOTE);
        db.execSQL(DATABASE_CAL);
    }

    /**
     * Runs only when DATABASE_VERSION is higher than the stored version; all saved news, notes and
     * calendar rows are lost before onCreate rebuilds the empty tables.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS news");
        db.execSQL("DROP TABLE IF EXISTS notes");
        db.execSQL("DROP TABLE IF EXISTS calendar");
        onCreate(db);
    }

    public void open() {
        // Uses the static instance from getInstance rather than this, so getInstance must have
        // been called first.
        db = dbHelper.getWritableDatabase();
    }

    public static DBHelper getInstance(Context context) {
        // Builds one helper on the first call; later calls return that helper and ignore their
        // context.
        if (dbHelper == null) {
            dbHelper = new DBHelper(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        return dbHelper;
    }

    @Override
    public void close() {
        // Closes only the handle taken by open(); the null check lets close run before any open.
        if (db != null) {
            db.close();
        }
    }


    public void updatenotes(String id, String title, String note, String date) {
        ContentValues values = new ContentValues();
        // The key column is written back with the same id, so the row keeps its key; if no row has
        // this id, nothing changes and no row is added.
        values.put(ID, id);
        values.put(NOTE_TITLE, title);
        values.put(NOTE_DESCRIPTION, note);
        values.put(NOTE_Date, date);
        Log.e("update", NOTE_DESCRIPTION);
        db.update(TABLE_NOTES, values, ID + " = ?", new String[]{String.valueOf(id)});

    }

    /* Delete Note*/
    public void deletenote(String id) {
        // The id is bound as a parameter; an id that matches no row deletes nothing.
        db.execSQL("delete from notes where " + ID + "=?", new Object[]{id});
    }

    public void addcal(exhdata data) {

        ContentValues cv = new ContentValues();
        cv.put(CAL_ID, data.ex_id);
        cv.put(CAL_EXIBITOR, data.name);
        cv.put(CAL_HALL, data.hall);
        cv.put(CAL_STALL, data.stall);
        cv.put(CAL_DATE, data.date);
        cv.put(CAL_TIME, data.time);
        cv.put(CAL_LOCATION, data.location);
        cv.put(CAL_DISPLAY, data.display);
        cv.put(CAL_final_time, data.final_time);
        // No is left out, so SQLite assigns the calendar row's key; insert reports a failure by
        // returning -1 rather than throwing.
        db.insert(TABLE_CALENDAR, null, cv);
    }

    public void addnews(HomeBean data) {
        ContentValues cv = new ContentValues();
        cv.put(NEWS_ID, data.news_id);
        cv.put(NEWS_TITLE, data.news_title);
        cv.put(NEWS_IMAGE, data.news_image);
        cv.put(NEWS_THUMBNAIL, data.news_thumbnail);
        cv.put(NEWS_DATE, data.news_date);
        cv.put(NEWS_DESCRIPTION, data.news_description);
        Log.e("data.reg_id", data.news_id);
        db.insert(TABLE_NEWS, null, cv);
    }

    public void addnote(HomeBean data) {
        ContentValues cv = new ContentValues();
        // A null note_id lets SQLite assign the key; an id already present makes the insert fail,
        // which insert reports by returning -1.
        cv.put(ID, data.note_id);
        cv.put(NOTE_TITLE, data.note_title);
        cv.put(NOTE_DESCRIPTION, data.note_description);
        cv.put(NOTE_Date, data.note_date);
        db.insert(TABLE_NOTES, null, cv);
    }

    public boolean deletenews() {
        // A null where clause removes every news row; the method returns true whatever was
        // deleted.
        db.delete(TABLE_NEWS, null, null);
        return true;
    }

    public List<HomeBean> getnotes() {
        List<HomeBean> list = new ArrayList<HomeBean>();
        // Null columns return all columns in table order, which the positional reads below rely
        // on: 0 No, 1 Title, 2 Note, 3 Date.
        Cursor cc = db.query(TABLE_NOTES, null, null, null, null, null, null);
        // moveToFirst is false on an empty table, so the result is an empty list.
        if (cc.moveToFirst()) {
            do {
                HomeBean alst = new HomeBean();
                String note_id = cc.getString(0);
                String note_title = cc.getString(1);
                String note_description = cc.getString(2);
                String note_date = cc.getString(3);
                alst.note_id = note_id;
                alst.note_title = note_title;
                alst.note_description = note_description;
                alst.note_date = note_date;
                list.add(alst);
            } while (cc.moveToNext());
        }
        cc.close();
        return list;
    }


    public List<NewsLetter> getnews() {
        List<NewsLetter> list = new ArrayList<NewsLetter>();
        Cursor cc = db.query(TABLE_NEWS, null, null, null, null, null, null);
        if (cc.moveToFirst()) {
            do {
                NewsLetter alst = new NewsLetter();
                String news_id = cc.getString(0);
                String news_title = cc.getString(1);
                byte[] news_image = cc.getBlob(2);
                // Index 4 is news_date; the thumbnail (3) and description (5) columns are not
                // copied into NewsLetter.
                String date = cc.getString(4);

                alst.setId(news_id);
                alst.setTitle(news_title);
                alst.setImagesql(news_image);
                alst.setModified_on(date);
                list.add(alst);
            } while (cc.moveToNext());
        }
        cc.close();
        return list;
    }

    /*Calendar Table*/

    public List<exhdata> getcal() {
        List<exhdata> list = new ArrayList<exhdata>();
        Cursor cc = db.query(TABLE_CALENDAR, null, null, null, null, null, null);
        if (cc.moveToFirst()) {
            do {
                exhdata alst = new exhdata();
               // Index 0 is the No key and index 1 the text Id column; parseInt throws
               // NumberFormatException if Id is null or not an integer string, while an Id of "12"
               // gives ex_id 12.
               int id = Integer.parseInt(cc.getString(0));
               int ex_id = Integer.parseInt(cc.getString(1));
                String cal_name = cc.getString(2);
                String cal_hall = cc.getString(3);
                String cal_stall = cc.getString(4);
                String cal_date = cc.getString(5);
                String cal_time = cc.getString(6);
                String cal_location = cc.getString(7);
                String cal_display = cc.getString(8);
                String cal_final_time = cc.getString(9);
                alst.id = id;
                alst.ex_id = ex_id;
                alst.name = cal_name;
                alst.hall = cal_hall;
                alst.stall = cal_stall;
                alst.date = cal_date;
                alst.time = cal_time;
                alst.location = cal_location;
                alst.display = cal_display;
                alst.final_time = cal_final_time;
                list.add(alst);
            } while (cc.moveToNext());
        }
        cc.close();
        return list;
    }

    /* Delete calendar entry*/
    public void deletecal(int id) {
        // Matches on No, the row key that getcal reads into exhdata.id, not on the exhibitor Id
        // column.
        db.execSQL("delete from calendar where " + ID + "=\'" + id + "\'");
    }


}
