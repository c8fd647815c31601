package app.listeners;

import app.util.AppHelper;

import b.k.a.b.k.OnCompleteListener;
import b.k.a.b.k.Task;

import com.valnozo.totality.LSTActivity;

public class NewEventSaveListener implements OnCompleteListener<Void> {
    public final LSTActivity activity;

    public NewEventSaveListener(LSTActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Void> task) {
        AppHelper.showShortToast(activity, "New event added !");
        LSTActivity.resetTable(activity);
    }
}
