/*
 * Closes the given dialog when the view it is attached to is clicked. The activity argument is
 * accepted but not stored.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valnozo.totality.EETActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    private final AlertDialog dialog;

    public DismissDialogClickListener(EETActivity activity, AlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
