/*
 * Checks that a token refresh registers the device with the server. A NewsServer runs on a free
 * local port around each test, and the app's server URL preference points at it before the
 * refresh, so the server then holds the registration under the device's ANDROID_ID.
 */
package com.selrevo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.os.Looper;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;
import com.selrevo.apicall.Api_Call;
import com.selrevo.utilities.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import newsserver.NewsServer;

@RunWith(RobolectricTestRunner.class)
public class MyInstanceIDListenerServiceTest {

    private NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = NewsServer.start(0, new File("stubs/server/data"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tokenRefreshRegistersDeviceAndTokenAtServer() throws Exception {
        MyInstanceIDListenerService service = Robolectric.setupService(MyInstanceIDListenerService.class);
        SharedPreferencesManager.writeString(service, Api_Call.SERVER_URL_KEY, server.url());
        ContentResolver resolver = service.getContentResolver();
        // Robolectric may have no ANDROID_ID; setting a fixed one gives the server a known key.
        if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        String androidId = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);

        service.onTokenRefresh();
        // Registration finishes asynchronously, so this polls up to 250 times with 20 ms sleeps,
        // about five seconds, idling the main looper so that posted callbacks can run.
        for (int i = 0; i < 250 && server.tokenOf(androidId) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(FirebaseInstanceId.getInstance().getToken(), server.tokenOf(androidId));
        assertEquals("ANDROID", server.deviceTypeOf(androidId));
    }
}
