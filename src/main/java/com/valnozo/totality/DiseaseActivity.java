/*
 * Walks the user through a chain of choices stored as a tree under AppHelper.stepsRef, and saves
 * the chosen path as a Case. Each step lists the children of one group, starting with "root". The
 * choice made at step index i is kept in stepMap, and its nextGroup names the group that is listed
 * at index i + 1. onStepChecked records a choice and decides whether Next advances or saves, based
 * on whether the next group is "end" or has no children in the database. Saving either opens
 * KeyEventActivity, when the choice at step 0 is "Key Event", or writes the case under the cases
 * reference. In edit mode the stored case is fetched by caseKey before anything else happens.
 */
package com.valnozo.totality;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import app.text.Strings;
import app.listeners.BaseConnectivityActivity;
import app.listeners.CaseSaveCallback;
import app.listeners.DiseaseCaseListener;
import app.listeners.DiseaseSaveCallback;
import app.listeners.DiseaseStepListener;
import app.listeners.DiseaseStepLoader;
import app.listeners.HashtagTextFormatter;
import app.analysis.view.StepListAdapter;
import app.util.AppHelper;
import app.util.CrashHandler;
import app.util.StepSelectionHandler;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.Step;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiseaseActivity extends BaseConnectivityActivity implements StepSelectionHandler {

    @BindView(R.id.hashtags)
    public HashtagView hashtagView;
    @BindView(R.id.lv_step)
    public ListView lv_step;
    @BindView(R.id.btn_prev)
    public Button btn_prev;
    @BindView(R.id.et_title)
    public EditText et_title;
    @BindView(R.id.btn_next)
    public Button btn_next;

    public StepListAdapter adapter = null;
    public ArrayList<Step> steps = new ArrayList<>();
    /**
     * Zero-based index of the step on screen. navigateStep moves it by one, and openStep sets it
     * directly.
     */
    public int currentStep = 0;
    /**
     * Holds the choice for each step index. Entries past currentStep stay in place after going
     * back, but the save loop and refreshHashtags only read indices up to the step they are given.
     */
    public Map<Integer, Step> stepMap = new HashMap<>();
    /**
     * When true, Next saves instead of advancing. onStepChecked sets it once the chosen option
     * leads nowhere further.
     */
    public boolean canSave = false;

    /**
     * Tells whether the current step has a choice. Next will not advance without one.
     */
    public boolean stepSelected = false;
    public ArrayList<Step> selectedSteps = new ArrayList<>();
    public String title = "";
    public String structure = "";
    public String time = "";
    public String form = "";
    public String function = "";
    public boolean isSfft = false;
    public boolean isLst = false;
    public boolean isEdit = false;
    public boolean isCaseRecord = false;
    public String caseKey = "";
    public String lstPath = "";
    public String caseRecordPath = "";
    public String stepPath = "";
    public ProgressDialog progressDialog = null;
    /**
     * The stored case being edited. loadSteps (with isCase) and openStep dereference it, so it
     * must be filled before they run.
     */
    public Case caseData = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_disease);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait !");
        progressDialog.setMessage("Analysing Data...");
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            if (bundle.containsKey("isSFFT")) isSfft = bundle.getBoolean("isSFFT");
            if (bundle.containsKey("isLST")) isLst = bundle.getBoolean("isLST");
            if (bundle.containsKey("isEdit")) isEdit = bundle.getBoolean("isEdit");
            if (bundle.containsKey("isCaseRecord")) isCaseRecord = bundle.getBoolean("isCaseRecord");
            if (bundle.containsKey("caseKey")) caseKey = bundle.getString("caseKey");
            if (bundle.containsKey("caseRecordPath")) caseRecordPath = bundle.getString("caseRecordPath");
            if (bundle.containsKey("caseRecordPath")) caseRecordPath = bundle.getString("caseRecordPath");
            if (bundle.containsKey("lstPath")) {
                lstPath = bundle.getString("lstPath");
                // Turns the percent-encoded caret back into a literal "^" before the path is
                // forwarded.
                lstPath = lstPath.replace("%5E", "^");
            }
            if (bundle.containsKey("form")) form = bundle.getString("form");
            if (bundle.containsKey("time")) time = bundle.getString("time");
            if (bundle.containsKey("function")) function = bundle.getString("function");
            if (bundle.containsKey("structure")) structure = bundle.getString("structure");
            if (bundle.containsKey("title")) {
                title = bundle.getString("title");
                if (!TextUtils.isEmpty(title)) {
                    et_title.setText(title);
                }
            }
        }
        setupToolbar((isEdit ? "Edit" : "Add") + " Data (" + AppHelper.getCurrentPatient(DiseaseActivity.this).getName() + ")", true);
        // In edit mode the root options are not loaded here; the listener on the stored case
        // drives the loading instead.
        if (isEdit) {
            AppHelper.getCasesRef(this).child(caseKey).addListenerForSingleValueEvent(new DiseaseCaseListener(this));
        } else {
            loadSteps(false);
        }
        // setNestedScrollingEnabled exists on views only from API 21, so older devices skip this
        // call.
        if (Build.VERSION.SDK_INT >= 21) lv_step.setNestedScrollingEnabled(true);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // canSave chooses between saving and moving on. The title check applies only to
                // saving.
                if (canSave) {
                    if (!Strings.isEmptyText(et_title)) {
                        // The hand-off to KeyEventActivity depends on the choice at step 0, not on
                        // the current step. With no choice at step 0, the click does nothing.
                        Step key_event_step = stepMap.get(0);
                        if (key_event_step != null) {
                            if (key_event_step.getName().equals("Key Event")) {
                                Intent intent = new Intent(DiseaseActivity.this, KeyEventActivity.class);
                                intent.putExtra("title", et_title.getText().toString());
                                intent.putExtra("lstPath", lstPath);
                                intent.putExtra("caseRecordPath", caseRecordPath);
                                intent.putExtra("isSFFT", isSfft);
                                intent.putExtra("isLST", isLst);
                                intent.putExtra("isCaseRecord", isCaseRecord);
                                intent.putExtra("form", form);
                                intent.putExtra("time", time);
                                intent.putExtra("function", function);
                                intent.putExtra("structure", structure);
                                intent.putExtra("caseKey", caseKey);
                                intent.putExtra("isEdit", isEdit);
                                startActivity(intent);
                                finish();
                            } else {
                                String key;
                                // Editing reuses the stored key. Otherwise push() creates a new
                                // unique key on the client without writing anything, and that key
                                // is then used under the cases reference.
                                if (!TextUtils.isEmpty(caseKey)) {
                                    key = caseKey;
                                } else {
                                    DatabaseReference ref = AppHelper.stepsRef.push();
                                    key = ref.getKey();
                                }
                                // Builds the path as ",group-key" for each chosen step up to
                                // currentStep, skipping gaps and position -1 entries. For example,
                                // root/c2 at step 0 and g1/k3 at step 1 give ",root-c2,g1-k3",
                                // which starts with a comma.
                                String step_data = "";
                                for (int i = 0; i <= currentStep; i++) {
                                    Step step = stepMap.get(i);
                                    if (step != null && step.getPosition() != -1) {
                                        step_data += Strings.newBuilderFrom(",").append(step.getGroup_key()).append("-")
                                                .append(step.getKey()).toString();
                                    }
                                }
                                if (!isEdit) {
                                    final Case cases = new Case(et_title.getText().toString(), step_data, true);
                                    // Only the first true flag, checked in the order SFFT, LST,
                                    // case record, is applied. Only the SFFT case also copies
                                    // form, function, time and structure.
                                    if (isSfft) {
                                        cases.setSfft(true);
                                        cases.setForm(form);
                                        cases.setFunction(function);
                                        cases.setTime(time);
                                        cases.setStructure(structure);
                                    } else if (isLst) {
                                        cases.setLst(true);
                                    } else if (isCaseRecord) {
                                        cases.setCr(true);
                                    }
                                    DatabaseReference case_id_ref = AppHelper.getCasesRef(DiseaseActivity.this).child(key);
                                    case_id_ref.setValue(cases).addOnCompleteListener(new CaseSaveCallback(DiseaseActivity.this, cases, key));

                                } else {
                                    // If caseData has not been filled yet, the save click does
                                    // nothing.
                                    if (caseData != null) {

                                        caseData.setName(et_title.getText().toString());
                                        caseData.setData(step_data);
                                        AppHelper.getCasesRef(DiseaseActivity.this).child(caseKey).setValue(caseData).addOnCompleteListener(new DiseaseSaveCallback
                                                (DiseaseActivity.this));
                                    }
                                }
                            }
                        }
                    } else {
                        Toast.makeText(DiseaseActivity.this, "Data name is missing !", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (stepSelected) {
                        navigateStep(DiseaseActivity.this, true, false);
                    } else {
                        Toast.makeText(DiseaseActivity.this, "Please select one of the options!", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
        btn_prev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Step 0 lists the root group, so there is no step before it.
                if (currentStep == 0) {
                    Toast.makeText(DiseaseActivity.this, "You can't go to previous step!", Toast.LENGTH_SHORT).show();
                } else {
                    btn_next.setText("Next");
                    navigateStep(DiseaseActivity.this, false, false);
                }
            }
        });
    }

    /**
     * A position of -1 means no choice: the step counts as unselected and saving is disabled.
     * Otherwise the chosen option's nextGroup sets the button. "end" allows saving at once, and
     * any other group is looked up and allows saving only if it has no children. An empty
     * nextGroup leaves canSave and the button text unchanged.
     */
    @Override
    public void onStepChecked(final int step, final Step disease_step) {
        stepMap.put(step, disease_step);
        Log.w("vishwa", "onStepCheck" +
                " step - " + step +
                " position - " + disease_step.getPosition() +
                " next Group - " + disease_step.getNextGroup() +
                " key - " + stepMap.get(step).getKey());
        refreshHashtags(step);
        if (disease_step.getPosition() == -1) {
            stepSelected = false;
            canSave = false;
            btn_next.setText("Next");
        } else {
            stepSelected = true;
            if (!TextUtils.isEmpty(disease_step.getNextGroup())) {
                if (!disease_step.getNextGroup().equals("end")) {
                    DatabaseReference ref = AppHelper.stepsRef.child(disease_step.getNextGroup());
                    // The lookup is asynchronous, so canSave and the label change only when the
                    // database answers. A cancelled read changes nothing.
                    ref.addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            long childCount = dataSnapshot.getChildrenCount();
                            if (childCount == 0) {
                                canSave = true;
                                btn_next.setText("Save");
                            } else {
                                canSave = false;
                                btn_next.setText("Next");
                            }

                            Log.w("vishwa", "next child count - " + childCount);
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                        }
                    });
                } else {
                    canSave = true;
                    btn_next.setText("Save");
                    // a "Key Event" step still continues to the key event screen
                    if (disease_step.getName().equals("Key Event")) {
                        btn_next.setText("Next");
                    }
                }
            }
        }
    }

    public final void loadSteps(final boolean isCase) {

        if (isCase) {
            progressDialog.dismiss();
        }
        // The loaded options are appended to steps, so callers must clear steps before calling;
        // reset does this.
        DatabaseReference ref = AppHelper.stepsRef.child("root");
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                for (DataSnapshot stepData : dataSnapshot.getChildren()) {
                    String name = (String) stepData.child("name").getValue();
                    // Each option's next group is read from a field named after the option,
                    // lower-cased and with spaces removed. For example, "Key Event" reads the
                    // field "keyevent".
                    String colName = name.replace(" ", "").toLowerCase();
                    String nextGroup = (String) stepData.child(colName).getValue();
                    String key = stepData.getKey();
                    // The group stored for each option is the key of the parent snapshot, which is
                    // "root" here.
                    String group = dataSnapshot.getKey();
                    Step step = new Step(0, key, group, name.toLowerCase(), name, nextGroup);
                    Log.w("vishwa", "name - " + name + " group - " + group +
                            " key - " + key + "nextGroup - " + nextGroup +
                            " , ");
                    steps.add(step);
                }

                // A stored key-event case starts with a fixed stepPath and counts as selected, so
                // Next works without a click.
                if (isCase) {
                    if (caseData.isKeyEvent()) {
                        stepPath = "root-c4";
                        stepSelected = true;
                    }
                }

                // The adapter is rebuilt each time and given currentStep and stepPath, so the
                // stored choice can be marked.
                adapter = new StepListAdapter(DiseaseActivity.this, R.layout.item_listview, steps,
                        DiseaseActivity.this, currentStep, stepPath);
                lv_step.setAdapter(adapter);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Returns the wizard to an empty step 0. All selection state is cleared, then the root options
     * are reloaded and the hashtags are emptied. The reset view wired in the binding class also
     * calls this.
     */
    public final void reset() {
        progressDialog.dismiss();
        stepSelected = false;
        stepPath = "";
        currentStep = 0;
        steps.clear();
        selectedSteps.clear();
        stepMap.clear();
        btn_next.setText("Next");
        loadSteps(false);
        refreshHashtags(currentStep);
    }

    /**
     * Rebuilds selectedSteps and the hashtag strip from the choices at indices 0 to step, and sets
     * stepPath to "group-key" of the last choice. For example, with root/c2 at 0 and g1/k3 at 1,
     * refreshHashtags(1) shows both names and sets stepPath to "g1-k3". With no choices, stepPath
     * becomes "".
     */
    public final void refreshHashtags(final int step) {
        selectedSteps.clear();
        List<String> disease_path_list = new ArrayList<>();
        for (int i = 0; i <= step; i++) {
            Step curStep = stepMap.get(i);
            if (curStep != null && curStep.getPosition() != -1) {
                selectedSteps.add(curStep);
                disease_path_list.add(curStep.getName());
                Log.w("vishwa", "resetHash step - " + step + " name - " + curStep.getName());
            }
        }
        if (selectedSteps.size() > 0) {
            stepPath = selectedSteps.get(selectedSteps.size() - 1).getGroup_key() + "-" +
                    selectedSteps.get(selectedSteps.size() - 1).getKey();
        } else {
            stepPath = "";
        }
        hashtagView.setTransformer(new HashtagTextFormatter(DiseaseActivity.this));
        hashtagView.setData(disease_path_list);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Step 0 is always "root". Later steps take the group type of the choice at step 0, or "root"
     * if step 0 has no choice.
     */
    public final String getGroupTypeForStep(int step) {
        String group_type = "root";
        if (step != 0) {
            Step rootStep = stepMap.get(0);
            if (rootStep != null) {
                group_type = rootStep.getGroupType();
            }
        }
        return group_type;
    }

    // Static entry points used by the step listeners.
    public static String accessGroupTypeForStep(DiseaseActivity activity, int step) {
        return activity.getGroupTypeForStep(step);
    }

    public static void accessReset(DiseaseActivity activity) {
        activity.reset();
    }

    /**
     * Moves one step forward or back and queries the options for the new index. The group is the
     * nextGroup of the choice at the new index minus one, or "root" if there is none. For example,
     * going from step 0 to step 1 after choosing an option whose nextGroup is "g1" queries
     * stepsRef/g1. steps is cleared first so that DiseaseStepLoader fills a fresh list. With
     * isCase set, the step counts as selected and the dialog is closed.
     */
    public static void navigateStep(final DiseaseActivity activity, final boolean isNext, final boolean isCase) {
        activity.steps.clear();
        if (isCase) {
            activity.stepSelected = true;
            activity.progressDialog.dismiss();
        }
        activity.currentStep = isNext ? activity.currentStep + 1 : activity.currentStep - 1;
        String parent_id = "root";
        Step previousStep = activity.stepMap.get(activity.currentStep - 1);
        if (previousStep != null) {
            parent_id = previousStep.getNextGroup();
            Log.w("vishwa", "getQueryParent step - " + activity.currentStep + " parent_id - " + parent_id);
        } else {
            Strings.logWarning("getQueryParent step - ", activity.currentStep, " parent_id - root step null", "vishwa");
        }
        String group = activity.getGroupTypeForStep(activity.currentStep);
        DatabaseReference query_steps_ref = AppHelper.stepsRef.child(parent_id);
        query_steps_ref.addListenerForSingleValueEvent(new DiseaseStepLoader(activity, group, isCase));
        // This runs right away, before the options arrive, so the hashtags already reflect the
        // choices up to the new index.
        activity.refreshHashtags(activity.currentStep);
    }

    /**
     * Jumps to one stored step of the case being edited. Each entry is expected in "group-key"
     * form, as the save branch writes it. For example, "g1-k3" queries stepsRef/g1 and passes both
     * parts to DiseaseStepListener.
     */
    public static void openStep(final DiseaseActivity activity, int caseIndex) {
        activity.currentStep = caseIndex;
        String caseStepStr = activity.caseData.getStepListData().get(caseIndex);
        String[] keyParts = caseStepStr.split("-");
        DatabaseReference step_ref = AppHelper.stepsRef.child(keyParts[0]);
        step_ref.addListenerForSingleValueEvent(new DiseaseStepListener(activity, keyParts, caseIndex));
    }
}
