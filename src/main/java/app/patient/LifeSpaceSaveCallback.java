package app.patient;

import app.util.AppHelper;

import com.valnozo.totality.fragment.LifeSpaceFragment;

public class LifeSpaceSaveCallback implements b.k.a.b.k.d_2<Void> {
    public final LifeSpaceFragment fragment;

    public LifeSpaceSaveCallback(LifeSpaceFragment lifeSpaceFragment) {
        this.fragment = lifeSpaceFragment;
    }

    @Override
    public void a(b.k.a.b.k.i_2<Void> task) {
        AppHelper.showShortToast(this.fragment.context, "family saved !");
    }
}
