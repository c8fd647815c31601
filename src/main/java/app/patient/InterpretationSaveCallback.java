package app.patient;

import app.util.AppHelper;

import com.valnozo.totality.fragment.InterpretationFragment;

public class InterpretationSaveCallback implements b.k.a.b.k.d_2<Void> {
    public final InterpretationFragment fragment;

    public InterpretationSaveCallback(InterpretationFragment interpretationFragment) {
        this.fragment = interpretationFragment;
    }

    @Override
    public void a(b.k.a.b.k.i_2<Void> task) {
        AppHelper.showShortToast(this.fragment.context, "saved !");
    }
}
