package app.patient;

import android.util.Log;
import android.view.View;

import com.valnozo.totality.fragment.EETFragment;

import app.util.AppHelper;

public class EetSaveListener implements View.OnClickListener {
    public final EETFragment fragment;

    public EetSaveListener(EETFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String data = fragment.selection.c(",");
        Log.w("eetProblem", "data - "+data);
        AppHelper.getEetRef(fragment.context)
                .o(fragment.problemKey)
                .t(data)
                .c(new b.k.a.b.k.d_2<Void>() {
                    @Override
                    public void a(b.k.a.b.k.i_2<Void> task) {
                        fragment.callback.y(fragment.problemKey);
                        AppHelper.showShortToast(fragment.context, "Saved !");
                        fragment.close();
                    }
                });
    }
}
