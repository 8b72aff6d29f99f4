/*
 * Checks small static utilities by their results: Helper's date ordering and email checks,
 * SharedPreferencesManager's typed round trips and its fallbacks for a null context, and the
 * shared HTTP client from Http.
 */
package com.selrevo.utilities;

import static org.junit.Assert.*;

import android.content.Context;

import com.selrevo.task.Http;

import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void checkDatesAndEmail() {
        String f = "dd/MM/yyyy";
        // CheckDates is true when the first date is on or before the second, and false, not an
        // exception, for text that does not parse.
        assertTrue(Helper.CheckDates("04/03/2024", "05/03/2024", f));
        assertTrue(Helper.CheckDates("05/03/2024", "05/03/2024", f));
        assertFalse(Helper.CheckDates("06/03/2024", "05/03/2024", f));
        assertFalse(Helper.CheckDates("soon", "05/03/2024", f));
        assertFalse(Helper.isValidEmail(""));
        assertFalse(Helper.isValidEmail("a@b@"));
        assertTrue(Helper.isValidEmail("visitor@example.com"));
    }

    @Test
    public void preferencesKeepEachTypeAndNullContextGivesDefault() {
        Context c = RuntimeEnvironment.getApplication();
        // Each write with a real context reports true, and each type reads back as it was written.
        assertTrue(SharedPreferencesManager.writeString(c, "s", "v"));
        assertTrue(SharedPreferencesManager.writeInt(c, "i", 7));
        assertTrue(SharedPreferencesManager.writeBoolean(c, "b", true));
        assertTrue(SharedPreferencesManager.writeLong(c, "l", 9L));
        assertTrue(SharedPreferencesManager.writeFloat(c, "f", 1.5f));
        assertEquals("v", SharedPreferencesManager.getString(c, "s", "d"));
        assertEquals(7, SharedPreferencesManager.getInt(c, "i", 0));
        assertTrue(SharedPreferencesManager.getBoolean(c, "b", false));
        assertEquals(9L, SharedPreferencesManager.getLong(c, "l", 0L));
        assertEquals(1.5f, SharedPreferencesManager.getFloat(c, "f", 0f), 0f);

        // With a null context, writes report false and reads give back the default passed in,
        // without throwing.
        assertFalse(SharedPreferencesManager.writeString(null, "s", "x"));
        assertEquals("d", SharedPreferencesManager.getString(null, "s", "d"));
        assertEquals(3, SharedPreferencesManager.getInt(null, "i", 3));
        // False is also the default passed here, so this line shows only that no exception is
        // thrown.
        assertFalse(SharedPreferencesManager.getBoolean(null, "b", false));
        assertEquals(4L, SharedPreferencesManager.getLong(null, "l", 4L));
        assertEquals(2f, SharedPreferencesManager.getFloat(null, "f", 2f), 0f);
    }

    @Test
    public void httpGivesOneSharedThreadSafeClientWithRfc2109Cookies() {
        DefaultHttpClient client = Http.getInstance();
        // Repeated calls give the same instance.
        assertSame(client, Http.getInstance());
        assertEquals(CookiePolicy.RFC_2109, client.getParams().getParameter(ClientPNames.COOKIE_POLICY));
        // This connection manager lets the one shared client serve several threads.
        assertTrue(client.getConnectionManager() instanceof ThreadSafeClientConnManager);
    }
}
