/*
 * Shows repertory entries as checkbox rows. Each row shows the section text chosen by
 * sectionIndex, and filterItems keeps entries whose kr id has the keyword at the start of a word.
 * Selection lives in selectedPosition and previousPosition, and per-row listeners can reach it
 * through SymptomHolder.adapter. When a bound row's kr id equals pendingKrId, that row becomes the
 * selection and the host is told, so the host must be an AddSymptomsActivity.
 */
package com.valnozo.totality.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analysis.view.SymptomCheckListener;
import app.analysis.view.SymptomToggleListener;
import app.analysis.view.SymptomsCallback;
import com.firebase.ui.common.ChangeEventType;
import com.google.firebase.database.DataSnapshot;

import com.valnozo.totality.AddSymptomsActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.KentRep;
import com.firebase.ui.database.FirebaseRecyclerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SymptomsAdapter extends FirebaseRecyclerAdapter<KentRep, SymptomsAdapter.SymptomHolder> {
    private static final Pattern SENTENCE_SEPARATOR_PATTERN = Pattern.compile("\\.\\s+");

    /**
     * Kr id of the entry to select when its row is bound. It is cleared to empty once a row with
     * that id is bound.
     */
    public String pendingKrId = "";

    /**
     * Both this and selectedPosition start at -1, meaning no row is selected. This one holds the
     * selection that was replaced by the last preselection.
     */
    public int previousPosition;
    public int selectedPosition;

    public int sectionIndex = 0;

    public SymptomsCallback host;



    public SymptomsAdapter(FirebaseRecyclerOptions<KentRep> options, int sectionIndex, SymptomsCallback host, String pendingKrId) {
        super(options, true);
        this.selectedPosition = -1;
        this.previousPosition = -1;

        this.sectionIndex = sectionIndex;
        this.host = host;
        this.pendingKrId = pendingKrId;

    }


    @Override
    public void onChildChanged(KentRep t, ChangeEventType type, DataSnapshot snapshot, int newIndex, int oldIndex) {
        super.onChildChanged(t, type, snapshot, newIndex, oldIndex);
    }

    // keeps items whose kr id contains the keyword at the start of a word
    @Override
    public List<KentRep> filterItems(@NonNull List<KentRep> itemList, @NonNull CharSequence keyword) {

        final ArrayList<KentRep> result = new ArrayList<>();
        String innerKeyWord = keyword.toString().toLowerCase().trim();

        innerKeyWord = keyword.toString().toLowerCase();
        // An empty keyword returns the input list itself. Otherwise matching ignores case, and
        // only the first occurrence in each kr id is tested. For example, with keyword he, "sick
        // headache" is kept because that he follows a space, while "the head" is dropped because
        // its first he follows t.
        if (innerKeyWord.length() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                final String text = itemList.get(i).getKr_id().toLowerCase();
                if ((text.contains(innerKeyWord))) {
                    int matchIndex = text.indexOf(innerKeyWord);
                    if (matchIndex > -1 && (matchIndex == 0 ||
                            text.substring(matchIndex - 1, matchIndex).trim().length() == 0)) {

                        result.add(itemList.get(i));
                    }
                }
            }
        } else {
            return itemList;
        }

        return result;
    }

    @Override
    public void bindViewHolder(@NonNull SymptomHolder holder, int position, @NonNull KentRep model) {
        bindSymptom(holder, position, model);
    }

    public SymptomHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_listview, parent, false);
        return new SymptomHolder(view);
    }


    @Override
    public SymptomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * Sets the listeners first, then the section text, then the checked state from
     * selectedPosition. Last comes the pending preselection, which can change the checked state
     * that was just set.
     */
    protected void bindSymptom(SymptomHolder holder, int position, KentRep model) {


        holder.checkBox.setOnClickListener(new SymptomCheckListener(holder, model));
        holder.rootView.setOnClickListener(new SymptomToggleListener(holder, model));
        String text = "";

        // Each case reads one section field. An index outside 0 to 7 leaves the text empty.
        switch (sectionIndex) {
            case 0:
                text = model.getSection_main();
                break;
            case 1:
                text = model.getSection_1();
                break;
            case 2:
                text = model.getSection_2();
                break;
            case 3:
                text = model.getSection_3();
                break;
            case 4:
                text = model.getSection_4();
                break;
            case 5:
                text = model.getSection_5();
                break;
            case 6:
                text = model.getSection_6();
                break;
            case 7:
                text = model.getSection_7();
                break;

            default:
                text = "";
                break;
        }
        // The placeholder value ___common___ is shown as GENERAL. The section value must be
        // non-null here, because equals is called on it.
        if (text.equals("___common___")) {
            text = "GENERAL";
        }
        holder.nameText.setText(text);

        // Set on every bind, because a recycled checkbox keeps the state from its previous row.
        holder.checkBox.setChecked(position == selectedPosition);


        // preselect the item that was requested before the data arrived
        if (pendingKrId.equals(model.getKr_id())) {

            // The old selection moves to previousPosition and this row's position becomes the
            // selection.
            previousPosition = selectedPosition;
            selectedPosition = position;
            pendingKrId = "";
            // The host is then told of the selection with true, just as if the user had checked
            // the box. The host is cast to AddSymptomsActivity, so any other SymptomsCallback
            // would throw ClassCastException.
            holder.checkBox.setChecked(true);

            ((AddSymptomsActivity) host).onSymptomChecked(sectionIndex, model, holder.checkBox.isChecked());

        }
    }

    /**
     * An inner class, so each holder belongs to one adapter instance. The adapter field lets code
     * that has only the holder reach the selection fields.
     */
    public class SymptomHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public CheckBox checkBox;
        public TextView nameText;
        public SymptomsAdapter adapter = SymptomsAdapter.this;


        public SymptomHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check);
            nameText = itemView.findViewById(R.id.name);
            this.rootView = itemView;
        }


    }

}
