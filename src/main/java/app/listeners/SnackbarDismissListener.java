/*
 * Action handler that dismisses the snackbar it was given; the activity argument is accepted but
 * not stored.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarDismissListener implements View.OnClickListener {
    public final Snackbar snackbar;

    @Override
    public void onClick(View v) {
        snackbar.dismiss();
    }

    public SnackbarDismissListener(BaseConnectivityActivity activity, Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
