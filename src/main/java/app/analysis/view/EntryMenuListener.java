package app.analysis.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import app.util.AppHelper;
import e.b.k.j_2;
import e.b.p.o0;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.adapter.EntryViewAdapter;
import com.valnozo.totality.adapter.EntryViewHolder;
import com.valnozo.totality.modal.Case;
import com.firebase.ui.database.FirebaseRecyclerAdapter;

public class EntryMenuListener implements View.OnClickListener {

    public final EntryViewAdapter adapter;
    public final Case caseItem;
    public final EntryViewHolder holder;
    public final int position;

    public EntryMenuListener(EntryViewAdapter adapter, Case caseItem, EntryViewHolder holder, int position) {
        this.adapter = adapter;
        this.caseItem = caseItem;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (caseItem != null) {
            final o0 popupMenu = new o0(adapter.context, holder.iv_more);
            popupMenu.a().inflate(R.menu.entry_menu, popupMenu.b);
            popupMenu.b.findItem(R.id.pdf)
                    .setTitle(caseItem.isPdf() ? "Remove PDF" : "Mark PDF");
            popupMenu.b.findItem(R.id.hide_in_evaluation)
                    .setTitle(caseItem.isHideEvaluation() ? "UnHide In Evaluation" : "Hide In Evaluation");
            popupMenu.d = new o0.b_2() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.edit) {
                        Intent intent = new Intent(adapter.context, DiseaseActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("caseKey", caseItem.getCaseKey());
                        intent.putExtra("title", caseItem.getName());
                        adapter.context.startActivity(intent);
                    } else if (item.getItemId() == R.id.pdf) {
                        AppHelper.getCasesRef(adapter.context).o(caseItem.getCaseKey())
                                .o("pdf").t(!caseItem.isPdf());

                        String key = caseItem.getCaseKey();
                        String name = caseItem.getName();
                        // name of the case the adapter currently holds at this position
                        FirebaseRecyclerAdapter firebaseAdapter = adapter;
                        b.h.a.b.d_2 snapshots = firebaseAdapter.e;
                        String pname = ((Case) snapshots.d.a(snapshots.t(position))).getName();
                        Log.w("pdf", "key - " + key + " name - " + name + "  pname - " + pname + " position - " + position);

                    } else if (item.getItemId() == R.id.hide_in_evaluation) {
                        AppHelper.getCasesRef(adapter.context).o(caseItem.getCaseKey())
                                .o("hideEvaluation").t(!caseItem.isHideEvaluation())
                                .c(new b.k.a.b.k.d_2<Void>() {
                                    @Override
                                    public void a(b.k.a.b.k.i_2<Void> task) {
                                        if (!caseItem.isHideEvaluation())
                                            AppHelper.getCasesRef(adapter.context).o(caseItem.getCaseKey())
                                                    .o("position").t(-1);
                                    }
                                });
                    } else if (item.getItemId() == R.id.remove) {

                        // 1. Instantiate an AlertDialog.Builder with its constructor
                        j_2.a builder = new j_2.a(adapter.context);

                        builder.a.h = "Are you sure, you want to remove this Data ?";
                        builder.a.f = "Remove Data !";
                        builder.a.o = false;
                        builder.a.i = "Yes";
                        builder.a.j = new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int id) {
                                        // User clicked OK button; close the popup menu, then delete the case
                                        popupMenu.c.a();

                                        final b.k.c.o.e_2 dbReference = AppHelper
                                                .getCasesRef(adapter.context).o(caseItem.getCaseKey());
                                        dbReference.u(null, b.k.a.c.c0.d_2.v(dbReference.b_5, null),
                                                new b.k.c.o.e_2.b_2() {
                                                    @Override
                                                    public void a(b.k.c.o.c databaseError, b.k.c.o.e_2 databaseReference) {
                                                        AppHelper.showShortToast(adapter.context, "Data Removed !");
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
}
