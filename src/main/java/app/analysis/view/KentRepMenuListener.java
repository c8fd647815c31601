/*
 * Shows a popup menu on a repertory row's more icon whose only handled action is Remove. Choosing
 * it opens a confirmation dialog that closes only through its buttons. Yes deletes the repertory
 * node stored under the adapter's current category and the repertory's id, then toasts and closes
 * the dialog when the database reports completion. No just cancels.
 */
package app.analysis.view;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;

import app.util.AppHelper;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.KentRepAdapter;
import com.valnozo.totality.modal.KentRep;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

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
        // The menu is built from kent_menu on every click and anchored to the holder's more icon.
        final PopupMenu popupMenu = new PopupMenu(adapter.context, holder.moreIcon);
        popupMenu.getMenuInflater().inflate(R.menu.kent_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the remove item opens the dialog; any other item does nothing but is still
                // consumed below.
                if (item.getItemId() == R.id.remove) {

                    // 1. Instantiate an AlertDialog.Builder with its constructor
                    AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

                    builder.setMessage("Are you sure, you want to remove this Repertory ?");
                    builder.setTitle("Remove Repertory !");
                    // Not cancelable, so the user must pick Yes or No.
                    builder.setCancelable(false);
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int id) {
                                    // User clicked OK button; close the popup menu, then delete the repertory
                                    popupMenu.dismiss();

                                    // The path is category, then kr_id, so adapter.category must
                                    // name the category this row was loaded from; a different
                                    // value targets another node.
                                    final DatabaseReference dbReference = AppHelper
                                            .getKentRepRef(adapter.context)
                                            .child(adapter.category).child(rep.getKr_id());
                                    // setValue(null) deletes the node and everything under it.
                                    dbReference.setValue(null,
                                            new DatabaseReference.CompletionListener() {
                                                @Override
                                                public void onComplete(DatabaseError databaseError, DatabaseReference databaseReference) {
                                                    // The toast and dismissal run in the completion
                                                    // callback, after the database answers the write.
                                                    AppHelper.showShortToast(adapter.context, "Repertory Removed !");
                                                    dialog.dismiss();
                                                }
                                            });
                                }
                            });
                    // No cancels the dialog and writes nothing.
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // User cancelled the dialog
                                    dialog.cancel();
                                }
                            });

                    builder.create().show();
                }
                // Every menu click counts as handled, whichever item was chosen.
                return true;
            }
        });
        popupMenu.show();
    }
}
