/*
 * Runs under Robolectric, which supplies the Android classes and SQLite on the JVM. Before each
 * test TestDb.reset is called and the DBHelper singleton for the test application is opened;
 * tearDown closes it. The helpers note and visit insert rows with fixed extra values, and each
 * test checks reads, updates and deletes against those rows.
 */
package com.selrevo.Database;

import static org.junit.Assert.*;

import com.selrevo.model.NewsLetter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
    private DBHelper db;

    @Before
    public void setUp() {
        TestDb.reset();
        db = DBHelper.getInstance(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private void note(String title, String text) {
        HomeBean b = new HomeBean();
        b.note_title = title;
        b.note_description = text;
        b.note_date = "01/03/2024";
        db.addnote(b);
    }

    /**
     * Fills every column, so the round-trip check can compare all of them.
     */
    private void visit(int exId, String name) {
        exhdata e = new exhdata();
        e.ex_id = exId;
        e.name = name;
        e.hall = "H1";
        e.stall = "S2";
        e.date = "05/03/2024";
        e.time = "10:30";
        e.location = "Gate";
        e.display = "d";
        e.final_time = "f";
        db.addcal(e);
    }

    @Test
    public void notesAddReadUpdateDelete() {
        note("first", "a");
        note("second", "b");
        List<HomeBean> notes = db.getnotes();
        assertEquals(2, notes.size());
        // Ids come back as strings, "1" and "2" in insertion order.
        assertEquals("1", notes.get(0).note_id);
        assertEquals("first", notes.get(0).note_title);
        assertEquals("a", notes.get(0).note_description);
        assertEquals("01/03/2024", notes.get(0).note_date);
        assertEquals("2", notes.get(1).note_id);
        assertEquals("second", notes.get(1).note_title);

        // Update and delete take those string ids: row 1 is rewritten and row 2 removed.
        db.updatenotes("1", "new", "c", "02/03/2024");
        db.deletenote("2");
        notes = db.getnotes();
        assertEquals(1, notes.size());
        assertEquals("1", notes.get(0).note_id);
        assertEquals("new", notes.get(0).note_title);
        assertEquals("c", notes.get(0).note_description);
        assertEquals("02/03/2024", notes.get(0).note_date);
    }

    @Test
    public void calendarAddReadAndDeleteByRowNumber() {
        visit(2, "Acme");
        visit(7, "Beta");
        List<exhdata> cal = db.getcal();
        assertEquals(2, cal.size());
        exhdata v = cal.get(0);
        // id is the row number and ex_id the stored exhibitor value, and the two are checked
        // separately.
        assertEquals(1, v.id);
        assertEquals(2, v.ex_id);
        assertEquals("Acme|H1|S2|05/03/2024|10:30|Gate|d|f", v.name + "|" + v.hall + "|" + v.stall
                + "|" + v.date + "|" + v.time + "|" + v.location + "|" + v.display + "|" + v.final_time);
        assertEquals(2, cal.get(1).id);
        assertEquals(7, cal.get(1).ex_id);

        // Argument 2 matches both Acme's ex_id and Beta's row id. Beta is gone afterwards, which
        // shows deletecal removes by row id.
        db.deletecal(2);
        cal = db.getcal();
        assertEquals(1, cal.size());
        assertEquals("Acme", cal.get(0).name);
    }

    @Test
    public void newsAddReadAndClear() {
        HomeBean b = new HomeBean();
        b.news_id = "n1";
        b.news_title = "Letter";
        // Stored as bytes and read back by getImage_sq, then compared element by element.
        b.news_image = new byte[]{1, 2, 3};
        b.news_date = "2024-03-05";
        db.addnews(b);
        List<NewsLetter> news = db.getnews();
        assertEquals(1, news.size());
        assertEquals("n1", news.get(0).getId());
        assertEquals("Letter", news.get(0).getTitle());
        assertArrayEquals(new byte[]{1, 2, 3}, news.get(0).getImage_sq());
        assertEquals("2024-03-05", news.get(0).getModified_on());

        // deletenews is expected to return true here, and the table to read back empty.
        assertTrue(db.deletenews());
        assertTrue(db.getnews().isEmpty());
    }
}
