/*
 * Turns each incoming Firebase data message into a system notification. It reads type, title and
 * body from the data map. A "newsletter" type opens NewsActivity with the newsletter fields as
 * extras, and any other type opens MainActivity. AppConstant.totalnoti is incremented once per
 * message and serves as both the PendingIntent request code and the notification id, so each
 * message gets its own notification and tap action instead of replacing the previous one. Only the
 * title is shown as notification text; the body appears only in the log line. getBitmapFromURL is
 * a standalone blocking download helper.
 */
package com.selrevo.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selrevo.R;
import com.selrevo.activities.MainActivity;
import com.selrevo.activities.NewsActivity;
import com.selrevo.utilities.AppConstant;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyFcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyFcmListenerService";
    Bitmap image;

    /**
     * Opens an HTTP connection, decodes the response stream into a Bitmap and closes the stream
     * and connection. Returns null on IOException, or when the data cannot be decoded. Because it
     * blocks on the network, Android forbids calling it on the main thread.
     */
    public static Bitmap getBitmapFromURL(String src) {
        Bitmap bitmap;
        try {
            URL url = new URL(src);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();

        } catch (IOException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Incremented before use so that this message's request code and notification id differ
        // from the previous message's.
        AppConstant.totalnoti++;
        Intent notificationIntent = null;
        // Missing keys come back as null from the data map.
        String  msg_type=remoteMessage.getData().get("type");
        String msg=remoteMessage.getData().get("body");
        String msg_title=remoteMessage.getData().get("title");


        Log.v(TAG, msg_type+" "+msg_title+" "+msg);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);


        // Calling equalsIgnoreCase on the literal means a null type does not throw; null or any
        // other value takes the MainActivity branch.
        if("newsletter".equalsIgnoreCase(msg_type))
        {
            String img_url=remoteMessage.getData().get("thumb_url");
            String id=remoteMessage.getData().get("id");
            String file_url=remoteMessage.getData().get("file_url");
            String modified_on=remoteMessage.getData().get("modified_on");




            // NEW_TASK is set because the activity is started from outside any activity. The
            // extras pass the newsletter fields along, with "from" set to "notification".
            notificationIntent = new Intent(this, NewsActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationIntent.putExtra("from", "notification");
            notificationIntent.putExtra("title",msg_title);
            notificationIntent.putExtra("id",id);
            notificationIntent.putExtra("modified_on",modified_on);
            notificationIntent.putExtra("image", img_url);
            notificationIntent.putExtra("file_url", file_url);

        }

        else
        {

            notificationIntent = new Intent(this, MainActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        }


        // The distinct request code keeps this PendingIntent separate from earlier ones, so one
        // newsletter's extras do not overwrite another's. FLAG_UPDATE_CURRENT refreshes the extras
        // if a matching intent already exists.
        PendingIntent pendingIntent=PendingIntent.getActivity(this,AppConstant.totalnoti,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // From Lollipop on, the system draws small icons using only their alpha channel, so newer
        // versions get a separate drawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)notificationBuilder.setSmallIcon(R.drawable.p);
        else  notificationBuilder.setSmallIcon(R.drawable.logo);

        Bitmap icon = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.logo);

        notificationBuilder.setContentTitle(msg_title);
                notificationBuilder.setLargeIcon(icon);
        // The notification is dismissed when the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Uses the same counter value as the request code, so each message posts a new
        // notification rather than updating an existing one.
        notificationManager.notify(AppConstant.totalnoti, notificationBuilder.build());

    }
}
