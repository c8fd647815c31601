/*
 * Closes the life-space fragment by dismissing it when the view this listener is attached to is
 * clicked.
 */
package app.patient;

import android.view.View;

import com.valnozo.totality.fragment.LifeSpaceFragment;

public class LifeSpaceBackListener implements View.OnClickListener {
    public final LifeSpaceFragment fragment;

    public LifeSpaceBackListener(LifeSpaceFragment lifeSpaceFragment) {
        this.fragment = lifeSpaceFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.dismiss();
    }
}
