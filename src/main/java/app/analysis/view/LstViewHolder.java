/*
 * Binds one LST entry row: an editable title, a spinner of known cases with a prompt at position
 * 0, and one action button whose label and click behaviour depend on the selected position and on
 * whether the entry is already linked to an analysed case. CaseStatusListener calls bindCase once
 * the linked case is resolved, and until then no listeners are installed. bindCase rebuilds the
 * spinner and stores the analysed flag and selection in fields shared with the listeners it
 * installs. Every action goes through the host cast to LSTFragment for saving, linking, removal or
 * starting a new analysis.
 */
package app.analysis.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.valnozo.totality.DiseaseActivity;
import com.valnozo.totality.R;
import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;

import app.util.AnalysisSpinnerAdapter;

import com.google.firebase.database.Query;

import java.util.ArrayList;

public class LstViewHolder extends RecyclerView.ViewHolder {
    /**
     * Every listener casts this to LSTFragment, so a host of another type fails with
     * ClassCastException on the first action.
     */
    public AnalysisHost fragment = null;
    public Context context = null;
    public LST.LstData currentData = null;
    /**
     * Spinner position, where 0 is the prompt and position i+1 is cases.get(i); bindCase and the
     * spinner listener write it, and the button listener reads it.
     */
    public int selectedIndex = 0;
    public boolean analysed = false;
    /**
     * Spinner positions index into this list, so a change to its order or size after binding makes
     * selectedIndex point at a different case.
     */
    public ArrayList<Case> cases = new ArrayList<>();
    /**
     * Its reference is the parent of the entry nodes; CaseStatusListener clears an entry's caseKey
     * beneath it.
     */
    public Query dataSource;
    public TextView serialText;
    public TextView messageText;
    public EditText dataEdit;
    public Button linkButton;
    public Spinner spinner;

    public LstViewHolder(View itemView, AnalysisHost fragment,
                        Context context, ArrayList<Case> cases, Query dataSource) {

        super(itemView);
        ButterKnife.bind(this, itemView);
        serialText = itemView.findViewById(R.id.tv_sr_no);
        messageText = itemView.findViewById(R.id.tv_msg);
        dataEdit = itemView.findViewById(R.id.et_data);
        linkButton = itemView.findViewById(R.id.btn_link);
        spinner = (AppCompatSpinner) itemView.findViewById(R.id.spinner_list);


        this.fragment = fragment;
        this.context = context;
        this.cases = cases;
        this.dataSource = dataSource;
    }


    /**
     * Example: with cases [A, B] and currentData linked to B, the spinner shows [prompt, A, B] and
     * starts at position 2; with no match it starts at the prompt.
     */
    public final void bindCase(LST.LstData lstData, boolean analysed) {
        this.analysed = analysed;

        // One extra slot because position 0 holds the prompt.
        String[] caseSpinner = new String[cases.size() + 1];
        if (!analysed)
            caseSpinner[0] = "Select Analysed Data";
        else if (analysed)
            caseSpinner[0] = "Select Analysed Data";
        selectedIndex = 0;
        for (int i = 0; i < cases.size(); i++) {
            caseSpinner[i + 1] = cases.get(i).getName();
            if (cases.get(i).getCaseKey().equals(currentData.getCaseKey()))
                selectedIndex = i + 1;
        }


        ArrayAdapter<String> adapter =
                new AnalysisSpinnerAdapter(context, R.layout.item_spinner, R.id.text1, caseSpinner);
        adapter.setDropDownViewResource(R.layout.item_spinner);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedIndex);

        // Sets the initial button state; the spinner listener below keeps it in step with later
        // selections.
        if (analysed) {
            linkButton.setText("Remove");
            linkButton.setBackgroundColor(context.getResources().
                    getColor(R.color.colorAccent));
            spinner.setSelection(selectedIndex);
        } else {
            messageText.setText("Select or analyse new data");
            linkButton.setText("New Analysis");
            linkButton.setBackgroundColor(context.getResources().
                    getColor(R.color.colorPrimary));
        }

        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With the prompt selected, an unlinked entry starts a new analysis and a linked
                // one offers removal.
                if (selectedIndex == 0) {
                    if (!analysed) {
                        // The typed title is saved before leaving, so the disease screen receives
                        // the current title.
                        lstData.setTitle(dataEdit.getText().toString());
                        ((LSTFragment) fragment).saveData(lstData);
                        // open the disease screen for a new analysis of this entry
                        LSTFragment lstFragment = (LSTFragment) fragment;
                        // Full URL of this entry's node, built from the fragment's cell reference
                        // and the entry key, handed to the disease screen.
                        String lstPath = lstFragment.cellRef.getRef().toString() + "/" + lstData.getLstDataKey();
                        Intent intent = new Intent(lstFragment.context, DiseaseActivity.class);
                        intent.putExtra("from", "lst");
                        intent.putExtra("title", lstData.getTitle());
                        intent.putExtra("lstPath", lstPath);
                        intent.putExtra("isLST", true);
                        lstFragment.startActivity(intent);
                        return;
                    }
                    ((LSTFragment) fragment).showRemoveDialog(lstData);
                    return;
                } else {
                    // With a case selected, picking the case already linked offers removal; any
                    // other case saves the title and then links the entry to the chosen case key.
                    if (analysed) {
                        if (cases.get(selectedIndex - 1).
                                getCaseKey().equals(lstData.getCaseKey())) {
                            ((LSTFragment) fragment).showRemoveDialog(lstData);
                            return;
                        } else {
                            lstData.setTitle(dataEdit.getText().toString());
                        }
                    } else {
                        lstData.setTitle(dataEdit.getText().toString());
                    }
                }
                ((LSTFragment) fragment).saveData(lstData);
                ((LSTFragment) fragment).
                        linkData(lstData, cases.get(selectedIndex - 1).getCaseKey());
            }
        });
        dataEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Handles the search or done IME actions and a hardware Enter key-down;
                // Shift+Enter falls through to return false so other listeners can see it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null && event.getAction() == KeyEvent.ACTION_DOWN &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event == null || !event.isShiftPressed()) {
                        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(dataEdit.getWindowToken(), 0);
                        // the user is done typing.
                        if (!TextUtils.isEmpty(dataEdit.getText())) {
                            lstData.setTitle(dataEdit.getText().toString());
                            ((LSTFragment)fragment).saveData(lstData);
                        }
                        return true; // consume.
                    }
                }
                return false; // pass on to other listeners.
            }
        });

        // Mirrors the click listener's branches so the label names the action a click would take:
        // New Analysis or Remove at the prompt, Remove on the already linked case, and Save on any
        // other case.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
                if (position == 0) {
                    if (!analysed) {
                        linkButton.setText("New Analysis");
                        linkButton.setBackgroundColor(context.getResources().
                                getColor(R.color.colorPrimary));
                        return;
                    } else {
                        linkButton.setText("Remove");
                        linkButton.setBackgroundColor(context.getResources().
                                getColor(R.color.colorAccent));
                        return;
                    }
                }
                if (analysed &&
                        cases.get(position - 1).
                                getCaseKey().equals(lstData.getCaseKey())) {
                    linkButton.setText("Remove");
                    linkButton.setBackgroundColor(context.getResources().
                            getColor(R.color.colorAccent));

                } else {
                    linkButton.setText("Save");
                    linkButton.setBackgroundColor(context.getResources().
                            getColor(R.color.colorPrimary));
                }

            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
