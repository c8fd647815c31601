package app.analysis.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.util.Marker;
import app.util.StringList;

import com.valnozo.totality.R;
import com.valnozo.totality.fragment.EETFragment;
import com.valnozo.totality.modal.Case;

import java.util.List;

/**
 * Shows cases as a checkbox list and keeps the selection in the EETFragment reached through the
 * callback. A row click flips the checkbox, and each check change adds or removes that case's key
 * in the fragment. Rows whose key is in lockedKeys are forced checked and disabled, and their key
 * is added to the fragment on every bind. Other rows are enabled and checked exactly when
 * selectedKeys contains the key. The callback must be an EETFragment, because each handler casts
 * it to that type.
 */
public class CaseSelectAdapter extends ArrayAdapter<Case> {
    public StringList selectedKeys = new StringList();
    public StringList lockedKeys = new StringList();
    public List<Case> cases;
    public Context context;
    public Marker callback;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CaseViewHolder current;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // Rows are recycled. A new row is inflated and its holder stored as the view tag only when
        // no view is given; otherwise the stored holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_listview, parent, false);
            current = new CaseViewHolder(convertView);
            convertView.setTag(current);
        } else
            current = (CaseViewHolder) convertView.getTag();

        current.nameView.setText(getItem(position).getName());
        // Listeners are replaced on every bind so they capture this position, not the one a
        // recycled row showed before.
        current.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current.checkBox.setChecked(!current.checkBox.isChecked());
            }
        });
        // This listener is attached before the checked state is restored below. Restoring that
        // state on a recycled row therefore fires it whenever the state changes, adding or
        // removing this position's key in the fragment.
        current.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds the key through addKeyIfAbsent; unchecking removes it directly
                // from the fragment's selectedKeys.
                if (isChecked) {
                    ((EETFragment) callback).addKeyIfAbsent(getItem(position).getCaseKey());
                } else {
                    ((EETFragment) callback).selectedKeys.remove(getItem(position).getCaseKey());
                }
            }
        });

        String key = cases.get(position).getCaseKey();

        // locked cases stay checked and cannot be toggled
        if (lockedKeys.contains(key)) {
            // Locked rows are checked and disabled, and their key is passed to addKeyIfAbsent
            // again. A locked case thus stays in the fragment's selection even if it was removed
            // there earlier.
            current.checkBox.setChecked(true);
            current.row.setEnabled(false);
            current.checkBox.setEnabled(false);
            ((EETFragment) callback).addKeyIfAbsent(getItem(position).getCaseKey());
        } else {
            // Re-enabling matters for recycled rows that were disabled while they showed a locked
            // case.
            current.row.setEnabled(true);
            current.checkBox.setEnabled(true);
            // For example, with key k in selectedKeys the box is checked; if k is absent it is
            // cleared, and that change also removes k through the listener above.
            if (selectedKeys.contains(cases.get(position).getCaseKey()))
                current.checkBox.setChecked(true);
            else
                current.checkBox.setChecked(false);
        }

        return convertView;
    }

    /**
     * The given selectedKeys and lockedKeys replace the empty lists from the field initializers.
     * The same callback is later cast to EETFragment.
     */
    public CaseSelectAdapter(Context context, int textViewResourceId, List<Case> data,
                             Marker callback, StringList selectedKeys, StringList lockedKeys) {
        super(context, textViewResourceId, data);
        this.context = context;
        this.cases = data;
        this.callback = callback;
        this.lockedKeys = lockedKeys;
        this.selectedKeys = selectedKeys;
    }

    /**
     * Caches a row's checkbox and name label; row is the inflated item view itself, which takes
     * the row-wide click.
     */
    public static class CaseViewHolder {
        public CheckBox checkBox;
        public TextView nameView;
        public View row;

        public CaseViewHolder(View view) {
            checkBox = (CheckBox) view.findViewById(R.id.check);
            nameView = (TextView) view.findViewById(R.id.name);
            row = view;
        }
    }
}
