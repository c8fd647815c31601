/*
 * Click handler that hides one given layout by setting it to GONE, so it also stops taking space
 * in its parent.
 */
package app.listeners;

import android.view.View;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.ProgressNotesActivity;

public class HideLayoutClickListener implements View.OnClickListener {
    public final ScaleLinearLayout layout;

    public HideLayoutClickListener(ProgressNotesActivity activity, ScaleLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setVisibility(View.GONE);
    }
}
