/*
 * Sends three data-only messages through the listener service and checks the notifications posted
 * to Robolectric's shadow NotificationManager. AppConstant.totalnoti is a static counter: each
 * message raises it by one, and the new value becomes that notification's id, so the ids are
 * worked out from its value before the first message. A newsletter message copies its fields into
 * an intent for NewsActivity marked as coming from a notification; a message of type event, or
 * with no type, opens MainActivity.
 */
package com.selrevo.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.selrevo.activities.MainActivity;
import com.selrevo.activities.NewsActivity;
import com.selrevo.utilities.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceTest {

    @Test
    public void newsletterNoticeOpensNewsAndOtherTypesOpenHomeEachUnderOwnId() {
        MyFcmListenerService service = Robolectric.setupService(MyFcmListenerService.class);
        // Other tests in the same process may already have raised the counter; if it starts at 5,
        // the ids are 6, 7 and 8, and it ends at 8.
        int first = AppConstant.totalnoti + 1;
        Map<String, String> data = new HashMap<>();
        data.put("type", "newsletter");
        data.put("title", "News 4");
        data.put("id", "4");
        data.put("thumb_url", "http://127.0.0.1/t.png");
        data.put("file_url", "http://127.0.0.1/n4.html");
        data.put("modified_on", "2024-04-01 08:00:00");
        service.onMessageReceived(new RemoteMessage(data));
        Map<String, String> other = new HashMap<>();
        other.put("type", "event");
        other.put("title", "Hall opens");
        service.onMessageReceived(new RemoteMessage(other));
        // Sending the same map without type covers the missing-type case.
        other.remove("type");
        service.onMessageReceived(new RemoteMessage(other));

        assertEquals(first + 2, AppConstant.totalnoti);
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Three distinct ids mean no message replaced another.
        assertEquals(3, shadowOf(nm).getAllNotifications().size());
        Notification news = shadowOf(nm).getNotification(first);
        assertEquals("News 4", news.extras.getString(Notification.EXTRA_TITLE));
        // This is the intent that the notification's PendingIntent was built from.
        Intent open = shadowOf(news.contentIntent).getSavedIntent();
        assertEquals(NewsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("notification", open.getStringExtra("from"));
        assertEquals("News 4", open.getStringExtra("title"));
        assertEquals("4", open.getStringExtra("id"));
        assertEquals("http://127.0.0.1/t.png", open.getStringExtra("image"));
        assertEquals("http://127.0.0.1/n4.html", open.getStringExtra("file_url"));
        assertEquals("2024-04-01 08:00:00", open.getStringExtra("modified_on"));
        Notification home = shadowOf(nm).getNotification(first + 1);
        assertEquals("Hall opens", home.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MainActivity.class.getName(),
                shadowOf(home.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(),
                shadowOf(shadowOf(nm).getNotification(first + 2).contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
