/*
 * Shows a popup menu on a shared-access row. For the remove access action it deletes this entry
 * under the patient's shareWith node, then toasts whether the removal succeeded. The case key and
 * ShareWith entry are fixed at construction, so the path is patients, caseKey, shareWith, then the
 * entry's shareWith value.
 */
package app.analysis.view;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import app.util.AppHelper;
import androidx.appcompat.widget.PopupMenu;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.ShareWithHolder;
import com.valnozo.totality.modal.ShareWith;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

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
        final PopupMenu popupMenu = new PopupMenu(context, holder.iv_more);
        popupMenu.getMenuInflater().inflate(R.menu.share_with_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only remove_access is handled; other items fall through and still return true.
                if (item.getItemId() == R.id.remove_access)
                    AppHelper.patientsRef.child(caseKey).child("shareWith")
                            .child(shareWith.getShareWith()).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            Context context1 = context;
                            // The toast depends on the task result, which reports whether the
                            // database applied the removal.
                            if (task.isSuccessful()) {
                                AppHelper.showShortToast(context1, "Access removed !");
                            } else
                                AppHelper.showShortToast(context1, "Access remove fail !");
                        }
                    });
                // The click is consumed for every item.
                return true;
            }
        });
        popupMenu.show();
    }
}
