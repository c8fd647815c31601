package app.listeners;

import app.util.AppHelper;

import com.valnozo.totality.DiseaseActivity;

public class DiseaseSaveCallback implements b.k.a.b.k.d_2<Void> {

    public final DiseaseActivity activity;

    public DiseaseSaveCallback(DiseaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.k.a.b.k.i_2<Void> task) {
        AppHelper.showShortToast(activity, "updated !");
        activity.finish();
    }
}
