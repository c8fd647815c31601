package app.listeners;

import app.util.AppHelper;

import com.valnozo.totality.MainActivity;

public class MainSaveCallback implements b.k.a.b.k.d_2<Void> {

    public final MainActivity activity;

    public MainSaveCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.k.a.b.k.i_2<Void> task) {
        AppHelper.showShortToast(activity, "Evaluation Saved !");
    }
}
