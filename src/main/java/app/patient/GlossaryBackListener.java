/*
 * Closes the glossary fragment by dismissing it when the view this listener is attached to is
 * clicked.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.GlossaryFragment;

public class GlossaryBackListener implements View.OnClickListener {
    public final GlossaryFragment fragment;

    public GlossaryBackListener(GlossaryFragment glossaryFragment) {
        this.fragment = glossaryFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
