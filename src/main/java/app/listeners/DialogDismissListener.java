/*
 * Click handler that only dismisses the dialog it was built with; the activity argument is
 * accepted but not kept.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.valnozo.totality.MentalStateActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DialogDismissListener(MentalStateActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }
}
