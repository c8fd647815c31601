/*
 * Opens a popup menu for one case row, anchored on the row's more icon, and handles its four
 * actions. Edit starts DiseaseActivity with the case key, name and an edit flag. PDF flips the
 * case's pdf flag in the database and logs the bound case next to the case at the holder's current
 * adapter position. Hide In Evaluation flips hideEvaluation and may then write position -1. Remove
 * asks for confirmation and deletes the whole case node. Both toggles negate the flag held by the
 * Case object captured at bind time, not a fresh database read.
 */
package app.analysis.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.adapter.EntryViewAdapter;
import com.valnozo.totality.adapter.EntryViewHolder;
import com.valnozo.totality.modal.Case;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.ObservableSnapshotArray;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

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
        // A null case shows no menu, so clicks on rows without data do nothing.
        if (caseItem != null) {
            final PopupMenu popupMenu = new PopupMenu(adapter.context, holder.iv_more);
            popupMenu.getMenuInflater().inflate(R.menu.entry_menu, popupMenu.getMenu());
            // The menu is rebuilt on each click, and its titles follow the current flags so each
            // item names the action it will perform; for example, a case with pdf true shows
            // Remove PDF.
            popupMenu.getMenu().findItem(R.id.pdf)
                    .setTitle(caseItem.isPdf() ? "Remove PDF" : "Mark PDF");
            popupMenu.getMenu().findItem(R.id.hide_in_evaluation)
                    .setTitle(caseItem.isHideEvaluation() ? "UnHide In Evaluation" : "Hide In Evaluation");
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.edit) {
                        Intent intent = new Intent(adapter.context, DiseaseActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("caseKey", caseItem.getCaseKey());
                        intent.putExtra("title", caseItem.getName());
                        adapter.context.startActivity(intent);
                    } else if (item.getItemId() == R.id.pdf) {
                        // Writes the negation of the captured flag under the case node's pdf
                        // child.
                        AppHelper.getCasesRef(adapter.context).child(caseItem.getCaseKey())
                                .child("pdf").setValue(!caseItem.isPdf());

                        String key = caseItem.getCaseKey();
                        String name = caseItem.getName();
                        // name of the case the adapter currently holds at this position
                        FirebaseRecyclerAdapter firebaseAdapter = adapter;
                        // Raw types are used here, so the snapshot item must be cast to Case.
                        ObservableSnapshotArray snapshots = firebaseAdapter.getSnapshots();
                        // getAdapterPosition is the holder's position now, which can differ from
                        // the position field stored at bind time once items move; the log shows
                        // both.
                        String pname = ((Case) snapshots.get(holder.getAdapterPosition())).getName();
                        // Only the log uses key, name and pname.
                        Log.w("pdf", "key - " + key + " name - " + name + "  pname - " + pname + " position - " + position);

                    } else if (item.getItemId() == R.id.hide_in_evaluation) {
                        // The position write is chained on completion, so it always follows the
                        // hideEvaluation write.
                        AppHelper.getCasesRef(adapter.context).child(caseItem.getCaseKey())
                                .child("hideEvaluation").setValue(!caseItem.isHideEvaluation())
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(Task<Void> task) {
                                        // caseItem holds the flag as read at bind time. If it was
                                        // false, the case was shown and is now being hidden, so
                                        // its position is also set to -1.
                                        if (!caseItem.isHideEvaluation())
                                            AppHelper.getCasesRef(adapter.context).child(caseItem.getCaseKey())
                                                    .child("position").setValue(-1);
                                    }
                                });
                    } else if (item.getItemId() == R.id.remove) {

                        // 1. Instantiate an AlertDialog.Builder with its constructor
                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

                        builder.setMessage("Are you sure, you want to remove this Data ?");
                        builder.setTitle("Remove Data !");
                        // Not cancelable, so a back press or an outside tap cannot close it; only
                        // Yes or No can.
                        builder.setCancelable(false);
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, int id) {
                                        // User clicked OK button; close the popup menu, then delete the case
                                        popupMenu.dismiss();

                                        // Deletion targets the whole case node under the cases
                                        // reference, and setValue(null) removes it with everything
                                        // beneath.
                                        final DatabaseReference dbReference = AppHelper
                                                .getCasesRef(adapter.context).child(caseItem.getCaseKey());
                                        dbReference.setValue(null,
                                                new DatabaseReference.CompletionListener() {
                                                    @Override
                                                    public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                                        // On error the exception message is toasted and the
                                                        // dialog closed, and the success toast is skipped.
                                                        if (databaseError != null) {
                                                            AppHelper.showShortToast(adapter.context, databaseError.toException().getMessage());
                                                            dialog.dismiss();
                                                            return;
                                                        }
                                                        AppHelper.showShortToast(adapter.context, "Data Removed !");
                                                        dialog.dismiss();
                                                    }
                                                });
                                    }
                                });
                        // No only cancels the dialog and writes nothing.
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // User cancelled the dialog
                                        dialog.cancel();
                                    }
                                });

                        builder.create().show();
                    }

                    // Returning true marks every item click as handled, including ids that no
                    // branch matches.
                    return true;
                }
            });
            popupMenu.show();
        }
    }
}
