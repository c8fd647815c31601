/*
 * Adds a new event under the fragment's cellRef. It pushes an LstData that holds the typed title
 * and clears the input once the write succeeds. Clicks are refused with a toast when the title is
 * empty or when the single-event limit applies.
 */
package app.patient;

import android.view.View;

import app.text.Strings;
import app.util.AppHelper;

import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.LST;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;

public class LstAddEventListener implements View.OnClickListener {
    public final LSTFragment fragment;

    public LstAddEventListener(LSTFragment lstFragment) {
        this.fragment = lstFragment;
    }

    @Override
    public void onClick(View view) {
        // The add is refused only when pendingRefresh is set and the adapter already holds exactly
        // one item. In every other case it goes on to the title check.
        LSTFragment currentFragment = this.fragment;
        // in this mode only a single event may be listed
        if (!currentFragment.pendingRefresh || currentFragment.adapter.getItemCount() != 1) {
            if (!Strings.isEmptyText(this.fragment.et_title)) {
                LSTFragment titleFragment = this.fragment;
                // push() creates a child with a generated unique key, so each click adds a new
                // entry and never overwrites one.
                DatabaseReference newRef = titleFragment.cellRef.getRef().push();
                // The title is the second constructor argument, and the other three fields start
                // empty. A failed write shows nothing.
                newRef.setValue(new LST.LstData("", titleFragment.et_title.getText().toString(), "", "")).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            AppHelper.showShortToast(LstAddEventListener.this.fragment.context, "New data added");
                            // The field is cleared only after a successful write, so failed input
                            // stays for another try.
                            LstAddEventListener.this.fragment.et_title.setText("");
                        }
                    }
                });
                return;
            }
            // An empty title field is reported instead of saving a blank event.
            AppHelper.showShortToast(this.fragment.context, "Please enter title first.");
            return;
        }
        AppHelper.showShortToast(this.fragment.context, "Can't add more than one event.");
    }
}
