/*
 * Keeps the current patient's chief complaints as a table whose cells edit the node returned by
 * AppHelper.getComplaintChiefRef directly. loadComplaints reads that node once and maps each child
 * to a Complaint carrying its key and srno. It lays out one row per complaint through five addCell
 * calls: the serial cell first, then location, sens, af and concomitant. Each input cell ties its
 * text, rating spinner and case checkbox to a child path under that complaint, and the serial cell
 * ties to its srno child. addRowWithCount stores a blank complaint; refreshList and onResume
 * rebuild the table, the latter only once a load has finished.
 */
package com.valnozo.totality;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import app.listeners.AddRowClickListener;
import app.listeners.BaseConnectivityActivity;
import app.listeners.CaseCheckBinder;
import app.listeners.ComplaintCheckedListener;
import app.listeners.DataTextWatcher;
import app.listeners.RatingSpinnerListener;
import app.listeners.RowAddedListener;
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

import com.valnozo.totality.modal.Complaint;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.ArrayList;
import java.util.List;

public class ChiefComplaintActivity extends BaseConnectivityActivity {
    @BindView(R.id.btn_add_row)
    public Button btn_add_row;
    @BindView(R.id.ll_cell)
    public ScaleLinearLayout ll_cell;
    /**
     * Holds only the non-null complaints of the latest read, each carrying its database key and
     * srno.
     */
    public List<Complaint> complaints = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * False until onDataChange first runs; this keeps onResume from starting a second read
     * straight after the one from onCreate.
     */
    public boolean loaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the crash handler as the default for uncaught exceptions across the whole
        // process, tied to this activity instance.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_chief_complaint);
        // Must follow setContentView, since ll_cell and btn_add_row are looked up in that layout.
        ButterKnife.bind(this);
        setupToolbar("Chief C/O (" +
                AppHelper.getCurrentPatient(ChiefComplaintActivity.this).getName() + ")", true);
        // Needed by addCell, which runs for every cell once the read in loadComplaints returns.
        inflater = LayoutInflater.from(ChiefComplaintActivity.this);
        btn_add_row.setOnClickListener(new AddRowClickListener(this));
        loadComplaints();
    }

    /**
     * Static entry point that rebuilds the table for a given activity.
     */
    public static void refreshList(ChiefComplaintActivity context) {
        context.loadComplaints();
    }

    /**
     * Empties the table and the list right away and starts one read; the screen shows no rows
     * until it returns.
     */
    public final void loadComplaints() {
        ll_cell.removeAllViews();
        complaints.clear();
        AppHelper.getComplaintChiefRef(this).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // a second load may have started before this one's data came: show its rows once
                ll_cell.removeAllViews();
                complaints.clear();
                // Children are visited in snapshot order; any child whose value maps to null is
                // logged and left out.
                for (DataSnapshot child : snapshot.getChildren()) {
                    Complaint complaint = child.getValue(Complaint.class);
                    if (complaint != null) {
                        // srno comes from the raw child: its value becomes text and is parsed, so
                        // 4 stored as a number gives 4, while 4.5 makes Integer.parseInt throw
                        // NumberFormatException. Without an srno child the value is 0, which is
                        // shown blank.
                        if (child.child("srno").exists()) {
                            complaint.setSrno(Integer.parseInt(child.child("srno").getValue().toString()));
                        } else {
                            complaint.setSrno(0);
                        }
                        Log.w("lst", "lst " + child.getKey() + " is not null");
                        // Every database path that addCell builds for this row starts from this
                        // key.
                        complaint.setComplaintKey(child.getKey());
                        complaints.add(complaint);
                    } else {
                        Log.w("lst", "lst " + child.getKey() + " is null");
                    }
                }
                // Set before drawing, so every onResume from here on rereads the node.
                loaded = true;
                for (int i = 0; i < complaints.size(); i++) {
                    Complaint complaint = complaints.get(i);
                    if (complaint != null) {
                        ScaleLinearLayout tableRow = new ScaleLinearLayout(ChiefComplaintActivity.this, null);
                        // Text is read by index but written under cellType, so each index must be
                        // paired with its matching field name: 1 location, 2 sens, 3 af, 4
                        // concomitant.
                        addCell(tableRow, complaint, 0, "srno", "srno");
                        addCell(tableRow, complaint, 1, "location", "input");
                        addCell(tableRow, complaint, 2, "sens", "input");
                        addCell(tableRow, complaint, 3, "af", "input");
                        addCell(tableRow, complaint, 4, "concomitant", "input");
                        ll_cell.addView(tableRow);
                    } else {
                        Log.w("chief", "key  -" + i + " is null");
                    }
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
                // A failed read shows the error's message as a toast; the table stays empty and
                // loaded keeps its previous value.
                showToast(error.toException().getMessage());
            }
        });
    }

    /**
     * Builds a complaint with srno 0 and four empty ComplaintData values and stores it at the
     * child String.valueOf(max_srno). For example, max_srno 3 targets child "3", and any data
     * already at that key is replaced. No row is drawn here; completion goes to RowAddedListener
     * with this activity.
     */
    public static void addRowWithCount(ChiefComplaintActivity context, long max_srno) {
        Complaint complaint = new Complaint(
                0,
                new Complaint.ComplaintData("", "",0),
                new Complaint.ComplaintData("", "", 0),
                new Complaint.ComplaintData("", "",0),
                new Complaint.ComplaintData("", "",0)
        );

        DatabaseReference ref = AppHelper.getComplaintChiefRef(context).child(String.valueOf(max_srno));
        ref.setValue(complaint).addOnCompleteListener(new RowAddedListener(context));
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume comes right after onCreate, whose read is still pending; later resumes
        // reload so the table reflects the database again.
        if (loaded) {
            loadComplaints();
        }
    }

    /**
     * helper to add a data cell to the table row
     * it will set the items in the cell depending on its type
     *
     * @param tableRow  table view row to which this cell will be added
     * @param complaint complaint with contents for each cell
     * @param index     current column index in the table
     * @param cellType  key of the complaint field shown in the cell
     * @param viewType  type of cell to be added (design in xml)
     */
    public final void addCell(ScaleLinearLayout tableRow, Complaint complaint, int index, String cellType, String viewType) {
        // "input" builds an editable cell with text, rating spinner and checkbox; "srno" builds
        // the serial cell and also sizes the row.
        switch (viewType) {
            case "input":
                // With a null parent the root's XML layout parameters are not applied, so
                // WRAP_CONTENT parameters are set explicitly before the cell joins the row.
                ScaleRelativeLayout cellView2 = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_complaint, null);
                EditText editText = (EditText) cellView2.findViewById(R.id.et_cell);
                MaterialCheckBox checkbox = (MaterialCheckBox) cellView2.findViewById(R.id.checkbox);

                Spinner spinner = cellView2.findViewById(R.id.spinner_rating);

                // Rating values from strings.xml
                String[] spinnerValues =  getResources().getStringArray(R.array.rating);

                // The spinner shows the rating strings in array order, so a stored rating is used
                // directly as the position: rating 3 selects the fourth entry.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.item_spinner, R.id.text1, spinnerValues);

                // Set the adapter (which takes the strings) to the spinner
                spinner.setAdapter(adapter);

                Complaint.ComplaintData complaintData = null;
                // When the chosen field is null, or its rating is 0, the spinner keeps its first
                // item; a null field also leaves complaintData null, so no case lookup is made.
                switch (index) {
                    case 1:
                        if (complaint.getLocation() != null) {
                            editText.setText(complaint.getLocation().getData());
                            if (complaint.getLocation().getRating() > 0) {
                                spinner.setSelection(complaint.getLocation().getRating());
                            }
                            complaintData = complaint.getLocation();
                        }
                        break;
                    case 2:
                        if (complaint.getSens() != null) {
                            editText.setText(complaint.getSens().getData());
                            complaintData = complaint.getSens();
                            if (complaint.getSens().getRating() > 0) {
                                spinner.setSelection(complaint.getSens().getRating());
                            }
                        }

                        break;
                    case 3:
                        if (complaint.getAf() != null) {
                            editText.setText(complaint.getAf().getData());
                            complaintData = complaint.getAf();
                            if (complaint.getAf().getRating() > 0) {
                                spinner.setSelection(complaint.getAf().getRating());
                            }
                        }
                        break;
                    case 4:
                        if (complaint.getConcomitant() != null) {
                            editText.setText(complaint.getConcomitant().getData());
                            complaintData = complaint.getConcomitant();
                            if (complaint.getConcomitant().getRating() > 0) {
                                spinner.setSelection(complaint.getConcomitant().getRating());
                            }
                        }
                        break;
                }

                DatabaseReference complaintRef = AppHelper.getComplaintChiefRef(this).child(complaint.getComplaintKey()).child(cellType);
                DatabaseReference dataRef = complaintRef.child("data");
                // The watchers are added after setText, so loading the stored text does not
                // trigger them. The false flag marks a data cell; the serial cell passes true.
                editText.addTextChangedListener(new DataTextWatcher(this, false, dataRef, editText));
                spinner.setOnItemSelectedListener(new RatingSpinnerListener(this, complaintRef, editText));

                // A one-element array shared by CaseCheckBinder, which can set it from its
                // callback, and ComplaintCheckedListener; it is separate from the activity's
                // loaded field. Without a case key there is no lookup, so it starts true.
                boolean[] loaded = new boolean[]{false};
                if (complaintData != null && !TextUtils.isEmpty(complaintData.getCaseKey())) {
                    DatabaseReference caseRef = AppHelper.getCasesRef(this).child(complaintData.getCaseKey());
                    caseRef.addListenerForSingleValueEvent(new CaseCheckBinder(this, checkbox, complaintRef, loaded));
                } else {
                    loaded[0] = true;
                }

                // A separate shared flag, passed only to ComplaintCheckedListener.
                boolean[] change = new boolean[]{false};
                checkbox.setOnCheckedChangeListener(new ComplaintCheckedListener(this, change, loaded, editText, complaintRef, complaint, checkbox));

                cellView2.setLayoutParams(new ScaleRelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tableRow.addView(cellView2);
                break;

            case "srno":
                // The serial cell is the first cell of each row, so the row's full-width,
                // wrap-height parameters are set here.
                tableRow.setLayoutParams(new ScaleLinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ScaleRelativeLayout cellView = (ScaleRelativeLayout) inflater.inflate(R.layout.table_view_cell_complaint_sr_no, null);
                EditText editText2 = (EditText) cellView.findViewById(R.id.et_cell);
                // A srno of 0, from addRowWithCount or a missing srno child, shows as an empty
                // field.
                if (complaint.getSrno() != 0) {
                    editText2.setText(String.valueOf(complaint.getSrno()));
                }

                // The watcher is given this row's srno child, the value that loadComplaints parses
                // on the next read.
                DatabaseReference sr_no_Ref = AppHelper.getComplaintChiefRef(this).child(complaint.getComplaintKey()).child(cellType);

                editText2.addTextChangedListener(new DataTextWatcher(this, true, sr_no_Ref, editText2));

                cellView.setLayoutParams(new ScaleRelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tableRow.addView(cellView);
                break;
        }
    }
}
