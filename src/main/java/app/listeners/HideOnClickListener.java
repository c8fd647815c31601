/*
 * Click listener that hides one given layout by setting it to GONE; the activity argument is
 * accepted but not kept.
 */
package app.listeners;

import android.view.View;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.ProgressNotesActivity;

public class HideOnClickListener implements View.OnClickListener {

    private final ScaleLinearLayout layout;

    public HideOnClickListener(ProgressNotesActivity activity, ScaleLinearLayout layout) {
        // Only the layout is stored; the layout passed here is the one hidden on click.
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        layout.setVisibility(View.GONE);
    }
}
