/*
 * Click handler that asks the EET screen's sticker view to load a sticker and logs it under the
 * activity's tag.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.valnozo.totality.EETActivity;

public class LoadStickerClickListener implements View.OnClickListener {

    public final EETActivity activity;

    public LoadStickerClickListener(EETActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sticker_view.loadSticker();
        Log.d(activity.logTag, "loadSticker");
    }
}
