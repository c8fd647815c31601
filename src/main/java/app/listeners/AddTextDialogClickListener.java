/*
 * Shows a non-cancellable dialog, built from a custom input layout, for typing sticker text on the
 * EET screen. The close icon hands the dialog to DismissDialogClickListener, and the add button
 * hands the EditText and the dialog to EetStickerTextListener, which acts on the typed text.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.valnozo.totality.EETActivity;
import com.valnozo.totality.R;

public class AddTextDialogClickListener implements View.OnClickListener {

    public final EETActivity activity;

    public AddTextDialogClickListener(EETActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The layout is inflated with no parent, so the dialog, not a view group, decides its size
        // and placement.
        View view = LayoutInflater.from(activity).inflate(R.layout.input_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // custom input layout, dialog cannot be cancelled from outside
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();

        // The views are looked up in the inflated layout, not in the activity, because they belong
        // to the dialog's own view tree.
        EditText et_text = view.findViewById(R.id.et_text);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // Pressing the close icon is the only way to leave the dialog without adding text, since
        // setCancelable(false) turns off back-press and outside-tap dismissal.
        iv_close.setOnClickListener(new DismissDialogClickListener(activity, mAlertDialog));
        Button btn_add_text = view.findViewById(R.id.btn_add_text);
        btn_add_text.setOnClickListener(new EetStickerTextListener(activity, et_text, mAlertDialog));
    }
}
