/*
 * Lets the user pick an exhibitor from a searchable list, set a date, time and location, and save
 * it as a row through DBHelper plus a one-hour event in the device calendar. Two panels share the
 * screen: lin_list holds the search box and list, and lin_add holds the form, and clicks toggle
 * which one shows. When started with an "ex" parcelable extra, the form opens prefilled in edit
 * mode (update is 1). Saving in that mode removes the old row and the old calendar event before
 * adding the new ones. The calendar insert needs WRITE_CALENDAR, so the event's values are kept in
 * a field until onRequestPermissionsResult can insert them.
 */
package com.selrevo.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.selrevo.Database.DBHelper;
import com.selrevo.Database.exhdata;
import com.selrevo.Database.exhibitorhelper;
import com.selrevo.R;
import com.selrevo.adapter.RecyclerTouchListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Exhibitors_Activity extends AppCompatActivity
{
    /**
     * One-column grid for the first list; the search listener later swaps in a
     * LinearLayoutManager.
     */
    RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this,1);
    RecyclerView rv_exhi;
    public Context context=this;
    ExhibitorRecyclerViewAdapter rcAdapter;
    private List<exhdata> exArrayList;
    /**
     * Every exhibitor from exhibitorhelper.getexb(); the search always filters this full list,
     * never the last filtered one.
     */
    private List<exhdata> ex_call;
    exhibitorhelper db;
    EditText edt1;
    LinearLayout lin_add;
    LinearLayout lin_list;
    DBHelper db1;
    RecyclerView rvcal;
    /**
     * This holds only WRITE_CALENDAR, which is requested with
     * MY_PERMISSIONS_REQUEST_WRITE_CALENDAR.
     */
    private static String[] PERMISSIONS_CALENDAR = {
            Manifest.permission.WRITE_CALENDAR

    };
    private SimpleDateFormat dateFormatter;
    int year1;
    int day1;
    private DatePickerDialog fromDatePickerDialog;
    int month1;
    /**
     * Event start and end in epoch milliseconds, written into values as DTSTART and DTEND.
     */
    long startMillis = 0;
    long endMillis = 0;
    int hour1;
    int minute1;
    /**
     * Day of month as text with no padding, such as "5" or "21", used only to pick the ordinal
     * suffix for the display string.
     */
    String final_date;
    ContentResolver cr;
    ContentValues values;
    /**
     * Time in 24-hour "H:mm" form, such as "14:05", so it can be parsed with the "HH:mm" part of
     * the save format; edt_time shows the 12-hour form instead.
     */
    String final_time;
    String ex_name;
    String ex_date;
    String ex_time;
    String ex_stall;
    String ex_hall;
    String ex_location;
    TextView edt_ex;
    TextView edt_date;
    TextView edt_time;
    EditText edt_location;
    Button btn_add;
    Button btn_cancel;
    /**
     * 0 means a new entry chosen from the list; 1 means editing the entry passed in the "ex"
     * extra.
     */
    int update=0;
    /**
     * Row id of the edited entry, passed to deletecal before the updated row is added.
     */
    int id;
    /**
     * Calendar event id of the edited entry. Each save stores the same seconds timestamp as both
     * ex_id and the event _ID, so this value finds the event to delete.
     */
    int e_id;
    public static final int MY_PERMISSIONS_REQUEST_WRITE_CALENDAR =11;

    /**
     * List that the touch listener indexes by position. It must be the same list the current
     * adapter shows, so a clicked position maps to the exhibitor on screen.
     */
    private List<exhdata> temp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exhibitors_);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        lin_list=(LinearLayout)findViewById(R.id.lin_list);
        // DBHelper holds the saved entries, while exhibitorhelper (db) supplies the exhibitor list
        // to choose from.
        db1=DBHelper.getInstance(context);
        lin_add=(LinearLayout)findViewById(R.id.lin_add);
        lin_list.setVisibility(View.VISIBLE);
        // Starts on the list; the edit branch below switches to the form instead.
        lin_add.setVisibility(View.GONE);
        edt_ex=(TextView)findViewById(R.id.edt_ex);
        edt_date=(TextView)findViewById(R.id.edt_date);
        edt_time=(TextView)findViewById(R.id.edt_time);
        edt_location=(EditText)findViewById(R.id.edt_loc);
        btn_add=(Button)findViewById(R.id.btn_add);
        btn_cancel=(Button)findViewById(R.id.btn_calcel);


        cr = getApplicationContext().getContentResolver();


        values = new ContentValues();
        edt1=(EditText)findViewById(R.id.edt1);
        rv_exhi=(RecyclerView)findViewById(R.id.rv_ex);
        ex_call = new ArrayList<exhdata>();
        temp=new ArrayList<exhdata>();
        db=new exhibitorhelper(this);
        dateFormatter = new SimpleDateFormat("dd-MM-yyyy");
        // The ArrayList made just above is replaced here by whatever getexb returns.
        ex_call=db.getexb();
        // Edit mode: fills the form from the passed entry and keeps its stall, hall, ids and
        // 24-hour time, because the save path reads these fields rather than the views.
        if(getIntent().hasExtra("ex"))
        {
            exhdata ex=getIntent().getExtras().getParcelable("ex");
            lin_list.setVisibility(View.GONE);
            lin_add.setVisibility(View.VISIBLE);
            String name=ex.name;
            String date=ex.date;
            String time=ex.time;
            String location=ex.location;
            this.ex_stall=ex.stall;
            this.ex_hall=ex.hall;
            this.id=ex.id;
            this.e_id=ex.ex_id;
            // Restored so that editing without reopening the time picker still gives the parse in
            // the add handler a time.
            this.final_time=ex.final_time;
            edt_time.setText(time);
            if(location!=null && location.length()>0)
            {
                edt_location.setText(location);
            }
            if(date!=null && date.length()>0)
            {
                edt_date.setText(date);
            }
            if(name!=null && name.length()>0)
            {
                edt_ex.setText(name);
            }



             update=1;

            Log.e("name",name);
        }
        // In edit mode the screen was opened only for that entry, so cancel closes it; otherwise
        // cancel just returns to the list panel.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(update==1)
                {
                    finish();
                }
                else
                {
                    lin_list.setVisibility(View.VISIBLE);
                    lin_add.setVisibility(View.GONE);
                }
            }
        });
        Log.e("poses list", "" + ex_call.size());
        for (int i = 0; i < ex_call.size(); i++) {
            Log.e(" category filter", "" + ex_call.get(i).name );
        }
        // Before any search, temp and ex_call are the same list object, so list positions index
        // ex_call directly.
        temp = ex_call;
        // The adapter copies the list it is given, so later changes to ex_call do not reach it
        // until a new adapter is set.
        rcAdapter = new ExhibitorRecyclerViewAdapter(this, ex_call);
        rv_exhi.setLayoutManager(mLayoutManager);
        rv_exhi.setItemAnimator(new DefaultItemAnimator());
        rv_exhi.setAdapter(rcAdapter);

        edt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Query and name are both uppercased, so case is ignored: typing "ab" matches
                // "XABY" and "xaby". An empty query matches every name that is not null.
                final String query = s.toString().toUpperCase();
                // A new list on each keystroke. The next line assigns it to temp, so click
                // positions follow the filtered rows.
                final List<exhdata> filteredList = new ArrayList<>();

                Log.e("text", query + "...");
                Log.e("ex_call", ex_call.size() + "...");

                for (int i = 0; i < ex_call.size(); i++) {

                    String text;
                    text = ex_call.get(i).name;
                    Log.e("text", text + "...");
                    if (text!=null && text.toUpperCase().contains(query)) {
                        Log.e("text", query + "...");
                        filteredList.add(ex_call.get(i));
                    }

                }
                temp = filteredList;
                // Each keystroke installs a fresh layout manager and adapter instead of updating
                // the existing adapter's data.
                rv_exhi.setLayoutManager(new LinearLayoutManager(Exhibitors_Activity.this));
                rcAdapter = new ExhibitorRecyclerViewAdapter(Exhibitors_Activity.this, filteredList);
                rv_exhi.setAdapter(rcAdapter);
                rcAdapter.notifyDataSetChanged();
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Swipes do nothing; a tap fills the form with the tapped exhibitor and switches panels.
        rv_exhi.addOnItemTouchListener(new RecyclerTouchListener(this, rv_exhi, new RecyclerTouchListener.OnTouchActionListener() {
            @Override
            public void onLeftSwipe(View view, int position) {

            }

            @Override
            public void onRightSwipe(View view, int position) {

            }
            @Override
            public void onClick(View view, int position) {
                Log.e("position",position+"..");
                // temp rather than ex_call, so after a search the tapped position gives the
                // filtered item. Stall and hall are not shown in the form but are carried into the
                // saved row.
                ex_name=temp.get(position).name;
                ex_stall=temp.get(position).stall;
                ex_hall=temp.get(position).hall;
                lin_list.setVisibility(View.GONE);
                lin_add.setVisibility(View.VISIBLE);
                edt_ex.setText(ex_name);
            }
        }));
        edt_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                // The last argument false opens the picker in 12-hour mode, starting at the
                // current time.
                mTimePicker = new TimePickerDialog(Exhibitors_Activity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {

                        String strHrsToShow="";
                        String am_pm="";
                        Calendar datetime = Calendar.getInstance();
                        datetime.set(Calendar.HOUR_OF_DAY, selectedHour);
                        datetime.set(Calendar.MINUTE, selectedMinute);
                        // The picked hour and minute are set on a Calendar so it can report AM/PM
                        // and the 12-hour clock value.
                        if(datetime.get(Calendar.AM_PM) == Calendar.AM)
                            am_pm = "AM";
                        else if(datetime.get(Calendar.AM_PM) == Calendar.PM)
                            am_pm = "PM";
                        // Calendar.HOUR runs from 0 to 11, so midnight and noon both read 0 and
                        // are shown as 12. For example, selectedHour 0 and minute 5 give "12:05
                        // AM".
                        if(datetime.get(Calendar.HOUR) == 0)
                            strHrsToShow ="12";
                        else
                            strHrsToShow =(datetime.get(Calendar.HOUR))+"";
                        int mintoshow=datetime.get(Calendar.MINUTE);
                        String minute="";
                        // Pads the minute to two digits, so minute 5 becomes "05".
                        if(mintoshow < 10){
                            minute ="0"+(mintoshow);
                        }else{
                            minute=mintoshow+"";
                        }
                        edt_time.setText(strHrsToShow+":"+minute+" "+am_pm);
                        // Keeps the 24-hour hour for parsing: selectedHour 14 and minute 5 show
                        // "2:05 PM" but store "14:05".
                        final_time=selectedHour+":"+minute;
                        hour1=selectedHour;
                        minute1=selectedMinute;


                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }

        });
        edt_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                fromDatePickerDialog.show();

            }
        });
        Calendar newCalendar = Calendar.getInstance();
        // Built once here, opening on today's date; the edt_date click listener above only shows
        // it, and it is assigned before any click can happen.
        fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar newDate = Calendar.getInstance();
                // Month is 0-based as DatePicker reports it, so monthOfYear 2 prints as "03"
                // through the dd-MM-yyyy formatter.
                newDate.set(year, monthOfYear, dayOfMonth);
                edt_date.setText(dateFormatter.format(newDate.getTime()));
                year1=year;
                month1=monthOfYear;
                day1=dayOfMonth;
                // Unpadded day, so day 21 gives "21" and day 5 gives "5" for the suffix checks in
                // the add handler.
                final_date=day1+"";



            }

        }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved name is read back from the form, so the text shown is what gets
                // stored.
                ex_name=edt_ex.getText().toString();
                ex_date=edt_date.getText().toString();
                ex_time=edt_time.getText().toString();
                ex_location=edt_location.getText().toString();
                Date dateObj = null;
                // Joins the dd-MM-yyyy date text with the 24-hour final_time, so "05-03-" plus
                // year and "14:05" parse to one Date. A parse failure is only logged, and dateObj
                // stays null.
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                try {
                    dateObj = format.parse(ex_date + ' ' + final_time);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Seconds since the epoch, reused as the row's ex_id and the calendar event's _ID
                // so the two can be matched on a later edit.
                Long tsLong = System.currentTimeMillis()/1000;
                String ts = tsLong.toString();
                Log.v("test",String.valueOf(dateObj));
                Log.v("ts",ts+"..");
                // Name, date and time are checked in that order; only the first empty one gets a
                // toast. Location may be empty.
                if(ex_name!=null && ex_name.length()>0)
                {
                    if(ex_date!=null && ex_date.length()>0)
                    {
                        if(ex_time!=null && ex_time.length()>0)
                        {
                            // New entry: the suffix comes from final_date as set by the date
                            // picker.
                            if(update==0) {
                                // The teen check keeps 11, 12 and 13 on "th": "21" gives "st",
                                // "11" gives "th", "22" gives "nd", "23" gives "rd", and "5" gives
                                // "th".
                                if (final_date.endsWith("1") && !final_date.endsWith("11"))
                                    format = new SimpleDateFormat("MMM d'st', yyyy hh:mm a");
                                else if (final_date.endsWith("2") && !final_date.endsWith("12"))
                                    format = new SimpleDateFormat("MMM d'nd', yyyy hh:mm a");
                                else if (final_date.endsWith("3") && !final_date.endsWith("13"))
                                    format = new SimpleDateFormat("MMM d'rd', yyyy hh:mm a");
                                else
                                    format = new SimpleDateFormat("MMM d'th', yyyy hh:mm a");


                                // Display text such as "Mar 21st, " then the year, then "02:05
                                // PM"; the month name follows the default locale.
                                String yourDate = format.format(dateObj);
                                exhdata pb = new exhdata();
                                pb.name = ex_name;
                                pb.date = ex_date;
                                pb.time = ex_time;
                                pb.location = ex_location;
                                pb.stall=ex_stall;
                                pb.hall=ex_hall;
                                // ex_id is the shared timestamp, not an index, so each save gets a
                                // new one.
                                pb.ex_id=Integer.parseInt(ts);
                                pb.display=yourDate;
                                pb.final_time=final_time;
                                // Opened and closed around each write, as in the edit branch.
                                db1.open();
                                db1.addcal(pb);
                                db1.close();
                                Calendar beginTime = Calendar.getInstance();
                                // Uses the picker values, with month 0-based as Calendar.set
                                // expects.
                                beginTime.set(year1, month1, day1, hour1, minute1);
                                startMillis = beginTime.getTimeInMillis();
                                Calendar endtime = Calendar.getInstance();
                                // Calendar is lenient, so hour1 23 plus 1 becomes hour 24 and
                                // rolls over to midnight of the next day.
                                endtime.set(year1, month1, day1, hour1+1, minute1);
                                endMillis = endtime.getTimeInMillis();
                                values.put(CalendarContract.Events.DTSTART,startMillis);
                                values.put(CalendarContract.Events.DTEND,endMillis);
                                values.put(CalendarContract.Events.TITLE,ex_name);
                                values.put(CalendarContract.Events.DESCRIPTION,ex_location);
                                // Fixed calendar id 1, and the event _ID is set to the shared
                                // timestamp so the edit path can later delete this event by e_id.
                                values.put(CalendarContract.Events.CALENDAR_ID,1);
                                values.put(CalendarContract.Events._ID,Integer.parseInt(ts));
                                values.put(CalendarContract.Events.EVENT_TIMEZONE,TimeZone.getDefault().getID());
                                Log.e("CONTENT_URI", "" + CalendarContract.Events.CONTENT_URI + values);
                                int permission = ActivityCompat.checkSelfPermission(Exhibitors_Activity.this,
                                        Manifest.permission.WRITE_CALENDAR);
                                Log.e("on result", "result");
                                // Without the permission the event is not inserted here. values
                                // stays in the field, and the screen stays open, so
                                // onRequestPermissionsResult can insert the same event once access
                                // is granted and then close it.
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    // We don't have permission so prompt the user
                                    ActivityCompat.requestPermissions(
                                            Exhibitors_Activity.this,
                                            PERMISSIONS_CALENDAR,
                                            MY_PERMISSIONS_REQUEST_WRITE_CALENDAR
                                    );
                                } else {
                                    cr.insert(CalendarContract.Events.CONTENT_URI, values);
                                    finish();
                                }
                            }
                            else
                            {
                                // The stored date is dd-MM-yyyy, so its first two characters are
                                // the zero-padded day. "01" ends in "1" and gets "st", while "05"
                                // gets "th".
                                final_date=ex_date.substring(0,2);
                                Log.e("date",final_date+"..");
                                if(final_date.endsWith("1") && !final_date.endsWith("11"))
                                    format = new SimpleDateFormat("MMM d'st', yyyy hh:mm a");
                                else if(final_date.endsWith("2") && !final_date.endsWith("12"))
                                    format = new SimpleDateFormat("MMM d'nd', yyyy hh:mm a");
                                else if(final_date.endsWith("3") && !final_date.endsWith("13"))
                                    format = new SimpleDateFormat("MMM d'rd', yyyy hh:mm a");
                                else
                                    format = new SimpleDateFormat("MMM d'th', yyyy hh:mm a");


                                String yourDate = format.format(dateObj);
                                exhdata pb = new exhdata();
                                pb.name = ex_name;
                                pb.date = ex_date;
                                pb.time = ex_time;
                                pb.location = ex_location;
                                pb.stall=ex_stall;
                                pb.hall=ex_hall;
                                pb.ex_id=Integer.parseInt(ts);
                                pb.display=yourDate;
                                pb.final_time=final_time;
                                db1.open();
                                // The old row is removed before the new one is added, so the
                                // edited entry is replaced rather than duplicated.
                                db1.deletecal(id);
                                Uri eventsUri;
                                // API levels up to ECLAIR_MR1 use the older calendar authority;
                                // later ones use com.android.calendar.
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ECLAIR_MR1) {
                                    eventsUri = Uri.parse("content://calendar/events");
                                } else {
                                    eventsUri = Uri.parse("content://com.android.calendar/events");
                                }
                                ContentResolver resolver = getContentResolver();
                                // Deletes the previous event by the id that was stored as ex_id
                                // when it was saved.
                                resolver.delete(ContentUris.withAppendedId(eventsUri, e_id), null, null);
                                // The new row gets a fresh ex_id (ts), matching the _ID of the
                                // event inserted below.
                                db1.addcal(pb);
                                db1.close();
                                // year1..minute1 are set only by the pickers, so the event is
                                // timed from the form's date and time, as the row is.
                                Calendar beginTime = Calendar.getInstance();
                                // Start comes from the parsed form date and time, and the next
                                // steps add one hour for the end; adding to HOUR_OF_DAY carries
                                // over into the next day after 23:00.
                                beginTime.setTime(dateObj);
                                startMillis = beginTime.getTimeInMillis();
                                Calendar endtime = Calendar.getInstance();
                                endtime.setTime(dateObj);
                                endtime.add(Calendar.HOUR_OF_DAY, 1);
                                endMillis = endtime.getTimeInMillis();
                                values.put(CalendarContract.Events.DTSTART,startMillis);
                                values.put(CalendarContract.Events.DTEND,endMillis);
                                values.put(CalendarContract.Events.TITLE,ex_name);
                                values.put(CalendarContract.Events.DESCRIPTION,ex_location);
                                values.put(CalendarContract.Events.CALENDAR_ID,1);
                                values.put(CalendarContract.Events._ID,Integer.parseInt(ts));
                                values.put(CalendarContract.Events.EVENT_TIMEZONE,TimeZone.getDefault().getID());
                                Log.e("CONTENT_URI", "" + CalendarContract.Events.CONTENT_URI + values);
                                int permission = ActivityCompat.checkSelfPermission(Exhibitors_Activity.this,
                                        Manifest.permission.WRITE_CALENDAR);
                                Log.e("on result", "result");
                                if (permission != PackageManager.PERMISSION_GRANTED) {
                                    // We don't have permission so prompt the user
                                    ActivityCompat.requestPermissions(
                                            Exhibitors_Activity.this,
                                            PERMISSIONS_CALENDAR,
                                            MY_PERMISSIONS_REQUEST_WRITE_CALENDAR
                                    );
                                } else {

                                    cr.insert(CalendarContract.Events.CONTENT_URI, values);
                                    finish();
                                }
                            }
                        }
                        else
                        {
                            Toast.makeText(Exhibitors_Activity.this,"Please select Time",Toast.LENGTH_LONG).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(Exhibitors_Activity.this,"Please select Date",Toast.LENGTH_LONG).show();
                    }
                }
                else
                {
                    Toast.makeText(Exhibitors_Activity.this,"Please select Exhibitor",Toast.LENGTH_LONG).show();
                }
            }
        });


    }

    private void checkPermission() {
    }

    /**
     * Shows one card per exhibitor with just the name. Positions match the list it was built from,
     * which the activity keeps in temp.
     */
    public class ExhibitorRecyclerViewAdapter extends RecyclerView.Adapter<ExhibitorRecyclerViewAdapter.MyViewHolder> {

        private List<exhdata> itemList;
        private Context context;

        public ExhibitorRecyclerViewAdapter(Context context, List<exhdata> itemList) {
            // Copies the list, so the adapter keeps its own snapshot of the items.
            this.itemList = new ArrayList<exhdata>(itemList);
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With no parent passed, the layout_ params on the card's root view are not applied,
            // and the RecyclerView's layout manager supplies default ones.
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ex_card, null);
            MyViewHolder rcv = new MyViewHolder(layoutView);

            return rcv;
        }

        @Override
        public void onBindViewHolder(ExhibitorRecyclerViewAdapter.MyViewHolder holder, int position) {
            // Only the name is bound; stall, hall and the other fields are read from temp on
            // click.
            holder.ex_name.setText(itemList.get(position).name);
        }



        @Override
        public int getItemCount() {
            return itemList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView ex_name;
            public MyViewHolder(View view) {
                super(view);
                ex_name = (TextView)view.findViewById(R.id.ex_name);

            }
        }


    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the calendar request code is handled; other codes fall through with no action.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_CALENDAR:
                // Insert the pending event if granted and close; ask again after a plain denial;
                // close without the event when the request was cancelled or is denied for good
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cr.insert(CalendarContract.Events.CONTENT_URI, values);
                    finish();
                }   else if (grantResults.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(
                        Exhibitors_Activity.this, Manifest.permission.WRITE_CALENDAR)) {
                    ActivityCompat.requestPermissions(
                            Exhibitors_Activity.this,
                            PERMISSIONS_CALENDAR,
                            MY_PERMISSIONS_REQUEST_WRITE_CALENDAR
                    );
                }   else {
                    // Reached with an empty result or a lasting denial; the screen closes and the
                    // pending values are never inserted.
                    finish();
                }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen, in both list and edit mode.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
