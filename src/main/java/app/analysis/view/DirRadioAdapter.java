/*
 * Draws a radio row's single-choice options as a list in which only the option at the holder's
 * selectedIndex is checked. Tapping a radio button or its label stores that position in the
 * holder. The list is then redrawn through notifyDataSetChanged so the old check clears, and
 * selectChoice is called so selectedDir follows the new option.
 */
package app.analysis.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Dir;

import java.util.List;

public class DirRadioAdapter extends ArrayAdapter<Dir> {

    public final DirAdapter.DirViewHolder holder;
    public final Dir dir;

    public DirRadioAdapter(DirAdapter.DirViewHolder holder, @NonNull Context context, int resId, int textViewID, @NonNull List<Dir> objects, Dir dir) {
        super(context, resId, textViewID, objects);
        this.holder = holder;
        this.dir = dir;
    }

    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = ((LayoutInflater) holder.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_radio, null);

            // Retrieve radio button object from inflated view
            RadioButton button = view.findViewById(R.id.radio);
        } else {
            view = convertView;
        }

        // Options come from dir.getSingleChoose(), the same call bindView uses to fill this
        // adapter's items, so position indexes both.
        final List<Dir> list = dir.getSingleChoose();

        final Dir choice = list.get(position);
        TextView text = view.findViewById(R.id.text);

        text.setText(choice.name);

        final RadioButton radio = view.findViewById(R.id.radio);
        radio.setChecked(position == holder.selectedIndex);
        // The position is stored in the tag because both click handlers read it back from the
        // view. For example, tapping the third option's label sets selectedIndex to 2.
        radio.setTag(position);

        //Finally attach listener
        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.selectedIndex = (int) v.getTag();
                notifyDataSetChanged();
                holder.selectChoice(dir);
            }
        });
        //Attach text click
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.selectedIndex = (int) radio.getTag();
                notifyDataSetChanged();
                holder.selectChoice(dir);
            }
        });

        return view;
    }
}
