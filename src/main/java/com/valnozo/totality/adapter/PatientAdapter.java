/*
 * Lists patients from a Firebase query and, after each load settles, updates the patient screen's
 * empty-state view, its pull-to-refresh spinner and a one-time tooltip. Binding is delegated to
 * PatientViewHolder.bind, which receives the context and host. onDataChanged casts the host to
 * PatientActivity and works directly with that activity's views and preferences, so the adapter
 * needs that activity as its host.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.text.Layout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.analysis.view.PatientViewHolder;
import app.listeners.PatientFabTooltipListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;

import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.Patient;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class PatientAdapter extends FirebaseRecyclerAdapter<Patient, PatientViewHolder> {


    public Context context;


    /**
     * Declares no methods. It only types the host that is handed to holders and cast back to
     * PatientActivity in onDataChanged.
     */
    public interface Host {

    }

    public Host host = null;

    public PatientAdapter(FirebaseRecyclerOptions<Patient> options, Host host, Context context) {
        super(options);
        this.context = context;

        this.host = host;
    }


    @Override
    public void onBindViewHolder(@NonNull PatientViewHolder holder, int position, @NonNull Patient model) {
        bindItem(holder, model);
    }


    public PatientViewHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_patient, parent, false);
        return new PatientViewHolder(view, false);
    }


    @Override
    public PatientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }


    public void bindItem(PatientViewHolder holder, Patient patient) {
        holder.bind(patient, context, host);
    }


    /**
     * Runs after each batch of data changes. It hides the empty-state view first and shows it
     * again only when there are no items. It stops the refresh spinner in every case, whether or
     * not the list is empty.
     */
    @Override
    public void onDataChanged() {
        int count = getItemCount();
        PatientActivity activity = (PatientActivity) host;
        activity.ll_no_patient.setVisibility(View.GONE);
        if (count == 0) {
            // first empty list: point the user at the add button once
            if (!activity.preferences.getBoolean("fab_patient", false)) {
                Log.w("initTooltip", "fab_patient - false");
                // This adapter only reads the fab_patient flag, so the tooltip appears on each
                // empty load while that flag stays false. The showcase targets the fab, and
                // PatientFabTooltipListener receives its events.
                ViewTarget target = new ViewTarget(R.id.fab, activity);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // Converts 12 dp to pixels and truncates the result: at density 2.625, 12 × 2.625
                // = 31.5, which gives a 31 px margin on every side.
                int margin = Float.valueOf(activity.getResources().getDisplayMetrics().density * 12.0F).intValue();
                params.setMargins(margin, margin, margin, margin);
                ShowcaseView showcase = new ShowcaseView.Builder(activity)
                        .setTarget(target)
                        .setContentTitle("Add Patient")
                        .setContentText("Press this + button to add Patient")
                        .setStyle(R.style.CustomShowcaseTheme)
                        .hideOnTouchOutside()
                        .setShowcaseEventListener(new PatientFabTooltipListener(activity))
                        .build();
                showcase.setDetailTextAlignment(Layout.Alignment.ALIGN_CENTER);
                showcase.setTitleTextAlignment(Layout.Alignment.ALIGN_CENTER);
                // Places the showcase's button in the bottom-left corner of its parent, inset by
                // that margin.
                showcase.setButtonPosition(params);
            }
            activity.ll_no_patient.setVisibility(View.VISIBLE);
        }
        activity.refresh.setRefreshing(false);
    }
}
