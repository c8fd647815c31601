/*
 * On each click, calls undo on the sticker view held by MentalStateActivity. The view's own
 * history decides what is reverted.
 */
package app.listeners;

import android.view.View;

import com.valnozo.totality.MentalStateActivity;

public class MentalStateUndoClickListener implements View.OnClickListener {
    private final MentalStateActivity activity;

    public MentalStateUndoClickListener(MentalStateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sticker_view.undo();
    }
}
