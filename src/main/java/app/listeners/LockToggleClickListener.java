/*
 * Flips the sticker view's locked flag on each click and relabels the lock button to name the next
 * action: "Unlock" once locked, "Lock" once unlocked.
 */
package app.listeners;

import android.view.View;

import com.valnozo.totality.EETActivity;

public class LockToggleClickListener implements View.OnClickListener {
    private final EETActivity activity;

    public LockToggleClickListener(EETActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.sticker_view.locked) {
            activity.sticker_view.locked = true;
            // invalidate() requests a redraw so the view shows the new locked state.
            activity.sticker_view.invalidate();
            activity.btn_lock.setText("Unlock");
        } else {
            activity.sticker_view.locked = false;
            activity.sticker_view.invalidate();
            activity.btn_lock.setText("Lock");
        }
    }
}
