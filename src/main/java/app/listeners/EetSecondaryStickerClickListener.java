/*
 * On each click, calls undo on the sticker view held by EETActivity. The view's own history
 * decides what is reverted.
 */
package app.listeners;

import android.view.View;

import com.valnozo.totality.EETActivity;

public class EetSecondaryStickerClickListener implements View.OnClickListener {
    private final EETActivity activity;

    public EetSecondaryStickerClickListener(EETActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sticker_view.undo();
    }
}
