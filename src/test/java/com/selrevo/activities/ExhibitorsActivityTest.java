/*
 * Drives the exhibitor visit screen end to end under Robolectric. It searches the exhibitor list,
 * picks a row with a real touch, fills date and time through the picker dialogs, and presses add
 * or cancel. Each test starts from a fresh database and a freshly built activity. Results are read
 * back through the visits and events helpers, which the calendar-list tests also reuse. Saved
 * visits come from DBHelper's getcal, and calendar events are the insert statements Robolectric's
 * content resolver recorded, so a missing calendar permission shows as a saved visit with no
 * event.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract.Events;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selrevo.Database.DBHelper;
import com.selrevo.Database.TestDb;
import com.selrevo.Database.exhdata;
import com.selrevo.Database.exhibitorhelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExhibitorsActivityTest {
    /**
     * The activity under test, rebuilt before every test and rebuilt again inside a test that
     * changes the exhibitor table.
     */
    Exhibitors_Activity a;

    @Before
    public void start() {
        // Must come before the activity is built, or the activity would reuse a DBHelper tied to
        // the previous test's application.
        TestDb.reset();
        a = Robolectric.buildActivity(Exhibitors_Activity.class).setup().get();
        // Runs work the activity posted to the main looper during setup, such as laying out the
        // list, before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Rows are plain TextViews, so child i's text is the exhibitor name in position i of the
     * laid-out list.
     */
    private String row(int i) {
        return ((TextView) a.rv_exhi.getChildAt(i)).getText().toString();
    }

    private void tap(int i) {
        RecyclerView rv = a.rv_exhi;
        View r = rv.getChildAt(i);
        // Centre of child i in the RecyclerView's coordinates; a down and then an up 50 ms later
        // at that point go through the list's touch handling rather than calling performClick on
        // the row.
        float x = r.getLeft() + r.getWidth() / 2f, y = r.getTop() + r.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Typing into edt1 filters the list; idling lets the filtered list lay out before row i is
     * tapped, so i counts within the filtered results.
     */
    private void pick(String search, int i) {
        a.edt1.setText(search);
        shadowOf(Looper.getMainLooper()).idle();
        tap(i);
    }

    private void date() {
        a.edt_date.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based in DatePickerDialog, so (2030, 0, 21) is 21 January 2030, shown
        // later as 21-01-2030.
        d.updateDate(2030, 0, 21);
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void time() {
        a.edt_time.performClick();
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 21:07 in 24-hour form; the field shows it as 9:07 PM, while the saved visit keeps 21:07
        // in final_time.
        d.updateTime(21, 7);
        d.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads every saved visit through the shared DBHelper, opening and closing it around getcal;
     * it is static so VisitorCalTest can reuse it.
     */
    static List<exhdata> visits() {
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        List<exhdata> l = db.getcal();
        db.close();
        return l;
    }

    static List<ContentValues> events() {
        ShadowContentResolver r = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        List<ContentValues> l = new java.util.ArrayList<>();
        for (ShadowContentResolver.InsertStatement s : r.getInsertStatements()) {
            // Every insert the app makes must target the calendar events table; the values come
            // back in insert order.
            assertEquals(Events.CONTENT_URI, s.getUri());
            l.add(s.getContentValues());
        }
        return l;
    }

    @Test
    public void searchPickDateTimeAddSavesVisitAndEvent() throws Exception {
        // Granted before add is pressed, so the event is written right away and the activity
        // finishes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // With no search text all six exhibitors are listed.
        assertEquals(6, a.rv_exhi.getAdapter().getItemCount());
        // The search looms matches two names; row 1 of the filtered list is SOUTH LOOMS, which
        // fills edt_ex, while row 0 stays NORTH LOOMS.
        pick("looms", 1);
        assertEquals(2, a.rv_exhi.getAdapter().getItemCount());
        assertEquals("NORTH LOOMS", row(0));
        assertEquals("SOUTH LOOMS", a.edt_ex.getText().toString());
        // Picking an exhibitor hides the list and shows the form.
        assertEquals(View.GONE, a.lin_list.getVisibility());
        assertEquals(View.VISIBLE, a.lin_add.getVisibility());
        date();
        time();
        assertEquals("21-01-2030", a.edt_date.getText().toString());
        assertEquals("9:07 PM", a.edt_time.getText().toString());
        a.edt_location.setText("gate 2");
        a.btn_add.performClick();

        assertTrue(a.isFinishing());
        exhdata v = visits().get(0);
        assertEquals(1, visits().size());
        // One pipe-joined string checks every stored field at once; display spells out the date
        // and time as Jan 21st, 2030 09:07 PM.
        assertEquals("SOUTH LOOMS|Hall 1|A-14|21-01-2030|9:07 PM|gate 2|Jan 21st, 2030 09:07 PM|21:07",
                v.name + "|" + v.hall + "|" + v.stall + "|" + v.date + "|" + v.time + "|" + v.location + "|" + v.display + "|" + v.final_time);
        ContentValues e = events().get(0);
        assertEquals(1, events().size());
        assertEquals("SOUTH LOOMS", e.getAsString(Events.TITLE));
        assertEquals("gate 2", e.getAsString(Events.DESCRIPTION));
        // The event id is the visit's ex_id, the same number the edit and delete paths later use
        // in the event URI.
        assertEquals(v.ex_id, (int) e.getAsInteger(Events._ID));
        long start = new SimpleDateFormat("dd-MM-yyyy HH:mm").parse("21-01-2030 21:07").getTime();
        // Dividing by 60000 and multiplying back drops seconds and milliseconds, so only the
        // minute must match the local-time parse of 21-01-2030 21:07.
        assertEquals(start, e.getAsLong(Events.DTSTART) / 60000 * 60000);
        // The event lasts exactly 60 minutes.
        assertEquals(60, (e.getAsLong(Events.DTEND) - e.getAsLong(Events.DTSTART)) / 60000);
    }

    @Test
    public void emptyFieldsRefusedCancelAndPermissionAsked() {
        // With nothing picked, add is refused with a toast and nothing is saved.
        a.btn_add.performClick();
        assertEquals("Please select Exhibitor", ShadowToast.getTextOfLatestToast());
        // An empty search lists every exhibitor, and row 0 is picked only to open the form so
        // cancel can be checked.
        pick("", 0);
        a.btn_cancel.performClick();
        assertEquals(View.VISIBLE, a.lin_list.getVisibility());
        assertEquals(View.GONE, a.lin_add.getVisibility());
        // Upper-case DYE still finds WEST DYE HOUSE; the form is then checked field by field, date
        // before time.
        pick("DYE", 0);
        assertEquals("WEST DYE HOUSE", a.edt_ex.getText().toString());
        a.btn_add.performClick();
        assertEquals("Please select Date", ShadowToast.getTextOfLatestToast());
        date();
        a.btn_add.performClick();
        assertEquals("Please select Time", ShadowToast.getTextOfLatestToast());
        // None of the refused presses saved a visit.
        assertEquals(0, visits().size());

        time();
        a.btn_add.performClick();
        assertEquals(1, visits().size());
        // Without calendar permission the visit is saved at once, but no event is written and the
        // activity stays open while it asks for WRITE_CALENDAR.
        assertEquals(0, events().size());
        assertFalse(a.isFinishing());
        assertEquals(Manifest.permission.WRITE_CALENDAR, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        // Simulates the user granting the request; the pending event for WEST DYE HOUSE is then
        // inserted and the activity finishes.
        a.onRequestPermissionsResult(Exhibitors_Activity.MY_PERMISSIONS_REQUEST_WRITE_CALENDAR,
                new String[]{Manifest.permission.WRITE_CALENDAR}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("WEST DYE HOUSE", events().get(0).getAsString(Events.TITLE));
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchFindsMixedCaseNames() {
        ContentValues v = new ContentValues();
        v.put("COMPANY_NAME", "Delta Weaves");
        // Writes a row straight into the exhdata table with only COMPANY_NAME set, bypassing the
        // screen.
        new exhibitorhelper(a).getWritableDatabase().insert("exhdata", null, v);
        // Rebuilt so the list includes the new row; lower-case weave must then match the
        // mixed-case Delta Weaves.
        a = Robolectric.buildActivity(Exhibitors_Activity.class).setup().get();
        a.edt1.setText("weave");
        assertEquals(1, a.rv_exhi.getAdapter().getItemCount());
    }
}
