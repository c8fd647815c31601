/*
 * Shows one patient in a list row and wires up its taps. bind fills in the numbered name and an
 * avatar, opens the patient when the row is tapped and opens a details dialog from the more text.
 * It also sets up the more button according to sampleMode. Row taps and the more menu both cast
 * the host to PatientActivity, and row taps first check AppHelper.isAvailable.
 */
package app.analysis.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppHelper;
import app.util.AvatarHelper;

import com.bumptech.glide.Glide;
import com.valnozo.totality.NavigationActivity;
import com.valnozo.totality.PatientActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.adapter.PatientAdapter;
import com.valnozo.totality.fragment.PatientDetailsFragment;
import com.valnozo.totality.modal.Patient;

public class PatientViewHolder extends RecyclerView.ViewHolder {

    public TextView nameView;
    public TextView sharedView;
    public ImageView avatarView;
    public ImageView moreButton;
    public TextView moreText;
    public TextView caseText;

    /**
     * Fixed at construction; in sample mode the more button is hidden and the case text is shown.
     */
    public boolean sampleMode = false;
    public View itemView;

    public PatientViewHolder(@NonNull View itemView, boolean sampleMode) {
        super(itemView);

        this.itemView = itemView;

        this.sampleMode = sampleMode;

        nameView = itemView.findViewById(R.id.tv_patient_name);
        sharedView = itemView.findViewById(R.id.tv_shared_patient);
        avatarView = itemView.findViewById(R.id.iv_patient);
        moreButton = itemView.findViewById(R.id.iv_more);
        moreText = itemView.findViewById(R.id.tv_more);
        caseText = itemView.findViewById(R.id.tv_patient_case);

    }


    public void bind(final Patient data, final Context context, final PatientAdapter.Host host) {

        // The name is cleared first so a recycled row for a patient with an empty name shows
        // nothing. Otherwise the name gets its 1-based position, e.g. position 0 shows "1. "
        // followed by the name.
        nameView.setText("");
        if (!TextUtils.isEmpty(data.getName())) {
            nameView.setText(getAdapterPosition() + 1 + ". " + data.getName());
        }

        // The avatar is chosen from data.isMale() and data.getAge() and loaded only while the
        // context is alive.
        if (AppHelper.isContextAlive(context)) {
            Glide.with(context).load(AvatarHelper.getAvatar(data.isMale(), data.getAge())).into(avatarView);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatientActivity activity = (PatientActivity) host;
                // The "sample" extra comes from the holder's mode, while the stored is_sample
                // value comes from the patient's own isSampleCase flag.
                boolean sample = sampleMode;

                if (AppHelper.isAvailable(activity)) {
                    // Remember the chosen patient before opening it
                    SharedPreferences.Editor editor = activity.getSharedPreferences("currentPatient", Context.MODE_PRIVATE).edit();
                    // These keys in the "currentPatient" preferences replace the previous
                    // patient's values; apply writes them in the background.
                    editor.putString("p_id", data.getPatientKey());
                    editor.putString("p_name", data.getName());
                    editor.putString("summary", data.getSummary());
                    editor.putString("record", data.getRecord());
                    editor.putBoolean("is_sample", data.isSampleCase());
                    editor.apply();

                    Intent intent = new Intent(activity, NavigationActivity.class);
                    intent.putExtra("name", data.getName());
                    intent.putExtra("pid", data.getPatientKey());
                    intent.putExtra("sample", sample);
                    activity.startActivity(intent);
                } else {
                    activity.onUnavailable();
                }

            }
        });

        moreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatientDetailsFragment fragment = new PatientDetailsFragment();
                fragment.patient = data;
                // The patient key serves as the fragment tag, and context must be an
                // AppCompatActivity for the cast to succeed.
                fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), data.getPatientKey());
            }
        });

        // Outside sample mode, only the user's own patients get the more button; shared patients
        // show the shared label instead.
        if (!sampleMode) {
            if (data.isMyPatient()) {
                moreButton.setVisibility(View.VISIBLE);
                sharedView.setVisibility(View.GONE);
            } else {
                moreButton.setVisibility(View.GONE);
                sharedView.setVisibility(View.VISIBLE);
            }

            moreButton.setOnClickListener(new PatientMoreClickListener(this, context, host, data));

        } else {
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift.
            moreButton.setVisibility(View.INVISIBLE);
            caseText.setText(data.getPatientCase());
            caseText.setVisibility(View.VISIBLE);
        }

    }

}
