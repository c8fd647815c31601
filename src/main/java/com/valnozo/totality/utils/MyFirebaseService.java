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

import b.k.a.b.k.d_2;
import b.k.a.b.k.i0;
import b.k.a.b.k.k_2;
import b.k.c.u.t;
import b.k.c.y.b_2;

import com.valnozo.totality.R;
import com.valnozo.totality.SplashActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;

import e.e.a;
import e.h.e.i_2;

import java.util.Map;

public class MyFirebaseService extends FirebaseMessagingService
{

    @Override
    public void e(b_2 remoteMessage) {
        SharedPreferences pref = getSharedPreferences("login_info",MODE_PRIVATE);
        int usertype = pref.getInt("usertype", -1);

        // Build the data map from the message extras, skipping the reserved keys
        if (remoteMessage.d == null) {
            Bundle extras = remoteMessage.c;
            a<String, String> data = new a<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    String stringValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        data.put(key, stringValue);
                    }
                }
            }
            remoteMessage.d = data;
        }
        Map<String, String> messageData = remoteMessage.d;

        String title = messageData.get("body");
        String message = messageData.get("title");

        Intent intent = new Intent(this.getApplicationContext(), SplashActivity.class);

        PendingIntent pendingIntent = PendingIntent.getActivity
                (this.getApplicationContext(), 101, intent, 0);

        NotificationManager notificationManager = (NotificationManager) this.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build();

            NotificationChannel mChannel = new NotificationChannel(
                    "222", "my_channel", NotificationManager.IMPORTANCE_HIGH);


            notificationManager.createNotificationChannel(mChannel);
        }


        i_2 b = new i_2(this.getApplicationContext(),"222");

        b.e(message);
        b.c(true);
        b.f(BitmapFactory.decodeResource(getResources(), R.drawable.logo_new));
        b.t.icon = R.drawable.logo_new;
        b.d(title);

        b.f = pendingIntent;

        b.i = Notification.PRIORITY_HIGH;

        notificationManager.notify(101, b.a());

    }

    @Override
    public void g(String token) {

        FirebaseInstanceId instanceId = FirebaseInstanceId.a();
        b.k.a.b.k.i_2<b.k.c.u.a> task = instanceId.b(t.c(instanceId.b_5), "*");
        d_2<b.k.c.u.a> listener = new d_2<b.k.c.u.a>() {

            @Override
            public void a(b.k.a.b.k.i_2<b.k.c.u.a> completedTask) {

                if (!completedTask.r()) {
                    Log.w("getInstanceId failed", completedTask.m());
                    return;
                }
                Log.e("My Token", completedTask.n().a());
            }
        };
        i0<b.k.c.u.a> taskImpl = (i0<b.k.c.u.a>) task;
        taskImpl.d(k_2.a, listener);
    }
}
