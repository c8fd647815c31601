/*
 * On click, builds and shows a fresh text-input dialog that cannot be cancelled. Its close icon
 * dismisses it through DialogDismissListener. Its add button passes the EditText and the dialog to
 * MentalStateTextListener, which reads the entered text.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.valnozo.totality.MentalStateActivity;
import com.valnozo.totality.R;

public class InputDialogClickListener implements View.OnClickListener {
    private final MentalStateActivity activity;

    public InputDialogClickListener(MentalStateActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.input_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView)
                .setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();

        // Each click inflates new views and a new dialog, so nothing is shared between dialogs
        // opened by separate clicks.
        EditText text = (EditText) dialogView.findViewById(R.id.et_text);
        ((ImageView) dialogView.findViewById(R.id.iv_close))
                .setOnClickListener(new DialogDismissListener(activity, dialog));
        ((Button) dialogView.findViewById(R.id.btn_add_text))
                .setOnClickListener(new MentalStateTextListener(activity, text, dialog));
    }
}
