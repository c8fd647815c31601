package app.patient;

import app.util.AppHelper;

import b.k.a.b.k.d_2;
import b.k.a.b.k.i_2;

import com.valnozo.totality.fragment.LifeSpaceFragment;

public class SocietySaveListener implements d_2<Void> {

    public final LifeSpaceFragment fragment;

    public SocietySaveListener(LifeSpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(i_2<Void> task) {
        AppHelper.showShortToast(fragment.context, "society saved !");
    }
}
