/*
 * Saves one comment-and-rating record for a tree row when its add button is pressed. onClick
 * checks the row's inputs, pushes a new PAPEntry under the holder's mainRef, then clears the
 * inputs and calls loadRecords so the row redraws from the database. It relies on bindView having
 * set mainRef and dirPath on the holder beforehand.
 */
package app.analysis.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.util.AppHelper;

import com.valnozo.totality.modal.Dir;
import com.valnozo.totality.modal.PAPEntry;
import com.google.firebase.database.DatabaseReference;

public class AddRecordClickListener implements View.OnClickListener {
    public final DirAdapter.DirViewHolder holder;
    public final Dir dir;

    public AddRecordClickListener(DirAdapter.DirViewHolder holder, Dir dir) {
        this.holder = holder;
        this.dir = dir;
    }

    @Override
    public void onClick(View v) {

        if (TextUtils.isEmpty(holder.commentInput.getText())) {
            AppHelper.showShortToast(holder.context,"Please enter comment first!");
            return;
        }

        // Position 0 of the rating list counts as no choice, so a stored rating is always at least
        // 1; loadRecords hides a rating of 0.
        if (holder.ratingSpinner.getSelectedItemPosition() == 0) {
            AppHelper.showShortToast(holder.context,"Please select rating first!");
            return;
        }

        Log.w("pap", "mainRef - " + holder.mainRef.getRef().toString());


        if (dir.radio) {
            String path = holder.selectedDir.path;
            // For radio rows the entry carries the chosen option's path, with the root reference's
            // URL prefix cut off, in place of the row's own dirPath.
            String dirPath = path.substring(AppHelper.database.getReference().toString().length());
            DatabaseReference push = holder.mainRef.push();
            push.setValue(new PAPEntry(holder.commentInput.getText().toString(), holder.ratingSpinner.getSelectedItemPosition(), "", holder.nameView.getText().toString(), dirPath));

        } else {
            DatabaseReference push = holder.mainRef.push();
            push.setValue(new PAPEntry(holder.commentInput.getText().toString(), holder.ratingSpinner.getSelectedItemPosition(), "", holder.nameView.getText().toString(), holder.dirPath));
        }

        AppHelper.showShortToast(holder.context,"Record Added!");

        holder.commentInput.setText("");
        holder.ratingSpinner.setSelection(0);

        // The reload starts as soon as setValue is issued; it does not wait for the write to
        // finish.
        holder.loadRecords();


    }
}
