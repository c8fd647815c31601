package app.listeners;

import android.view.View;

import com.valnozo.totality.MentalStateActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final e.b.k.j_2 dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DialogDismissListener(MentalStateActivity activity, e.b.k.j_2 dialog) {
        this.dialog = dialog;
    }
}
