/*
 * Confirm handler for the text dialog on the mental state screen. Non-empty input becomes a
 * centred TextSticker painted in the activity's text colour and added to the sticker view, after
 * which the dialog closes.
 */
package app.listeners;

import android.graphics.Color;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.sticker.TextSticker;
import app.text.Strings;
import app.util.AppHelper;

import com.valnozo.totality.MentalStateActivity;
import com.valnozo.totality.R;

public class MentalStateTextListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final MentalStateActivity activity;
    public final EditText text;

    @Override
    public void onClick(View v) {
        // Empty input only shows a toast; the dialog stays open.
        if (Strings.isEmptyText(text)) {
            AppHelper.showShortToast(activity, "Please fill text details first !");
        } else {
            String s = text.getText().toString();
            TextSticker textSticker = new TextSticker(activity);
            textSticker.setDrawable(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.sticker_transparent_background));
            textSticker.text = s;
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and some colour names, and throws
            // IllegalArgumentException for anything else.
            int parseColor = Color.parseColor(activity.textColor);
            textSticker.textPaint.setColor(parseColor);
            textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
            textSticker.resizeText();
            activity.sticker_view.addSticker(textSticker);
            // Dismissal comes last, so an exception while building the sticker leaves the dialog
            // on screen.
            dialog.dismiss();
        }
    }

    public MentalStateTextListener(MentalStateActivity activity, EditText text, AlertDialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }
}
