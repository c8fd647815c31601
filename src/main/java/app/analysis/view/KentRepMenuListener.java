package app.analysis.view;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import app.util.AppHelper;
import e.b.k.j_2;
import e.b.p.o0;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.KentRepAdapter;
import com.valnozo.totality.modal.KentRep;

public class KentRepMenuListener implements View.OnClickListener {

    public final KentRepAdapter adapter;
    public final PropertyViewHolder holder;
    public final KentRep rep;

    public KentRepMenuListener(KentRepAdapter adapter, PropertyViewHolder holder, KentRep rep) {
        this.adapter = adapter;
        this.holder = holder;
        this.rep = rep;
    }

    @Override
    public void onClick(View v) {
        final o0 popupMenu = new o0(adapter.context, holder.moreIcon);
        popupMenu.a().inflate(R.menu.kent_menu, popupMenu.b);
        popupMenu.d = new o0.b_2() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.remove) {

                    // 1. Instantiate an AlertDialog.Builder with its constructor
                    j_2.a builder = new j_2.a(adapter.context);

                    builder.a.h = "Are you sure, you want to remove this Repertory ?";
                    builder.a.f = "Remove Repertory !";
                    builder.a.o = false;
                    builder.a.i = "Yes";
                    builder.a.j = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int id) {
                                    // User clicked OK button; close the popup menu, then delete the repertory
                                    popupMenu.c.a();

                                    final b.k.c.o.e_2 dbReference = AppHelper
                                            .getKentRepRef(adapter.context)
                                            .o(adapter.category).o(rep.getKr_id());
                                    dbReference.u(null, b.k.a.c.c0.d_2.v(dbReference.b_5, null),
                                            new b.k.c.o.e_2.b_2() {
                                                @Override
                                                public void a(b.k.c.o.c databaseError, b.k.c.o.e_2 databaseReference) {
                                                    AppHelper.showShortToast(adapter.context, "Repertory Removed !");
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                            };
                    builder.a.k = "No";
                    builder.a.l = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // User cancelled the dialog
                                    dialog.cancel();
                                }
                            };

                    builder.a().show();
                }
                return true;
            }
        };
        popupMenu.b();
    }
}
