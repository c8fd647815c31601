package app.analysis.view;

import android.content.Context;
import android.view.View;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.PatientAdapter;
import com.valnozo.totality.modal.Patient;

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
        e.b.p.o0 popup = new e.b.p.o0(context, holder.moreButton);
        popup.a().inflate(R.menu.poupup_menu, popup.b);

        popup.d = new PatientMenuItemListener(this, popup);

        popup.b();


    }
}
