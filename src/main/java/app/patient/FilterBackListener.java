/*
 * Closes the filter fragment by dismissing it when the view this listener is attached to is
 * clicked.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.FilterFragment;

public class FilterBackListener implements View.OnClickListener {
    public final FilterFragment fragment;

    public FilterBackListener(FilterFragment f) {
        this.fragment = f;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
