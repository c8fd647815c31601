/*
 * Turns incoming push data messages into a high-priority notification that opens SplashActivity,
 * using the "title" and "body" entries of the data map. On Android O and later it first creates
 * channel "222", which the builder then targets. Every notification uses id 101, so a new message
 * replaces the previous one. When a new token is issued, it fetches the instance ID asynchronously
 * and logs the token or the failure.
 */
package com.valnozo.totality.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;

import com.valnozo.totality.R;
import com.valnozo.totality.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;

import java.util.Map;

public class MyFirebaseService extends FirebaseMessagingService
{

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        SharedPreferences pref = getSharedPreferences("login_info",MODE_PRIVATE);
        // Defaults to -1 when no user type has been stored.
        int usertype = pref.getInt("usertype", -1);

        Map<String, String> messageData = remoteMessage.getData();

        // A missing key yields null, and the notification is still posted without that text.
        String body = messageData.get("body");
        String title = messageData.get("title");

        Intent intent = new Intent(this.getApplicationContext(), SplashActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity
                (this.getApplicationContext(), 101, intent, 0);

        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26. Re-creating an existing id does not reset
        // the importance the user has chosen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            NotificationChannel mChannel = new NotificationChannel(
                    "222", "my_channel", NotificationManager.IMPORTANCE_HIGH);


            notificationManager.createNotificationChannel(mChannel);
        }


        // The channel id must match the one created above; older versions ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.getApplicationContext(),"222");

        builder.setContentTitle(title);
        builder.setAutoCancel(true);
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.logo_new));
        builder.setSmallIcon(R.drawable.logo_new);
        builder.setContentText(body);

        builder.setContentIntent(pendingIntent);

        // Only affects devices before Android O; newer versions use the channel's importance
        // instead.
        builder.setPriority(Notification.PRIORITY_HIGH);

        // The fixed id 101 makes each new message overwrite the last notification instead of
        // stacking.
        notificationManager.notify(101, builder.build());

    }

    @Override
    public void onNewToken(String token) {

        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        Task<InstanceIdResult> task = instanceId.getInstanceId();
        OnCompleteListener<InstanceIdResult> listener = new OnCompleteListener<InstanceIdResult>() {

            @Override
            public void onComplete(Task<InstanceIdResult> completedTask) {

                // Returns before getResult, which throws on a failed task.
                if (!completedTask.isSuccessful()) {
                    Log.w("getInstanceId failed", completedTask.getException());
                    return;
                }
                Log.e("My Token", completedTask.getResult().getToken());
            }
        };
        task.addOnCompleteListener(listener);
    }
}
