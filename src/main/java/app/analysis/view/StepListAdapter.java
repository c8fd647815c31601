/*
 * Shows one group of steps as a single-choice checklist. selectedPosition marks the one checked
 * row and is reapplied on each getView. A click on the box or the row updates it, stores it on the
 * step, redraws the list and notifies DiseaseActivity. A pendingKey preselects a step once, when
 * its row is first drawn.
 */
package app.analysis.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.util.StepSelectionHandler;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.Step;

import java.util.List;

public class StepListAdapter extends ArrayAdapter<Step> {
    public int stepIndex;
    public int selectedPosition = -1;
    public Activity activity;
    public List<Step> steps;
    public StepSelectionHandler selectionHandler;
    /**
     * Expected in the form "groupKey-stepKey" and must not be null, since getView calls equals on
     * it; it is blanked after its first match.
     */
    public String pendingKey;

    public StepListAdapter(Activity activity, int resource, List<Step> steps, StepSelectionHandler selectionHandler, int stepIndex, String pendingKey) {
        super(activity, resource, steps);
        this.activity = activity;
        this.steps = steps;
        this.selectionHandler = selectionHandler;
        this.stepIndex = stepIndex;
        this.pendingKey = pendingKey;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        StepViewHolder holder;

        // A recycled row keeps its StepViewHolder in the tag, so only new rows are inflated and
        // searched by id.
        if (view == null) {
            view = inflater.inflate(R.layout.item_listview, parent, false);
            holder = new StepViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (StepViewHolder) view.getTag();
        }

        holder.checkBox.setTag(position);

        holder.nameView.setText(getItem(position).getName());

        // Only the row at selectedPosition is checked. Every other row is unchecked explicitly
        // because recycled views keep their old state.
        if (position == selectedPosition) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnClickListener(new StepCheckClickListener(this, holder.checkBox, position));

        // A row click flips the box itself first, then follows the same steps as
        // StepCheckClickListener.
        holder.rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                selectedPosition = holder.checkBox.isChecked() ? position : -1;
                steps.get(position).setPosition(selectedPosition);
                notifyDataSetChanged();
                ((DiseaseActivity) selectionHandler).onStepChecked(stepIndex, steps.get(position));
            }
        });

        // A step with group key "g1" and key "s3" matches a pendingKey of "g1-s3". The match
        // overrides the check state set above and reports the step as chosen.
        if (pendingKey.equals(steps.get(position).getGroup_key() + "-" + steps.get(position).getKey())) {
            selectedPosition = position;
            pendingKey = "";

            holder.checkBox.setChecked(true);
            ((DiseaseActivity) selectionHandler).onStepChecked(stepIndex, steps.get(position));
        }

        return view;
    }

    public static class StepViewHolder {
        public CheckBox checkBox;
        public TextView nameView;
        public View rowView;

        public StepViewHolder(View view) {
            this.checkBox = (CheckBox) view.findViewById(R.id.check);
            this.nameView = (TextView) view.findViewById(R.id.name);
            this.rowView = view;
        }
    }
}
