/*
 * Keeps the drill-down path as a list of chosen kr_id keys, one per level, plus the index of the
 * level on screen. The list for a level is queried from kentRepMainRef by walking the first
 * sectionIndex keys. The adapter gets this activity as its callback. Each check or uncheck trims
 * the path, rebuilds the pending KentRep and reads the matching kentRepRef node through
 * PrpDataListener. Tapping a remedy tag looks that remedy up under the prescription reference.
 * Next and previous rebuild the adapter, the search box filters it, and save pushes the pending
 * KentRep.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analysis.view.SymptomsCallback;
import app.listeners.BaseConnectivityActivity;
import app.listeners.KentRepMapper;
import app.listeners.PrpDataListener;
import app.listeners.SaveCompleteListener;
import app.listeners.SymptomNameDialogCallback;
import app.util.AppHelper;
import app.util.CrashHandler;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DatabaseReference;
import com.greenfrvr.hashtagview.HashtagView;
import com.valnozo.totality.adapter.SymptomsAdapter;
import com.valnozo.totality.modal.KentRep;

import java.util.ArrayList;
import java.util.List;

// Adds a rubric to the patient's Kent repertory: drills through kentRepMain one section at a time
// (section_main, section_1..7), shows the chosen rubric's remedies from kentRep/{path} and saves it
// under {pid}/kentRep/{section_main}.
public class AddSymptomsActivity extends BaseConnectivityActivity implements SymptomsCallback {

    /**
     * Level currently listed, from 0 to 7. It is also the number of keys walked to build that
     * level's query.
     */
    public int sectionIndex = 0;
    public KentRep symptom = new KentRep();
    /**
     * The choice made at level i sits at index i. After going back, the list can be longer than
     * sectionIndex until a new check trims it.
     */
    public List<String> keys = new ArrayList<>();

    public EditText et_search;
    public RecyclerView rv_symptoms;
    public HashtagView ht_prp1;
    public HashtagView ht_prp2;
    public HashtagView ht_prp3;
    public Button btn_previous;
    public Button btn_next;
    public Button btn_save;
    public SymptomsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_add_symptoms);
        setupToolbar("Add Symptom", true);
        et_search = findViewById(R.id.et_search);
        rv_symptoms = findViewById(R.id.rv_symptoms);
        ht_prp1 = findViewById(R.id.ht_prp1);
        ht_prp2 = findViewById(R.id.ht_prp2);
        ht_prp3 = findViewById(R.id.ht_prp3);
        btn_previous = findViewById(R.id.btn_previous);
        btn_next = findViewById(R.id.btn_next);
        btn_save = findViewById(R.id.btn_save);

        HashtagView.TagsSelectListener tagListener = new HashtagView.TagsSelectListener() {
            @Override
            public void onItemSelected(Object o, boolean b) {
                String remedy = ((String) o).trim();
                // Upper-cases the first character and lower-cases the rest, so " nux VOM " becomes
                // "Nux vom", before it is used as a child key of the prescription reference.
                remedy = String.valueOf(remedy.toUpperCase().charAt(0)) + remedy.substring(1, remedy.length()).toLowerCase();
                AppHelper.prescriptionRef.child(remedy).addListenerForSingleValueEvent(new SymptomNameDialogCallback(AddSymptomsActivity.this, remedy));
            }
        };
        ht_prp1.addOnTagSelectListener(tagListener);
        ht_prp2.addOnTagSelectListener(tagListener);
        ht_prp3.addOnTagSelectListener(tagListener);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null only until the setupAdapter call at the end of onCreate. The
                // filter applies to the current level's rows only.
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back passes the key already chosen at that level as the pending selection,
                // so its row shows as chosen again.
                if (sectionIndex > 0) {
                    sectionIndex--;
                    setupAdapter(keys.get(sectionIndex));
                }
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next needs a choice at the current level, which means keys must reach index
                // sectionIndex. At level 2 with two keys the toast shows; with three keys the
                // screen moves to level 3. The move stops at 7, the eighth and last section.
                if (keys.size() <= sectionIndex) {
                    showToast("Select a symptom first");
                } else if (sectionIndex < 7) {
                    sectionIndex++;
                    setupAdapter("");
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the inherited sampleCase flag is set, every save is refused.
                if (sampleCase) {
                    showToast(AppHelper.accessDeniedMessage);
                } else if (TextUtils.isEmpty(symptom.getPrp_1()) && TextUtils.isEmpty(symptom.getPrp_2()) && TextUtils.isEmpty(symptom.getPrp_3())) {
                    showToast("Select a symptom first");
                } else {
                    // push() creates a new unique child each time, so saving the same rubric twice
                    // stores two entries under its section_main.
                    AppHelper.getKentRepRef(AddSymptomsActivity.this).child(symptom.getSection_main()).push()
                            .setValue(symptom).addOnCompleteListener(new SaveCompleteListener(AddSymptomsActivity.this));
                }
            }
        });

        rv_symptoms.setLayoutManager(new LinearLayoutManager(this));
        // The optional rep extra becomes the first level's pending key. A missing extra becomes an
        // empty string.
        String category = getIntent().getStringExtra("rep");
        setupAdapter(category == null ? "" : category);
    }

    // lists the children of the path chosen so far; pendingKrId is preselected when it arrives
    public final void setupAdapter(String pendingKrId) {
        // Runs while the old adapter is still set, so the text watcher clears the old filter
        // before the adapter is replaced.
        et_search.setText("");
        if (adapter != null) {
            // The old adapter stops listening and releases this activity before the new query
            // replaces it.
            adapter.stopListening();
            adapter.cleanup(this);
        }
        DatabaseReference ref = AppHelper.kentRepMainRef;
        // For example, sectionIndex 2 with keys [a, b, c] queries kentRepMain/a/b. Keys past
        // sectionIndex are ignored here.
        for (int i = 0; i < sectionIndex; i++) {
            ref = ref.child(keys.get(i));
        }
        FirebaseRecyclerOptions<KentRep> options = new FirebaseRecyclerOptions.Builder<KentRep>()
                .setQuery(ref, new KentRepMapper(this)).setLifecycleOwner(this).build();
        adapter = new SymptomsAdapter(options, sectionIndex, this, pendingKrId);
        rv_symptoms.setAdapter(adapter);
    }

    // a row at the given section was checked or unchecked: keep the path up to it and show its remedies
    public void onSymptomChecked(int section, KentRep rep, boolean checked) {
        // A change at a level discards that level and every deeper choice. With keys [a, b, c] and
        // section 1, keys becomes [a], then [a, x] if x was checked.
        while (keys.size() > section) {
            keys.remove(keys.size() - 1);
        }
        if (checked) keys.add(rep.getKr_id());
        // Eight slots, one per section. Levels not yet chosen stay empty strings in the new
        // KentRep.
        String[] sectionKeys = {"", "", "", "", "", "", "", ""};
        DatabaseReference ref = AppHelper.kentRepRef;
        for (int i = 0; i < keys.size(); i++) {
            sectionKeys[i] = keys.get(i);
            ref = ref.child(keys.get(i));
        }
        symptom = new KentRep(sectionKeys[0], sectionKeys[1], sectionKeys[2], sectionKeys[3], sectionKeys[4], sectionKeys[5], sectionKeys[6], sectionKeys[7], "", "", "");
        // The tags are hidden until the remedy read for the new path returns. An uncheck leaves
        // them hidden and starts no read.
        ht_prp1.setVisibility(View.GONE);
        ht_prp2.setVisibility(View.GONE);
        ht_prp3.setVisibility(View.GONE);
        if (checked) ref.addListenerForSingleValueEvent(new PrpDataListener(this));
    }
}
