package app.analysis.view;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import app.util.AppHelper;
import e.b.p.o0;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.ShareWithHolder;
import com.valnozo.totality.modal.ShareWith;

public class ShareWithMenuListener implements View.OnClickListener {

    public final ShareWithHolder holder;
    public final Context context;
    public final String caseKey;
    public final ShareWith shareWith;

    public ShareWithMenuListener(ShareWithHolder holder, Context context, String caseKey, ShareWith shareWith) {
        this.holder = holder;
        this.context = context;
        this.caseKey = caseKey;
        this.shareWith = shareWith;
    }

    @Override
    public void onClick(View v) {
        final o0 popupMenu = new o0(context, holder.iv_more);
        popupMenu.a().inflate(R.menu.share_with_menu, popupMenu.b);
        popupMenu.d = new o0.b_2() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.remove_access)
                    AppHelper.patientsRef.o(caseKey).o("shareWith")
                            .o(shareWith.getShareWith()).s().c(new b.k.a.b.k.d_2<Void>() {
                        @Override
                        public void a(b.k.a.b.k.i_2<Void> task) {
                            Context context1 = context;
                            if (task.r()) {
                                AppHelper.showShortToast(context1, "Access removed !");
                            } else
                                AppHelper.showShortToast(context1, "Access remove fail !");
                        }
                    });
                return true;
            }
        };
        popupMenu.b();
    }
}
