/*
 * Edits a table of general management entries: each row has a number cell and three text cells for
 * diet, ancillary and education, backed by the node from AppHelper.getGeneralManagementRef.
 * loadTable reads that node once, refills the managements map and rebuilds the ll_cell rows;
 * addCell builds each cell and gives its EditText a CellTextWatcher holding a reference to the
 * entry's child. The floating button writes a blank entry under the next numeric key, then
 * reloads. The loaded flag stays false while a read is in flight, which blocks adding and skips
 * the reload in onResume.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.BaseConnectivityActivity;
import app.core.ui.CellTextWatcher;
import app.util.AppHelper;
import app.util.CrashHandler;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.modal.GeneralManagement;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;

public class GeneralManagementActivity extends BaseConnectivityActivity {

    /**
     * Set in onCreate before the first loadTable, because addCell inflates every cell through it.
     */
    public LayoutInflater inflater;
    public boolean loaded = false;
    /**
     * Entries by string key from the last read. Rows are looked up as "0", "1", "2" and so on, so
     * only keys that are decimal indexes below the map size are drawn.
     */
    public HashMap<String, GeneralManagement> managements = new HashMap<>();

    @BindView(R.id.ll_cell)
    public ScaleLinearLayout ll_cell;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default uncaught-exception handler for every thread in the process, not
        // just this screen.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_general_management);
        ButterKnife.bind(this);
        setupToolbar("General Management (" + AppHelper.getCurrentPatient(this).getName() + ")", true);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When sampleCase is set, adding is refused with the access-denied toast.
                if (!sampleCase) {
                    // while the table loads, its size is no free key
                    if (!loaded) return;
                    GeneralManagement management = new GeneralManagement("", "", "");
                    // The new key is the current map size. With rows "0", "1", "2" loaded the size
                    // is 3, so the blank entry is written and put under "3"; put runs last, so all
                    // three calls see size 3.
                    management.setKey(String.valueOf(managements.size()));
                    DatabaseReference ref = AppHelper.getGeneralManagementRef(GeneralManagementActivity.this).child(String.valueOf(managements.size()));
                    ref.setValue(management);
                    managements.put(String.valueOf(managements.size()), management);
                    // loadTable clears the map and rereads the node, so the rows shown come from
                    // the database, not from the local put.
                    loadTable();
                } else showToast(AppHelper.accessDeniedMessage);
            }
        });

        inflater = LayoutInflater.from(this);
        loadTable();
    }

    /**
     * Clears rows and map before the single read, so a reload never keeps old rows; nothing is
     * drawn until the read returns.
     */
    public final void loadTable() {
        ll_cell.removeAllViews();
        managements.clear();
        loaded = false;
        AppHelper.getGeneralManagementRef(GeneralManagementActivity.this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    GeneralManagement management = snapshot.getValue(GeneralManagement.class);
                    if (management != null) {
                        Log.w("getGeneralManagement", "key " + snapshot.getKey() + " is not null");
                        management.setKey(snapshot.getKey());
                        managements.put(snapshot.getKey(), management);
                    } else
                        Log.w("getGeneralManagement", "key " + snapshot.getKey() + " is null");

                }
                loaded = true;

                // Walks indexes 0 to size-1 as string keys. Example: keys "0", "2", "5" give size
                // 3; i=0 draws "0", i=1 is missing, i=2 draws "2", and "5" is never shown.
                for (int i = 0; i < managements.size(); i++) {
                    GeneralManagement management;
                    ScaleLinearLayout ll;
                    if (managements.containsKey(String.valueOf(i))) {
                        management = managements.get(String.valueOf(i));
                        if (management == null) {
                            Log.w("chief", "key  -" + i + " is null");
                            continue;
                        }
                        ll = new ScaleLinearLayout(GeneralManagementActivity.this, null);
                    } else {
                        Log.w("chief", "key  -" + i + " is not found");
                        // A gap in the numbering gets a blank entry written to the database at
                        // that index and is drawn. It is not added to the map, so the loop bound
                        // stays fixed.
                        management = new GeneralManagement("", "", "");
                        management.setKey(String.valueOf(i));
                        DatabaseReference ref = AppHelper.getGeneralManagementRef(GeneralManagementActivity.this).child(String.valueOf(i));
                        ref.setValue(management);
                        ll = new ScaleLinearLayout(GeneralManagementActivity.this, null);
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                    }
                    // The srno cell goes first and also sets the row's full-width layout
                    // parameters. Its label is i + 1, so row 0 reads 1; indexes 1 to 3 select the
                    // field each input cell shows.
                    addCell(ll, management, i, 0, String.valueOf(i + 1), "srno");
                    addCell(ll, management, i, 1, "diet", "input");
                    addCell(ll, management, i, 2, "ancillary", "input");
                    addCell(ll, management, i, 3, "education", "input");
                    ll_cell.addView(ll);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreate finds loaded false while that read is still pending, so
        // it does not start a second one; later resumes reread the node.
        if (loaded) loadTable();
    }

    /**
     * Appends one cell to row ll. Type "input" adds an EditText cell for field index 1, 2 or 3,
     * and title names the child it is bound to. Type "srno" adds the number label; any other type
     * adds nothing.
     */
    public final void addCell(final ScaleLinearLayout ll, final GeneralManagement management, int position, int index, final String title, String type) {

        switch (type) {
            case "input":
                ScaleRelativeLayout cellRelative = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_general_management, null);
                final EditText et_cell = cellRelative.findViewById(R.id.et_cell);
                // The stored text is set before the watcher is attached below, so filling the cell
                // never reaches CellTextWatcher. A null field leaves the cell empty.
                switch (index) {
                    case 1:
                        if (management.getDiet() != null) {
                            et_cell.setText(management.getDiet());
                            management.getDiet();
                        }
                        break;
                    case 2:
                        if (management.getAncillary() != null) {
                            et_cell.setText(management.getAncillary());
                            management.getAncillary();
                        }
                        break;
                    case 3:
                        if (management.getEducation() != null) {
                            et_cell.setText(management.getEducation());
                            management.getEducation();
                        }
                        break;
                }
                // Entry key "2" with title "diet" gives the diet child of entry 2.
                DatabaseReference ref = AppHelper.getGeneralManagementRef(GeneralManagementActivity.this).child(management.getKey()).child(title);
                et_cell.addTextChangedListener(new CellTextWatcher(GeneralManagementActivity.this, ref, et_cell));

                cellRelative.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.addView(cellRelative);
                break;
            case "srno":
                ll.setLayoutParams(new ScaleLinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                View rl_cell = inflater.inflate(R.layout.table_view_cell_planning_programming_sr_no, null, false);
                TextView tv_cell = (TextView) rl_cell.findViewById(R.id.tv_cell);
                // Positions 0 to 10 show labels 1 to 11; from position 11 on the label is blank,
                // so row 12 shows no number.
                if (position < 11)
                    tv_cell.setText(title);
                else
                    tv_cell.setText("");

                rl_cell.setLayoutParams(new ScaleRelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.addView(rl_cell);
                break;
        }
    }
}
