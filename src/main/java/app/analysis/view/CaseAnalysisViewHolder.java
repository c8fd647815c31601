/*
 * Row holder for case records under the PAP reference, each of which can be linked to one case
 * from a shared list. bindAnalysis builds a spinner of a prompt plus case names and wires two
 * listeners around the shared selectedIndex. Choosing an item relabels the button, and clicking
 * the button either opens DiseaseActivity for a new case record or writes or clears the entry's
 * caseKey under AppHelper.getPapRef. AnalysisCaseCallback calls bindAnalysis after reading the
 * linked case, and NameLookupCallback and RecordClickListener use nameText and context.
 */
package app.analysis.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AnalysisSpinnerAdapter;
import app.util.AppHelper;

import com.google.firebase.database.DatabaseReference;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.PAPEntry;

import java.util.ArrayList;

public class CaseAnalysisViewHolder extends RecyclerView.ViewHolder {


    public TextView nameText;
    public ImageView deleteIcon;
    public TextView commentText;
    public TextView badgeText;
    public Context context;
    public ArrayList<Case> cases = new ArrayList<>();
    public Button linkButton;

    public Spinner spinner;

    /**
     * Selected index in spinner
     */
    public int selectedIndex = 0;
    public boolean analysed = false;


    /**
     * caseList is kept by reference, so the spinner reflects that list as it is at each bind.
     */
    public CaseAnalysisViewHolder(View itemView, ArrayList<Case> caseList, Context context) {
        super(itemView);
        nameText = itemView.findViewById(R.id.tv_name);
        deleteIcon = itemView.findViewById(R.id.iv_delete);
        commentText = itemView.findViewById(R.id.tv_comment);
        badgeText = itemView.findViewById(R.id.tv_badge);
        linkButton = itemView.findViewById(R.id.btn_link);
        spinner = itemView.findViewById(R.id.spinner_list);
        this.cases = caseList;
        this.context = context;
    }

    public final void bindAnalysis(final PAPEntry entry, boolean analysed) {
        this.analysed = analysed;
        // Slot 0 is the prompt and case i sits at slot i + 1, so two cases give {prompt, name0,
        // name1}.
        final String[] list = new String[cases.size() + 1];

        if (!this.analysed) {
            list[0] = "Select Analysed Data";
        } else {
            list[0] = "Select Analysed Data";
        }


        for (int i = 0; i < cases.size(); i++) {
            list[i + 1] = cases.get(i).getName();
        }

        ArrayAdapter<String> spinnerAdapter = new AnalysisSpinnerAdapter(context, R.layout.item_spinner, R.id.text1, list);

        spinnerAdapter.setDropDownViewResource(R.layout.item_spinner);
        spinner.setAdapter(spinnerAdapter);

        spinner.setSelection(selectedIndex);
        // The first label comes from the analysed flag alone: Remove in the accent colour, or New
        // Analysis in the primary colour. The spinner listener refines it once an item is reported
        // as selected.
        if (analysed) {
            linkButton.setText("Remove");
            linkButton.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            spinner.setSelection(selectedIndex);
        } else {
            linkButton.setText("New Analysis");
            linkButton.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
        }

        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // At the prompt, a fresh push key is generated and passed to DiseaseActivity as
                // caseKey. It goes with the entry's PAP path as caseRecordPath and a title of the
                // name text, plus the entry's data in parentheses when that data is non-empty.
                if (selectedIndex == 0) {

                    String caseKey = AppHelper.database.getReference().push().getKey();
                    Intent intent = new Intent(context, DiseaseActivity.class);

                    String title;
                    if (!TextUtils.isEmpty(entry.getData())) {
                        title = nameText.getText().toString() + " (" + entry.getData() + ")";
                    } else {
                        title = nameText.getText().toString();
                    }
                    intent.putExtra("title", title);
                    intent.putExtra("caseKey", caseKey);
                    intent.putExtra("isCaseRecord", true);
                    intent.putExtra("caseRecordPath", AppHelper.getPapRef(context).child(entry.getKey()).toString());
                    context.startActivity(intent);

                } else {

                    // Clicking with the linked case chosen on an analysed entry unlinks it by
                    // writing an empty caseKey. Any other choice, with index n mapping to
                    // cases.get(n - 1), writes that case's key.
                    if (analysed) {

                        Case selectedCase = cases.get(selectedIndex - 1);
                        if (selectedCase.getCaseKey().equals(entry.getCaseKey())) {
                            DatabaseReference ref = AppHelper.getPapRef(context).child(entry.getKey()).child("caseKey");
                            ref.setValue("");
                            return;
                        }
                    }
                    Case selectedCase = cases.get(selectedIndex - 1);
                    DatabaseReference ref = AppHelper.getPapRef(context).child(entry.getKey()).child("caseKey");
                    ref.setValue(selectedCase.getCaseKey());


                }
            }
        });

        // Records the position for the click handler and sets the label. Position 0 gives New
        // Analysis, the linked case of an analysed entry gives Remove in the accent colour, and
        // anything else gives Save. Every label but Remove uses the primary colour.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedIndex = i;

                //  Add New
                if (i == 0) {
                    linkButton.setText("New Analysis");
                } else {

                    if (analysed) {
                        if (cases.get(i - 1).getCaseKey().equals(entry.getCaseKey())) {
                            linkButton.setText("Remove");
                            linkButton.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                            return;
                        }
                    }
                    linkButton.setText("Save");
                }

                linkButton.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }
}
