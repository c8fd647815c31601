/*
 * Toggles the sticker view's locked flag, redraws the view and sets the button label to the action
 * the next click will perform.
 */
package app.listeners;

import android.view.View;

import com.valnozo.totality.MentalStateActivity;

public class LockToggleListener implements View.OnClickListener {

    public final MentalStateActivity activity;

    @Override
    public void onClick(View v) {
        if (activity.sticker_view.locked) {
            activity.sticker_view.locked = false;
            // invalidate forces a redraw so the new lock state shows at once.
            activity.sticker_view.invalidate();
            activity.btn_lock.setText("Lock");
            return;
        }
        activity.sticker_view.locked = true;
        activity.sticker_view.invalidate();
        activity.btn_lock.setText("Unlock");
    }

    public LockToggleListener(MentalStateActivity activity) {
        this.activity = activity;
    }
}
