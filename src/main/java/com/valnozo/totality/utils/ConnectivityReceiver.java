/*
 * Reacts to connectivity broadcasts by checking whether any network is connected or connecting,
 * and, when offline, shows a short "No Internet Connection" snackbar on the toolbar of the screen
 * held in the static listener. Screens register by assigning themselves to the static field; it
 * must hold a BaseConnectivityActivity for the cast to work.
 */
package com.valnozo.totality.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.listeners.BaseConnectivityActivity;
import app.listeners.SnackbarDismissListener;

import com.valnozo.totality.R;
import com.google.android.material.snackbar.Snackbar;

public class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Shared by every broadcast; null means no screen is registered, so nothing is shown.
     */
    public static ConnectivityListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no network at all, so it counts as disconnected.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();

        // Copied once so the null check and the cast see the same object even if the static field
        // is reassigned meanwhile.
        ConnectivityListener currentListener = listener;
        if (currentListener != null) {
            BaseConnectivityActivity activity = (BaseConnectivityActivity) currentListener;
            Log.w("jordan", "internet - " + isConnected);
            if (!isConnected) {
                // Any exception from finding the toolbar or showing the snackbar is printed and
                // swallowed, so the broadcast never crashes.
                try {
                    Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.toolbar), "No Internet Connection", Snackbar.LENGTH_SHORT);
                    snackbar.setAction("Dismiss", new SnackbarDismissListener(activity, snackbar));
                    snackbar.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Marker interface with no methods; it only types the static listener field.
     */
    public interface ConnectivityListener {
    }
}
