/*
 * Opens a patient's popup menu anchored on the row's more button. Each tap builds a new PopupMenu
 * and hands this listener to PatientMenuItemListener, which reads its host and patient fields to
 * act on the chosen item.
 */
package app.analysis.view;

import android.content.Context;
import android.view.View;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.PatientAdapter;
import com.valnozo.totality.modal.Patient;
import androidx.appcompat.widget.PopupMenu;

public class PatientMoreClickListener implements View.OnClickListener {

    public final PatientAdapter.Host host;
    public final PatientViewHolder holder;
    public final Context context;
    public final Patient patient;

    public PatientMoreClickListener(PatientViewHolder holder, Context context, PatientAdapter.Host host, Patient patient) {
        this.holder = holder;
        this.context = context;
        this.host = host;
        this.patient = patient;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(context, holder.moreButton);
        popup.getMenuInflater().inflate(R.menu.poupup_menu, popup.getMenu());

        // The popup is passed along so the item listener can dismiss it.
        popup.setOnMenuItemClickListener(new PatientMenuItemListener(this, popup));

        popup.show();


    }
}
