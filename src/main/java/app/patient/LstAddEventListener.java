package app.patient;

import android.view.View;

import app.text.Strings;
import app.util.AppHelper;

import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.LST;

public class LstAddEventListener implements View.OnClickListener {
    public final LSTFragment fragment;

    public LstAddEventListener(LSTFragment lstFragment) {
        this.fragment = lstFragment;
    }

    @Override
    public void onClick(View view) {
        LSTFragment currentFragment = this.fragment;
        // in this mode only a single event may be listed
        if (!currentFragment.pendingRefresh || currentFragment.adapter.l() != 1) {
            if (!Strings.isEmptyText(this.fragment.et_title)) {
                LSTFragment titleFragment = this.fragment;
                b.k.c.o.e_2 newRef = titleFragment.presenter.e().r();
                newRef.u(new LST.LstData("", titleFragment.et_title.getText().toString(), "", ""), b.k.a.c.c0.d_2.v(newRef.b_5, null), null).c(new b.k.a.b.k.d_2<Void>() {
                    @Override
                    public void a(b.k.a.b.k.i_2<Void> task) {
                        if (task.r()) {
                            AppHelper.showShortToast(LstAddEventListener.this.fragment.context, "New data added");
                            LstAddEventListener.this.fragment.et_title.setText("");
                        }
                    }
                });
                return;
            }
            AppHelper.showShortToast(this.fragment.context, "Please enter title first.");
            return;
        }
        AppHelper.showShortToast(this.fragment.context, "Can't add more than one event.");
    }
}
