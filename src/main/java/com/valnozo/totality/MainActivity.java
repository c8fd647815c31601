/*
 * Drives a screen that lists a patient's cases from the Firebase database, ordered by a
 * comma-joined filter of step keys. Startup reads the cases once, and a StepStore loads the step
 * names. The store's callback fills the step picker and then reads the saved filter. Every filter
 * change, whether a preset, a toggled step or a removed step, rewrites appliedFilter and calls
 * loadCases. That reads all cases, and sortCases writes a "position" child to each one.
 * setupAdapter then shows only the cases whose position is zero or more, in that order. The fields
 * are mutable state shared by the listener classes in app.listeners.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.BaseConnectivityActivity;
import app.listeners.FilterClickListener;
import app.listeners.HashtagSpanAdapter;
import app.listeners.MainDataListener;
import app.listeners.MainFilterListener;
import app.listeners.MainHashtagListener;
import app.listeners.MainHashtagSelectListener;
import app.listeners.MainSaveCallback;
import app.listeners.OpenKentRepClickListener;
import app.listeners.ResetFilterClickListener;
import app.analysis.view.FilterListener;
import app.util.AppHelper;
import app.util.CrashHandler;
import app.shared.common.util.StepStore;
import app.shared.common.util.StepsValueListener;

import com.firebase.ui.database.FirebaseArray;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.firebase.ui.database.SnapshotParser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.adapter.EntryViewAdapter;
import com.valnozo.totality.modal.AppliedFilter;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.Step;
import com.valnozo.totality.utils.CoolLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.cachapa.expandablelayout.ExpandableLayout;

public class MainActivity extends BaseConnectivityActivity implements FilterListener, StepStore.OnStepsLoadedListener {

    /**
     * Step keys, each in "group-step" form, that back the hashtags view; rebuildHashtags rebuilds
     * it from appliedFilter.
     */
    public ArrayList<String> hashtagData = new ArrayList<>();
    public EntryViewAdapter adapter;
    public StepStore stepStore = null;
    public boolean filterApplied = false;
    /**
     * "custom" after any manual toggle, otherwise the preset key from a saved filter; sortCases
     * branches only on "Acute" and "Chronic".
     */
    public String filterKey = "custom";
    /**
     * Step keys joined with commas. toggleStep always adds a comma before each key, so its strings
     * start with one, like ",a,b".
     */
    public String appliedFilter = "";
    /**
     * Read from the "showEvaluation" permission. When false, a preset shows only a banner and is
     * discarded by the next manual toggle.
     */
    public boolean showEvaluation = false;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.rl_evaluation)
    public ScaleRelativeLayout rl_evaluation;

    @BindView(R.id.tv_msg_filter)
    public TextView tv_msg_filter;

    @BindView(R.id.hashtags)
    public HashtagView hashtags;

    @BindView(R.id.hashtags2)
    public HashtagView hashtags2;

    @BindView(R.id.tv_clear_filter)
    public TextView tv_clear_filter;

    @BindView(R.id.tv_rep)
    public TextView tv_rep;

    @BindView(R.id.expandable_layout)
    public ExpandableLayout expandable_layout;

    @BindView(R.id.arrow)
    public ImageView arrow;

    @BindView(R.id.btn_save)
    public Button btn_save;

    @BindView(R.id.fab)
    public FloatingActionButton menu_filter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any view work, so exceptions thrown during setup also reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_main);
        setupToolbar("Evaluation (" + AppHelper.getCurrentPatient(MainActivity.this).getName() + ")", true);
        // Must run after setContentView and before any bound field is used; the listeners below
        // dereference those fields.
        ButterKnife.bind(this);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // sampleCase comes from the base activity; when it is set, the filter is never
                // written.
                if (sampleCase) {
                    showToast(AppHelper.accessDeniedMessage);
                    return;
                }
                // Stores the current filter, preset flag and key under the applied-filter
                // reference, so a later launch can restore them through MainFilterListener.
                AppliedFilter filter = new AppliedFilter(appliedFilter, filterApplied, filterKey);
                DatabaseReference filterRef = AppHelper.getAppliedFilterRef(MainActivity.this);
                filterRef.setValue(filter).addOnCompleteListener(new MainSaveCallback(MainActivity.this));
            }
        });
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the icon from the state before the toggle: an expanded panel gets the
                // down arrow because it is about to collapse.
                arrow.setImageResource(expandable_layout.isExpanded() ? R.drawable.arrow_down : R.drawable.arrow_up);
                if (expandable_layout.isExpanded()) {
                    expandable_layout.collapse();
                } else {
                    expandable_layout.setExpanded(true, true);
                }
            }
        });
        showEvaluation = AppHelper.getPermission(this, "showEvaluation");
        recyclerView.setLayoutManager(new CoolLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(true);
        menu_filter.setOnClickListener(new FilterClickListener(this));
        hashtags.addOnTagSelectListener(new MainHashtagListener(this));
        hashtags2.addOnTagSelectListener(new MainHashtagSelectListener(this));
        tv_clear_filter.setOnClickListener(new ResetFilterClickListener(this));
        tv_rep.setOnClickListener(new OpenKentRepClickListener(this));
        // One-shot read of the cases; MainDataListener takes over from here.
        AppHelper.getCasesRef(this).addListenerForSingleValueEvent(new MainDataListener(this));
    }

    public static void reloadAdapter(MainActivity mainActivity) {
        mainActivity.setupAdapter();
    }

    /**
     * Creates the store with onStepsLoaded as its callback and empties its maps before the
     * one-shot read of stepsRef, so stale steps or exclusions do not carry over.
     */
    public static void initStepStore(final MainActivity mainActivity) {
        StepStore store = new StepStore(mainActivity::onStepsLoaded, mainActivity);
        mainActivity.stepStore = store;
        store.steps.clear();
        store.excludedKeys.clear();
        AppHelper.stepsRef.addListenerForSingleValueEvent(new StepsValueListener(store));
    }

    /**
     * Orders the cases in four passes and writes each survivor's index to its "position" child. A
     * case that is excluded gets -1 and so drops out of the query in setupAdapter. A case that is
     * neither kept nor reset keeps whatever position it already had.
     */
    public static void sortCases(final MainActivity mainActivity, List<Case> data) {
        ArrayList<Case> dataFinal = new ArrayList<>();
        List<Case> listFinal = new ArrayList<>();
        final String[] stepList = mainActivity.appliedFilter.split(",");
        //PRIMARY - FILTER IS ACUTE/CHRONIC
        for (int i = 0; i < data.size(); i++) {
            boolean isChronicPicked = false;
            if (data.get(i).getStepListData().indexOf("root-c1") >= 0) {
                isChronicPicked = true;
            }
            boolean isAcutePicked = false;
            if (data.get(i).getStepListData().indexOf("root-c2") >= 0) {
                isAcutePicked = true;
            }
            boolean isTgaPicked = false;
            if (data.get(i).getStepListData().indexOf("g3-c1") >= 0) {
                isTgaPicked = true;
            }
            boolean isPrepPicked = false;
            if (data.get(i).getStepListData().indexOf("g20-c1") >= 0) {
                isPrepPicked = true;
            }
            boolean isPrepHideR2 = false;
            if (data.get(i).getStepListData().indexOf("g20-c2") >= 0) {
                isPrepHideR2 = true;
            }
            // With any filter text, a case that is not analysed, is a key event or hides
            // evaluation is always excluded, before the preset is checked.
            if (!TextUtils.isEmpty(mainActivity.appliedFilter) && (!data.get(i).isAnalysed() || data.get(i).isKeyEvent() || data.get(i).isHideEvaluation())) {
                AppHelper.getCasesRef(mainActivity).child(data.get(i).getCaseKey()).child("position").setValue(-1);
                Log.w("vishwa87878", "isAnalysed + isKeyEvent");
            } else if (mainActivity.filterApplied) {
                // Acute keeps cases that hold "g14-c1". Chronic keeps cases that hold neither
                // "root-c1" nor "g14-c1". Any other key matches no branch, so the case is neither
                // listed nor reset.
                switch (mainActivity.filterKey) {
                    case "Acute":
                        if (data.get(i).getStepListData().indexOf("g14-c1") >= 0) {
                            dataFinal.add(data.get(i));
                        } else {
                            AppHelper.getCasesRef(mainActivity).child(data.get(i).getCaseKey()).child("position").setValue(-1);
                        }
                        break;
                    case "Chronic":
                        if (!isChronicPicked && data.get(i).getStepListData().indexOf("g14-c1") < 0) {
                            dataFinal.add(data.get(i));
                        } else {
                            AppHelper.getCasesRef(mainActivity).child(data.get(i).getCaseKey()).child("position").setValue(-1);
                        }
                        break;
                }
            } else {
                dataFinal.add(data.get(i));
            }
        }
        Log.w("filterz", "size - " + dataFinal.size() + " count - " + data.size());
        //SECONDARY - APPLIED FILTER ORDER
        for (int i = stepList.length - 1; i > 0; i--) {
            String filterStep = stepList[i];
            int index = 0;
            for (int j = 0; j < dataFinal.size(); j++) {
                boolean isCommon = false;
                if (dataFinal.get(j).isSfft()) {
                    isCommon = true;
                }
                int indexCommon = dataFinal.get(j).getStepListData().indexOf("g9-c1");
                if (indexCommon >= 0) {
                    isCommon = true;
                }
                String stepListString = "name - " + dataFinal.get(j).getName() + "\ndata - " + dataFinal.get(j).getStepListData().toString();
                Log.w("stepListString", stepListString);
                boolean isContain = dataFinal.get(j).getStepListData().contains(filterStep);
                if (isContain) {
                    // index counts the matches placed so far in this pass, so matches keep their
                    // arrival order at the head of listFinal.
                    listFinal.add(index, dataFinal.get(j));
                    index++;
                    Log.w("filterx", "name - " + filterStep + "  isContain - " + true + "  data - " + dataFinal.get(j).getName());
                    Log.w("filter78", "name - " + filterStep + " data at first " + dataFinal.get(j).getName());
                } else {
                    listFinal.add(dataFinal.get(j));
                    Log.w("filter78", "name - " + filterStep + " data at last " + dataFinal.get(j).getName());
                }
            }
            // Each pass works on the previous pass's output, and listFinal is emptied for the next
            // one.
            dataFinal = new ArrayList<>(listFinal);
            listFinal = new ArrayList<>();
        }

        //Sort Common Node
        List<Case> dataF2 = new ArrayList<>();
        // startIndex is the length of the non-"g9-c1" block at the front. commonIndex is the
        // number of SFFT "g9-c1" cases placed right after that block.
        int startIndex = 0;
        int commonIndex = 0;
        for (int i = 0; i < dataFinal.size(); i++) {
            boolean isSfft = dataFinal.get(i).isSfft();
            boolean isCommon = false;
            int indexCommon = dataFinal.get(i).getStepListData().indexOf("g9-c1");
            if (indexCommon >= 0) {
                isCommon = true;
            }
            if (isCommon) {
                // common cases that are SFFT go right after the non-common ones, the rest to the end
                if (isSfft) {
                    dataF2.add(startIndex + commonIndex, dataFinal.get(i));
                    commonIndex++;
                } else {
                    dataF2.add(dataFinal.get(i));
                }
            } else {
                // Inserting at startIndex shifts the SFFT common cases right, so they always stay
                // behind the non-common block. Non-SFFT common cases are appended and end last.
                dataF2.add(startIndex, dataFinal.get(i));
                startIndex++;
            }
            Log.w("jay", "\n\n" + "name - " + dataFinal.get(i).getName() + "\n" + "isCommon - " + isCommon + "(" + commonIndex + ")" + "\n" + "index - " + dataF2.size());
        }
        dataFinal = new ArrayList<>(dataF2);


        //Sort Case Name
        List<Case> listFinal2 = new ArrayList<>();

        //First Level(Uppercase), Second Level(Capital), third Level(Lowercase)
        String lastStepKey = "";
        // Counters of uppercase, mixed-case and lowercase names within the current run of
        // consecutive cases whose joined step lists are identical.
        int lvl_1_index = 0, lvl_2_index = 0, lvl_3_index = 0;

        for (int i = 0; i < dataFinal.size(); i++) {
            String step_key = dataFinal.get(i).getStepListData().join(",");
            Log.w("lvl", "\n\n========================================================================");
            // A new step key starts a new run, so the counters reset and the reordering never
            // moves a case across runs.
            if (TextUtils.equals(step_key, lastStepKey)) {
                Log.w("lvl", "\ndata matched " + "\nnew - " + step_key + "\nprev - " + lastStepKey + "\n" + dataFinal.get(i).getName());
            } else {
                Log.w("lvl", "\ndata not matched " + "\nnew - " + step_key + "\nprev - " + lastStepKey + "\n" + dataFinal.get(i).getName());
                lvl_1_index = 0;
                lvl_2_index = 0;
                lvl_3_index = 0;
            }
            int currentLevel = 0;
            // A name equal to its own uppercase form, including one with no letters such as "123",
            // is level 1. A name equal to its lowercase form is level 3, and anything else is
            // level 2.
            if (TextUtils.equals(dataFinal.get(i).getName(), dataFinal.get(i).getName().toUpperCase())) {
                currentLevel = 1;
                lvl_1_index++;
            } else {
                if (TextUtils.equals(dataFinal.get(i).getName(), dataFinal.get(i).getName().toLowerCase())) {
                    currentLevel = 3;
                    lvl_3_index++;
                } else {
                    currentLevel = 2;
                    lvl_2_index++;
                }
            }
            Log.w("lvl", "\n\n" + "currentLevel - " + currentLevel
                    + "\nlvl_1_index - " + lvl_1_index
                    + "\nlvl_2_index - " + lvl_2_index
                    + "\nlvl_3_index - " + lvl_3_index);
            // Level 1 goes before the run's level-2 and level-3 entries, level 2 before its
            // level-3 entries, and level 3 at the end. Example for one run: "ab" goes to index 0,
            // giving [ab]. "Ab" goes to 1-1=0, giving [Ab, ab]. "AB" goes to 2-(1+1)=0, giving
            // [AB, Ab, ab].
            listFinal2.add(currentLevel == 1 ? listFinal2.size() - (lvl_2_index + lvl_3_index) : currentLevel == 2 ? listFinal2.size() - (lvl_3_index) : listFinal2.size(), dataFinal.get(i));
            lastStepKey = step_key;

        }


        dataFinal = new ArrayList<>(listFinal2);

        //Save Order
        for (int i = 0; i < dataFinal.size(); i++) {
            Log.w("finalPosition", "name - " + dataFinal.get(i).getName() + " position - " + i);
            // These writes are not awaited; setupAdapter runs next and its live query picks up the
            // new positions as they arrive.
            AppHelper.getCasesRef(mainActivity).child(dataFinal.get(i).getCaseKey()).child("position").setValue(i);
        }

        mainActivity.setupAdapter();
    }

    public final void setupAdapter() {
        // startAt(0) leaves out cases whose position is -1, so the cases excluded in sortCases are
        // not shown.
        Query caseQuery = AppHelper.getCasesRef(this).orderByChild("position").startAt(0);
        SnapshotParser<Case> parser = new SnapshotParser<Case>() {
            @Override
            public Case parseSnapshot(DataSnapshot snapshot) {
                // Stores the snapshot key on each parsed case, because the Case value itself does
                // not carry it and sortCases writes positions by that key.
                Case caseFinal = snapshot.getValue(Case.class);
                if (caseFinal != null) {
                    caseFinal.setCaseKey(snapshot.getKey());
                }
                return caseFinal;
            }
        };
        FirebaseArray snapshots = new FirebaseArray<>(caseQuery, parser);
        // With the activity as lifecycle owner, FirebaseUI starts and stops the adapter's
        // listening along with the activity.
        FirebaseRecyclerOptions<Case> options = new FirebaseRecyclerOptions.Builder<Case>().setSnapshotArray(snapshots).setLifecycleOwner(this).build();
        // The adapter receives appliedFilter and stepStore at construction, so a later filter
        // change needs a new adapter; sortCases ends with setupAdapter for this reason.
        adapter = new EntryViewAdapter(options, MainActivity.this, MainActivity.this, appliedFilter, stepStore);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStepsLoaded(final HashMap<String, Step> stepHashMap) {
        ArrayList<String> stepKeys = new ArrayList<>();
        // Iterates stepStore.steps, not the stepHashMap parameter. It skips null steps and any
        // step whose "group_key-key" appears in excludedKeys.
        for (Map.Entry entry : stepStore.steps.entrySet()) {
            Log.w("stepHashMap", "Key = " + (String) entry.getKey() + ", Value = " + ((Step) entry.getValue()).getName());
            if (entry.getValue() != null && !stepStore.excludedKeys.contains(((Step) entry.getValue()).getGroup_key() + "-" + ((Step) entry.getValue()).getKey())) {
                stepKeys.add((String) entry.getKey());
            }
        }
        hashtags2.setTransformer(new HashtagSpanAdapter(this));
        hashtags2.setData(stepKeys);
        // The saved filter is read only after the step names exist, because the hashtag labels
        // look them up through stepStore.
        AppHelper.getAppliedFilterRef(MainActivity.this).addListenerForSingleValueEvent(new MainFilterListener(this));
    }

    /**
     * Starts a one-shot read of all cases and returns appliedFilter at once, before the read
     * completes. The sorting happens later in the callback.
     */
    public final String loadCases() {
        Log.w("applyFilter9898", "applyFilter size - " + appliedFilter.length());
        AppHelper.getCasesRef(this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                List<Case> data = new ArrayList<>();
                Iterator<DataSnapshot> children = dataSnapshot.getChildren().iterator();
                while (children.hasNext()) {
                    DataSnapshot child = children.next();
                    Log.w("applyFilter9898", "ds.key - " + child.getKey());
                    Case caseFinal = child.getValue(Case.class);
                    // Children that parse to null are skipped; the rest get their key attached so
                    // positions can be written back.
                    if (caseFinal != null) {
                        caseFinal.setCaseKey(child.getKey());
                        data.add(caseFinal);
                    }
                }
                sortCases(MainActivity.this, data);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError cancel) {

            }
        });
        return appliedFilter;
    }

    @Override
    public void onFilterRemoved(String step) {
        // The removed step is present, so toggleStep drops it; the toast then shows that step's
        // name from stepStore.
        MainActivity.this.toggleStep(step);
        AppHelper.showShortToast(this, stepStore.getStepName(step));
    }

    public final void toggleStep(String data) {
        // A preset shown only as a banner is discarded on the first manual toggle, so the toggle
        // starts from an empty filter.
        if (!showEvaluation && filterApplied) {
            appliedFilter = "";
            hashtagData.clear();
        }
        rl_evaluation.setVisibility(View.GONE);
        filterKey = "custom";
        filterApplied = false;
        // Wrapping in commas makes the match whole-key only. Toggling "a" in ",a,b" turns ",a,b,"
        // into ",b," and then ",b". Toggling "c" appends it, giving ",a,b,c".
        appliedFilter = (appliedFilter + ",").contains("," + data + ",") ? (appliedFilter + ",").replace("," + data + ",", ",").replaceAll(",$", "") : appliedFilter.concat("," + data);
        rebuildHashtags();
        loadCases();
    }

    public final void rebuildHashtags() {
        hashtagData.clear();
        String[] stepList = appliedFilter.split(",");
        Log.w("applyFilter9898", "stepList size - " + stepList.length);
        // Without a comma, splitting yields a single element and there are no steps; for example
        // "" splits to [""]. The view is refreshed with the now-empty list.
        if (stepList.length == 1) {
            refreshHashtags();
        } else {
            for (int i = 1; i < stepList.length; i++) {
                String stepListString = stepList[i];
                // Only elements that split into exactly two dash-separated parts are added.
                // refreshHashtags runs only when the final element is one of these.
                String[] keyPair = stepListString.split("-");
                if (keyPair.length == 2) {
                    String groupKey = keyPair[0];
                    String stepKey = keyPair[1];
                    hashtagData.add(groupKey + "-" + stepKey);
                    if (i == stepList.length - 1) {
                        refreshHashtags();
                    }
                }
            }
        }
    }

    public final void refreshHashtags() {
        Log.w("applyFilter9898", "refreshFilterData ");
        // The view is hidden around the transformer and data swap and shown again afterwards.
        hashtags.setVisibility(View.GONE);
        hashtags.setTransformer(new HashtagView.DataStateTransform() {
            @Override
            public CharSequence prepare(Object item) {
                String step = (String) item;
                // Labels are the step names in uppercase. Selected and unselected tags render the
                // same text.
                return new SpannableString(stepStore.getStepName(step).toUpperCase());
            }

            @Override
            public CharSequence prepareSelected(Object item) {
                String step = (String) item;
                return new SpannableString(stepStore.getStepName(step).toUpperCase());
            }
        });
        hashtags.setData(hashtagData);
        hashtags.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFiltersApplied(AppliedFilter savedFilter, ArrayList<String> appliedFilterData) {
        filterKey = savedFilter.getDefaultFilterKey();
        // Replaces any manual filter entirely. filterApplied lets the Acute/Chronic branch in
        // sortCases run.
        appliedFilter = savedFilter.getFilter();
        filterApplied = true;
        loadCases();
        AppHelper.showShortToast(MainActivity.this, savedFilter.getDefaultFilterKey() + " evaluation applied !");
        // Without the permission, the preset steps stay hidden behind a banner. With it, they
        // appear as hashtags the same way as a custom filter.
        if (!showEvaluation) {
            hashtags.setVisibility(View.GONE);
            rl_evaluation.setVisibility(View.VISIBLE);
            tv_msg_filter.setText(filterKey.toUpperCase() + " Evaluation");
        } else {
            hashtags.setVisibility(View.VISIBLE);
            rl_evaluation.setVisibility(View.GONE);
            rebuildHashtags();
        }
    }


}
