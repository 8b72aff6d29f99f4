/*
 * Runs the newsletter screen against a local NewsServer that serves files from stubs/server/data,
 * whose address is stored where Api_Call reads it. The load helper builds the activity and waits
 * for the list to fill, since the server reply arrives off the main thread. The tests cover a
 * normal fetch that also saves the news to the database, a fallback to saved news when the server
 * can't be reached, and a notification intent that shows one newsletter without a fetch.
 */
package com.selrevo.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.selrevo.Database.DBHelper;
import com.selrevo.Database.TestDb;
import com.selrevo.R;
import com.selrevo.apicall.Api_Call;
import com.selrevo.model.NewsLetter;
import com.selrevo.utilities.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {
    /**
     * The three newsletters the stub data holds, in the order the list shows them.
     */
    private static final List<String> TITLES = Arrays.asList("Newsletter 1", "Newsletter 2", "Newsletter 3");
    /**
     * Dates as rows show them, while stored rows keep the full modified_on; for example 2024-03-20
     * 16:45:00 shows as Wed, 20 Mar 2024.
     */
    private static final List<String> DATES = Arrays.asList("Fri, 5 Jan 2024", "Mon, 12 Feb 2024", "Wed, 20 Mar 2024");
    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        TestDb.reset();
        // Port 0 lets the server take any free port, so url() must be read after start.
        server = NewsServer.start(0, new File("stubs/server/data"));
        // Points the app at this server before any activity is built.
        SharedPreferencesManager.writeString(RuntimeEnvironment.getApplication(), Api_Call.SERVER_URL_KEY, server.url());
    }

    @After
    public void tearDown() {
        // Stops the server after every test so that no test reuses another test's server.
        server.stop();
    }

    private NewsActivity load(Intent intent) throws InterruptedException {
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Polls for up to 250 rounds of 20 ms, about 5 s, and idles the main looper each round so
        // a reply posted from a background thread is delivered; it returns once any row shows, or
        // at the limit with an empty list.
        for (int i = 0; i < 250 && rv.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    /**
     * Collects the text of view id in each laid-out row, in list order.
     */
    private List<String> rows(NewsActivity activity, int id) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            texts.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }

    @Test
    public void showsServerNewsSavesThemAndTapOpensFileUrl() throws Exception {
        NewsActivity activity = load(new Intent());
        assertEquals(TITLES, rows(activity, R.id.title));
        assertEquals(DATES, rows(activity, R.id.date));
        // A dialog was shown during the fetch and must be closed once the list is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        DBHelper db = DBHelper.getInstance(activity);
        db.open();
        List<NewsLetter> saved = db.getnews();
        assertEquals(3, saved.size());
        assertEquals("Newsletter 3", saved.get(2).getTitle());
        // Saved rows keep the server's full modified_on timestamp, while the list shows only the
        // date.
        assertEquals("2024-03-20 16:45:00", saved.get(2).getModified_on());

        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1);
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // Down and up at row 1's centre go to the RecyclerView, the row's parent, so the list's
        // touch handling turns them into a tap.
        long t = SystemClock.uptimeMillis();
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The tap opens the file_url of row 1, Newsletter 2, as a VIEW intent.
        assertEquals(server.url() + "/files/newsletter2.html", view.getDataString());
    }

    @Test
    public void withoutServerShowsLastSavedNewsAndToast() throws Exception {
        // Two loads with the live server, so news is saved before the server address is changed.
        load(new Intent());
        load(new Intent());
        // Binding port 0 on loopback and then closing it gives a port with nothing listening, so
        // the next fetch fails to connect.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        SharedPreferencesManager.writeString(RuntimeEnvironment.getApplication(), Api_Call.SERVER_URL_KEY, "http://127.0.0.1:" + closed.getLocalPort());
        NewsActivity activity = load(new Intent());
        // The failed fetch shows a toast, and the list falls back to the news the database saved.
        assertEquals("Can't reach the server, showing saved news", ShadowToast.getTextOfLatestToast());
        assertEquals(TITLES, rows(activity, R.id.title));
        assertEquals(DATES, rows(activity, R.id.date));
    }

    @Test
    public void fromNoticeShowsThatNewsletterWithoutCallingServer() throws Exception {
        // Extras as a notification sends them; the list shows just this item, built from the
        // extras.
        Intent intent = new Intent().putExtra("from", "notification").putExtra("id", "9")
                .putExtra("title", "Notice news").putExtra("image", server.url() + "/files/thumb1.png")
                .putExtra("file_url", server.url() + "/files/newsletter1.html")
                .putExtra("modified_on", "2024-04-01 08:00:00");
        NewsActivity activity = load(intent);
        assertEquals(Arrays.asList("Notice news"), rows(activity, R.id.title));
        // A modified_on of 2024-04-01 08:00:00 shows as Mon, 1 Apr 2024.
        assertEquals(Arrays.asList("Mon, 1 Apr 2024"), rows(activity, R.id.date));
        // No dialog was ever shown, unlike the fetching path, where a dialog appears during the
        // fetch.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
