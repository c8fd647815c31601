/*
 * Lists patients as rows built by PatientViewHolder. Every holder is created in sample mode, so
 * each row shows the patient's case text and no more-menu. onBindViewHolder hands each holder its
 * patient, the context and the host that its click handlers use.
 */
package app.analysis.view;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.PatientAdapter;
import com.valnozo.totality.modal.Patient;

import java.util.List;

public class PatientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Patient> patients;
    public PatientAdapter.Host listener;

    public PatientListAdapter(Context context, List<Patient> patients, PatientAdapter.Host listener) {
        this.context = context;
        this.patients = patients;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_patient, parent, false);

        // Each row is 80 percent of the parent's width at creation time, truncated to int. A 1000
        // px parent gives 800 px rows, and a parent not yet laid out gives 0.
        int width = parent.getWidth();
        width = (int) Double.parseDouble(String.valueOf(width * 0.8));
        Log.w("sample", "width - " + width);

        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));

        return new PatientViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PatientViewHolder h = (PatientViewHolder) holder;
        Patient data = patients.get(position);

        h.bind(data, context, listener);
    }


}
