/*
 * Drives the visitor notes page of Visitor_activity through its widgets under Robolectric, with
 * the note fragment kept in n. save fills both fields and clicks add, and rows reads each attached
 * row of rvNotes as "title/description", so the asserts compare whole lists in display order. The
 * main looper is idled after clicks that change data, so posted list updates have run before
 * anything is read.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.selrevo.Database.TestDb;
import com.selrevo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VisitorNoteTest {
    Visitor_activity a;
    visitor_note n;

    @Before
    public void start() {
        // Clears stored notes so that rows from one test never show up in the next.
        TestDb.reset();
        a = Robolectric.buildActivity(Visitor_activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.pager.setCurrentItem(1);
        n = a.note;
    }

    private void save(String title, String note) {
        n.edt_title.setText(title);
        n.edt_note.setText(note);
        n.btn_add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> rows() {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < n.rvNotes.getChildCount(); i++) {
            View r = n.rvNotes.getChildAt(i);
            // Reads only attached children, so every row must be laid out for the list to be
            // complete.
            l.add(((TextView) r.findViewById(R.id.title)).getText() + "/" + ((TextView) r.findViewById(R.id.description)).getText());
        }
        return l;
    }

    private View row(int i, int id) {
        return n.rvNotes.getChildAt(i).findViewById(id);
    }

    @Test
    public void addEditDeleteNotesNewestFirst() {
        // With no notes the form shows without cancel; once a note exists, add reopens it with
        // cancel shown, and saving hides it again.
        assertEquals(View.VISIBLE, n.rel_note.getVisibility());
        assertEquals(View.GONE, n.btn_calcel.getVisibility());
        save("Looms", "hall 1");
        a.findViewById(R.id.add).performClick();
        assertEquals(View.VISIBLE, n.btn_calcel.getVisibility());
        save("Yarn", "hall 2");
        assertEquals(View.GONE, n.rel_note.getVisibility());
        assertEquals("[Yarn/hall 2, Looms/hall 1]", rows().toString());

        // Row 1 is the older Looms note; saving after clicking it edits that note in place, so two
        // rows remain and Looms moves to the top.
        row(1, R.id.lin_main).performClick();
        assertEquals("hall 1", n.edt_note.getText().toString());
        save("Looms", "hall 3");
        assertEquals("[Looms/hall 3, Yarn/hall 2]", rows().toString());

        row(0, R.id.delete).performClick();
        // Answering no keeps both rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows().size());
        row(0, R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Yarn/hall 2]", rows().toString());
        row(0, R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Removing the last note brings back the empty-list form.
        assertEquals(View.VISIBLE, n.rel_note.getVisibility());
        assertEquals(View.GONE, n.btn_calcel.getVisibility());
    }

    @Test
    public void emptyFieldsRefusedAndNewNoteAfterCancelledEditKeepsIt() {
        // The title is checked before the note, so when both are empty the title toast shows.
        save("", "");
        assertEquals("Enter title", ShadowToast.getTextOfLatestToast());
        save("Looms", "");
        assertEquals("Enter note", ShadowToast.getTextOfLatestToast());
        save("Looms", "hall 1");
        assertEquals(1, rows().size());

        // Pressing add twice during an edit closes and then reopens the form, and the next save
        // adds a note instead of changing Looms.
        row(0, R.id.lin_main).performClick();
        a.findViewById(R.id.add).performClick();
        assertEquals(View.GONE, n.rel_note.getVisibility());
        a.findViewById(R.id.add).performClick();
        assertEquals(View.VISIBLE, n.rel_note.getVisibility());
        save("Dyes", "hall 3");
        assertEquals("[Dyes/hall 3, Looms/hall 1]", rows().toString());
    }
}
