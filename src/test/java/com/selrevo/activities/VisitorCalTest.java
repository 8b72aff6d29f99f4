/*
 * Checks the saved-visits screen on its calendar and note pages. Each test seeds two visits and
 * builds the screen. The tests cover listing, editing a visit by opening Exhibitors_Activity with
 * the intent the row sends, deleting after a confirm dialog, and the add control, whose action
 * depends on the pager page. Stored visits and calendar inserts are read with
 * ExhibitorsActivityTest's helpers, and deleted events are found by a URI ending in the visit's
 * ex_id.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract.Events;
import android.view.View;
import android.widget.TextView;

import com.selrevo.Database.DBHelper;
import com.selrevo.Database.TestDb;
import com.selrevo.Database.exhdata;
import com.selrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitorCalTest {
    /**
     * The activity under test; its cal field is the fragment holding the visit list, and note
     * holds the note editor.
     */
    Visitor_activity a;

    @Before
    public void start() {
        // Resets the shared DBHelper before seeding, so the visits go into this test's database.
        TestDb.reset();
        DBHelper db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        db.open();
        // Seeds ex_id 101 and 102, with dates 01-02-2030 and 02-02-2030 and display texts Feb 1
        // and Feb 2; hall and stall are left unset.
        for (int i = 1; i <= 2; i++) {
            exhdata v = new exhdata();
            v.ex_id = 100 + i;
            v.name = "NORTH LOOMS" + i;
            // i is 1 or 2, so the zero prefix gives a two-digit day.
            v.date = "0" + i + "-02-2030";
            v.time = "10:30 AM";
            v.final_time = "10:30";
            v.location = "gate " + i;
            v.display = "Feb " + i;
            db.addcal(v);
        }
        db.close();
        a = Robolectric.buildActivity(Visitor_activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view with this id inside row i of the visit list.
     */
    private View row(int i, int id) {
        return a.cal.rv_call.getChildAt(i).findViewById(id);
    }

    /**
     * Joins title, description and date, which show the name, the location and the display text.
     */
    private String text(int i) {
        return ((TextView) row(i, R.id.title)).getText() + "/" + ((TextView) row(i, R.id.description)).getText()
                + "/" + ((TextView) row(i, R.id.date)).getText();
    }

    @Test
    public void listsVisitsNewestFirstAndTapEditsVisit() throws Exception {
        assertEquals(2, a.cal.rv_call.getChildCount());
        // The visit with ex_id 102 is listed above 101.
        assertEquals("NORTH LOOMS2/gate 2/Feb 2", text(0));
        assertEquals("NORTH LOOMS1/gate 1/Feb 1", text(1));
        // Detaching and attaching the fragment rebuilds its view, which must list the visits in
        // the same order.
        a.getSupportFragmentManager().beginTransaction().detach(a.cal).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(a.cal).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("NORTH LOOMS2/gate 2/Feb 2", text(0));
        // Tapping a row's body starts Exhibitors_Activity with that visit in its intent.
        row(0, R.id.lin_main).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Exhibitors_Activity.class.getName(), i.getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        // Permission is granted first so saving the edit writes the event at once; the intent from
        // the tap opens the form straight away, filled from visit 102.
        Exhibitors_Activity e = Robolectric.buildActivity(Exhibitors_Activity.class, i).setup().get();
        assertEquals(View.VISIBLE, e.lin_add.getVisibility());
        assertEquals("NORTH LOOMS2|02-02-2030|10:30 AM|gate 2", e.edt_ex.getText() + "|" + e.edt_date.getText()
                + "|" + e.edt_time.getText() + "|" + e.edt_location.getText());
        e.edt_location.setText("gate 9");
        // Saving an edit replaces the visit: there are still two, with the edited one now after
        // NORTH LOOMS1 and its display rebuilt as Feb 2nd, 2030 10:30 AM.
        e.btn_add.performClick();
        assertTrue(e.isFinishing());
        List<exhdata> l = ExhibitorsActivityTest.visits();
        assertEquals(2, l.size());
        assertEquals("NORTH LOOMS1", l.get(0).name);
        assertEquals("NORTH LOOMS2|gate 9|Feb 2nd, 2030 10:30 AM", l.get(1).name + "|" + l.get(1).location + "|" + l.get(1).display);
        // The old event for ex_id 102 is deleted, and a new event is inserted under the saved
        // visit's ex_id, starting at 02-02-2030 10:30 to the minute.
        assertEquals(Uri.parse("content://com.android.calendar/events/102"), shadowOf(e.getContentResolver()).getDeletedUris().get(0));
        ContentValues ev = ExhibitorsActivityTest.events().get(0);
        assertEquals(l.get(1).ex_id, (int) ev.getAsInteger(Events._ID));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy HH:mm").parse("02-02-2030 10:30").getTime(),
                ev.getAsLong(Events.DTSTART) / 60000 * 60000);

        // When the screen is opened for an edit, cancel finishes the activity instead of going
        // back to the list as it does in ExhibitorsActivityTest.
        e = Robolectric.buildActivity(Exhibitors_Activity.class, i).setup().get();
        e.btn_cancel.performClick();
        assertTrue(e.isFinishing());
    }

    @Test
    public void deleteAfterYesRemovesVisitAndEvent() {
        row(1, R.id.delete).performClick();
        // No closes the dialog and keeps both visits.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        assertEquals(2, ExhibitorsActivityTest.visits().size());
        row(1, R.id.delete).performClick();
        // Yes on row 1, NORTH LOOMS1, removes its row and its stored visit and deletes calendar
        // event 101.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.cal.rv_call.getChildCount());
        assertEquals("NORTH LOOMS2/gate 2/Feb 2", text(0));
        assertEquals("NORTH LOOMS2", ExhibitorsActivityTest.visits().get(0).name);
        assertEquals(Uri.parse("content://com.android.calendar/events/101"), shadowOf(a.getContentResolver()).getDeletedUris().get(0));
    }

    @Test
    public void addControlOpensExhibitorsOnCalendarAndTogglesNoteEditor() {
        // On the calendar page, add opens Exhibitors_Activity.
        a.findViewById(R.id.add).performClick();
        assertEquals(Exhibitors_Activity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // On page 1, add toggles the note editor, hidden after the first press and shown after the
        // second, and starts no screen.
        a.findViewById(R.id.add).performClick();
        assertEquals(View.GONE, a.note.rel_note.getVisibility());
        a.findViewById(R.id.add).performClick();
        assertEquals(View.VISIBLE, a.note.rel_note.getVisibility());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }
}
