package app.listeners;

import app.util.AppHelper;

import com.valnozo.totality.AddSymptomsActivity;

public class SaveCompleteListener implements b.k.a.b.k.d_2<Void> {

    public final AddSymptomsActivity activity;

    public SaveCompleteListener(AddSymptomsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.k.a.b.k.i_2<Void> task) {
        AppHelper.showShortToast(activity, "Saved !");
    }
}
