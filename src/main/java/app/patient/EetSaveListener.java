/*
 * Saves the fragment's selected keys as one comma-joined string, for example "a,b", under its
 * lookup key in the EET reference. On success it notifies the fragment's listener, shows a toast
 * and dismisses the fragment; on failure it shows a toast and keeps the fragment open.
 */
package app.patient;

import android.util.Log;
import android.view.View;

import com.valnozo.totality.fragment.EETFragment;

import app.util.AppHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class EetSaveListener implements View.OnClickListener {
    public final EETFragment fragment;

    public EetSaveListener(EETFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String data = fragment.selectedKeys.join(",");
        Log.w("eetProblem", "data - "+data);
        AppHelper.getEetRef(fragment.context)
                .child(fragment.lookupKey)
                .setValue(data)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            AppHelper.showShortToast(fragment.context, "Save fail !");
                            return;
                        }
                        // The listener receives the lookup key, not the joined selection, and is
                        // notified before the fragment is dismissed.
                        fragment.listener.onKeySelected(fragment.lookupKey);
                        AppHelper.showShortToast(fragment.context, "Saved !");
                        fragment.dismiss();
                    }
                });
    }
}
