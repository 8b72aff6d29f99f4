/*
 * Holds public fields for several kinds of record and has no logic of its own. In the code shown,
 * DBHelper writes and reads the news fields through addnews and the note fields through addnote
 * and getnotes.
 */
package com.selrevo.Database;

import com.selrevo.task.DataInterface;

public class HomeBean implements DataInterface{

    public String Date;
    private static final long serialVersionUID = 1L;
    public String gmt;
    public String title;
    public String message;
    public String Evening_time;
    public String morning_time;
    public String Reminder_time;
    public String device_id;
    public String is_evening, is_morning, is_reminder;
    public String reminder_date, time_reminder;
    public String latitude;
    public String longitude;
    public String location;
    public String place;
    public String log;
    public String proURL;
    public String proId;
    public String country;

 /*News*/

    public String news_id;
    public String news_title;
    /**
     * Stored as a BLOB by addnews.
     */
    public byte[] news_image;
    public byte[] news_thumbnail;
    public String news_date;
    public String news_description;

    /*Notes*/
    public String note_title;
    public String note_id;
    public String note_description, note_date;

    public String reg_id;
    public String GMT;
    public String lat;
}
