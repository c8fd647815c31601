/*
 * Robolectric tests for two paths outside the screens. A data-only FCM message handled by
 * MyFirebaseService must post notification 101 on channel 222, carrying the message's title and
 * body and opening SplashActivity. A connectivity-change broadcast sent while no network is active
 * must put the notice text into the open HTWActivity window.
 */
package com.valnozo.totality;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;
import com.valnozo.totality.utils.MyFirebaseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Outside the screens: the FCM notification that opens the app and the "No Internet Connection" notice. */
@RunWith(RobolectricTestRunner.class)
public class NotificationAndConnectivityTest {

    @Test
    public void aPushMessageShowsANotificationThatOpensTheApp() {
        // The title and body travel as data keys in the Bundle, not as a notification payload.
        Bundle data = new Bundle();
        data.putString("title", "Case shared");
        data.putString("body", "Asha was shared with you");
        Robolectric.setupService(MyFirebaseService.class).onMessageReceived(new RemoteMessage(data));

        Context app = RuntimeEnvironment.getApplication();
        // Looks the notification up by id 101. If nothing was posted under that id, the next line
        // fails.
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(101);
        assertEquals("222", notification.getChannelId());
        assertEquals("Case shared", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Asha was shared with you", notification.extras.getString(Notification.EXTRA_TEXT));
        // Reads the Intent saved in the notification's content PendingIntent to check which
        // activity it starts.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void losingTheConnectionShowsANoticeOnTheOpenScreen() {
        TestSupport.openPatient("pNet", "Asha", false);
        HTWActivity screen = TestSupport.start(HTWActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        // A null active network makes the ConnectivityManager report no connection before the
        // broadcast is sent.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        TestSupport.idle();

        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the string, ignoring case, anywhere
        // under the decor view.
        screen.getWindow().getDecorView().findViewsWithText(found, "No Internet Connection", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
    }
}
