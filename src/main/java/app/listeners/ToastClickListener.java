/*
 * Click handler bound to a fixed message when it is built; each click shows that message as a
 * short toast over ConceptualImageActivity.
 */
package app.listeners;

import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.ConceptualImageActivity;

public class ToastClickListener implements View.OnClickListener {
    public final ConceptualImageActivity activity;
    public final String message;

    public ToastClickListener(ConceptualImageActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        AppHelper.showShortToast(activity, message);
    }
}
