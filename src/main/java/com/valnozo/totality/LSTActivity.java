/*
 * Shows a patient's LST table as rows of cells backed by a Firebase list, and lets each cell be
 * edited through dialogs. onCreate binds the views, titles the toolbar with the current patient's
 * name and starts the CIController load. When onCellsLoaded fires, the table is cleared and the
 * LST list is read once through LstLoadCallback. addCell builds one cell view by its type and
 * wires text watchers or buttons to a child reference of that row. Closing a cell dialog calls
 * resetTable, which repeats the clear and reload. addRow pushes an empty row whose save result
 * goes to NewEventSaveListener.
 */
package com.valnozo.totality;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.listeners.AddEventClickListener;
import app.listeners.BaseConnectivityActivity;
import app.core.ui.CellTextWatcher;
import app.listeners.HashtagTextProvider;
import app.listeners.LstLoadCallback;
import app.listeners.NewEventSaveListener;
import app.util.AppHelper;
import app.util.CIController;
import app.util.CrashHandler;

import com.google.firebase.database.DatabaseReference;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;
import cn.gavinliu.android.lib.scale.ScaleRelativeLayout;

import com.valnozo.totality.fragment.InterpretationFragment;
import com.valnozo.totality.fragment.LSTFragment;
import com.valnozo.totality.fragment.LifeSpaceFragment;
import com.valnozo.totality.modal.CICell;
import com.valnozo.totality.modal.CIColumn;
import com.valnozo.totality.modal.CIRow;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;
import com.greenfrvr.hashtagview.HashtagView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the CIView for its own CIController; of the view callbacks, only onCellsLoaded does any
 * work here.
 */
@SuppressLint("ResourceAsColor")
public class LSTActivity extends BaseConnectivityActivity implements CIController.CIView {

    @BindView(R.id.ll_cell)
    public ScaleLinearLayout ll_cell;

    @BindView(R.id.btn_add_row)
    public Button btn_add_row;

    /**
     * Read only in onResume, where it decides whether loadRowsAndColumns runs again; this class
     * neither sets nor clears it.
     */
    public boolean reloadPending = false;

    /**
     * Created in onCreate; addCell inflates every cell through it, so cells can't be built before
     * onCreate has run.
     */
    public LayoutInflater inflater;

    public CIController presenter;

    /**
     * Emptied before each reload in onCellsLoaded and resetTable, so rows from an earlier load are
     * not kept.
     */
    public List<LST> rows = new ArrayList<>();

    /**
     * Indexed by row position in addCell for label and background colors: position 0 gets row1,
     * then row2 to row6 repeat, so position 6 gives row2. With 16 entries, position must stay
     * below 16.
     */
    public Integer[] rowColors = {
            R.color.row1,
            R.color.row2,
            R.color.row3,
            R.color.row4,
            R.color.row5,
            R.color.row6,
            R.color.row2,
            R.color.row3,
            R.color.row4,
            R.color.row5,
            R.color.row6, R.color.row2,
            R.color.row3,
            R.color.row4,
            R.color.row5,
            R.color.row6,};

    @Override
    public void onColumnsLoading() {

    }

    @Override
    public void onCasesLoaded(List<Case> cases) {

    }

    @Override
    public void onColumnsLoaded(List<CIColumn> columns) {

    }

    @Override
    public void onRowsLoading() {

    }

    @Override
    public void onRowsLoaded(List<CIRow> rows) {

    }

    @Override
    public void onCellsLoaded(List<List<CICell>> cells, int[][] flags) {

        // Clears the drawn cells and the row list before the read, so the table is rebuilt from
        // scratch instead of appended to.
        ll_cell.removeAllViews();
        rows.clear();
        // addListenerForSingleValueEvent reads the LST list once and does not stay subscribed to
        // later changes; LstLoadCallback receives the snapshot.
        AppHelper.getLstRef(this).addListenerForSingleValueEvent(new LstLoadCallback(LSTActivity.this));
    }


    /**
     * Builds one cell for row lst at the given column and appends it to layout. cellType picks the
     * layout and behaviour, and an unknown type adds nothing. position picks the row color, and
     * column picks which LST field is shown and which child of the row the cell writes to.
     */
    public final void addCell(ScaleLinearLayout layout, LST lst, int position, int column, String cellData, String cellType) {

        final DatabaseReference lstRef = AppHelper.getLstRef(this);
        View view = null;

        ScaleRelativeLayout.LayoutParams layoutParams;
        // Every cell edits the node under the row's lstKey and the child key that getKey returns
        // for its column.
        final DatabaseReference cellRef = lstRef.child(lst.getLstKey()).child(lst.getKey(column));
        switch (cellType) {
            case "srno":
                // Besides its own cell, the serial-number case resizes the whole row container to
                // full width and wrapped height.
                layout.setLayoutParams(new ScaleLinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                view = inflater.inflate(R.layout.table_view_cell_lst_sr_no, null, false);
                TextView tvSrNo = view.findViewById(R.id.tv_cell);
                tvSrNo.setText(cellData);
                layoutParams = new ScaleRelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                break;

            case "input":
                // Column 8 uses the interpretation layout and other input columns use the
                // onset/duration one; both layouts must contain et_cell.
                boolean isInterpretation = column == 8;
                view = inflater.inflate(isInterpretation ? R.layout.table_view_cell_lst_interpretation : R.layout.table_view_cell_lst_onset_duration, null, false);
                EditText etCell = view.findViewById(R.id.et_cell);

                String presetVal = "";
                // Only columns 2 (onset) and 3 (duration) get a preset, and an empty stored value
                // leaves the field blank.
                switch (column) {
                    case 2:
                        if (!TextUtils.isEmpty(lst.getOnset())) {
                            presetVal = lst.getOnset();
                            etCell.setText(presetVal);
                        }
                        break;
                    case 3:
                        if (!TextUtils.isEmpty(lst.getDuration())) {
                            presetVal = lst.getDuration();
                            etCell.setText(presetVal);
                        }
                        break;
                }

                // The watcher is added after the preset text is set, so that setText does not fire
                // it and the loaded value is not written back to cellRef.
                etCell.addTextChangedListener(new CellTextWatcher(this, cellRef, etCell));
                layoutParams = new ScaleRelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                break;

            case "interpretation":
                view = inflater.inflate(R.layout.table_view_cell_lst_interpretation, null, false);
                ScaleLinearLayout llInterpretation = view.findViewById(R.id.ll_interpretation);
                Button interpretationButton = view.findViewById(R.id.btn_cell);
                LST.LstLifeSpace interpretation = lst.getInterpretation();
                if (interpretation != null) {

                    // The color is read as a resource string, which is the form AppHelper.addLabel
                    // takes.
                    String color = getResources().getString(rowColors[position]);
                    // For example, title "Anger" with content "mild" gives "Anger (mild)", and
                    // empty content gives just "Anger".
                    String title = interpretation.getTitle()
                            + (TextUtils.isEmpty(interpretation.getContent()) ? "" : " (" + interpretation.getContent() + ")");
                    AppHelper.addLabel(this, llInterpretation, title, color);
                }
                interpretationButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When sampleCase is set, editing is refused with an access-denied toast
                        // instead of opening the dialog.
                        if (!sampleCase) {

                            FragmentManager fm = getSupportFragmentManager();
                            InterpretationFragment interpretationFragment = new InterpretationFragment();
                            interpretationFragment.cellRef = cellRef;
                            interpretationFragment.show(fm, "Interpretation");
                            // These callbacks fire for any fragment view destroyed in this
                            // manager, which includes the dialog closing. The table then reloads
                            // and the callback unregisters itself, so each opening leads to one
                            // reload.
                            FragmentManager.FragmentLifecycleCallbacks backStackListener = new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentViewDestroyed(FragmentManager manager, Fragment fg) {
                                    resetTable(LSTActivity.this);
                                    fm.unregisterFragmentLifecycleCallbacks(this);
                                }
                            };
                            // false limits the callback to fragments directly in this manager, not
                            // their child fragments.
                            fm.registerFragmentLifecycleCallbacks(backStackListener, false);

                        } else {
                            showToast(AppHelper.accessDeniedMessage);
                        }
                    }

                });
                layoutParams = new ScaleRelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                break;

            case "data":
                view = inflater.inflate(R.layout.table_view_cell_lst, null, false);
                Button btnCell = view.findViewById(R.id.btn_cell);
                HashtagView hashtag = view.findViewById(R.id.ht_cell);
                List<String> dataSource = new ArrayList<>();
                TextView tvEmpty = view.findViewById(R.id.tv_cell);
                // Prefixed to entries whose case reports isAnalysed.
                String completedSymbol = " \u2713 ";
                boolean showMentalState = false;
                String sectionKey = "";
                switch (column) {

                    case 1:
                        // Column 1 shows the row's event title, with the check mark when its case
                        // is found and analysed; with no event, the tag view gets no data.
                        if (lst.getEvent() != null) {
                            Case event = presenter.getCaseByKey(lst.getEvent().getCaseKey());
                            if (event != null) {
                                String strEvent = (event.isAnalysed() ? completedSymbol : "") + lst.getEvent().getTitle();
                                dataSource.add(strEvent);
                            } else {
                                dataSource.add(lst.getEvent().getTitle());
                            }
                            hashtag.setTransformer(new HashtagTextProvider(this));
                            hashtag.setData(dataSource);
                        }
                        sectionKey = "event";
                        break;

                    // Columns 5, 6, 7 and any other column share this path; an unlisted column
                    // leaves objList empty, so it shows no tags and sectionKey stays empty.
                    case 5:
                    case 7:
                    case 6:
                    default:
                        List<LST.LstData> objList = new ArrayList<>();
                        switch (column) {
                            case 6:
                                objList.addAll(lst.getCauseAggAme());
                                showMentalState = true;
                                sectionKey = "causeAggAme";
                                break;
                            case 5:
                                objList.addAll(lst.getCharExp());
                                showMentalState = true;
                                sectionKey = "charExp";
                                break;
                            case 7:
                                // Column 7 reads the same charExp list as column 5 and hides the
                                // edit button; the step filter below divides that list between the
                                // two columns.
                                objList.addAll(lst.getCharExp());
                                btnCell.setVisibility(View.GONE);
                                sectionKey = "attribute";
                                break;

                        }
                        for (int i = 0; i < objList.size(); i++) {
                            LST.LstData data = objList.get(i);
                            if (data != null) {
                                String caseKey1 = data.getCaseKey();
                                Case event = presenter.getCaseByKey(caseKey1);
                                String strCharExp = null;
                                // A matching case with a non-empty key shows its name; otherwise
                                // the stored title is used, except in column 7.
                                if (event != null && !TextUtils.isEmpty(data.getCaseKey())) {
                                    if (column == 5) {
                                        // Column 5 drops cases whose step list holds both root-c2
                                        // and g3-c1, and column 7 keeps only those, so each case
                                        // passes exactly one of the two filters.
                                        if (!(event.getStepListData().indexOf("root-c2") >= 0 &&
                                                event.getStepListData().indexOf("g3-c1") >= 0)) {
                                            strCharExp = (event.isAnalysed() ? completedSymbol : "") + event.getName();
                                        }
                                    } else if (column == 7) {
                                        if (event.getStepListData().indexOf("root-c2") >= 0 &&
                                                event.getStepListData().indexOf("g3-c1") >= 0) {
                                            strCharExp = (event.isAnalysed() ? completedSymbol : "") + event.getName();
                                        }
                                    } else {
                                        strCharExp = (event.isAnalysed() ? completedSymbol : "") + event.getName();
                                    }
                                } else if (!TextUtils.isEmpty(data.getTitle()) && column != 7) {
                                    // For example, title "Fear" and data "night" give "Fear
                                    // (night)".
                                    strCharExp = data.getTitle() + (TextUtils.isEmpty(data.getData()) ? "" :
                                            " (" + data.getData() + ")");
                                }
                                // Entries rejected by the filters above stay null and are skipped.
                                if (strCharExp != null) {
                                    dataSource.add(strCharExp);
                                }


                            }

                        }

                        // Only column 7 switches to the empty message; other columns just show an
                        // empty tag view.
                        if (column == 7) {
                            if (dataSource.size() > 0) {
                                tvEmpty.setVisibility(View.GONE);
                                hashtag.setVisibility(View.VISIBLE);
                            } else {
                                tvEmpty.setVisibility(View.VISIBLE);
                                hashtag.setVisibility(View.GONE);
                                tvEmpty.setText("No Attributes data found in Characteristics Expression");
                            }
                        }
                        hashtag.setTransformer(new HashtagTextProvider(this));
                        hashtag.setData(dataSource);
                        break;
                }


                // The copies are needed because the listener below can capture only effectively
                // final locals, and both of these are reassigned in the switch.
                String finalSectionKey = sectionKey;
                boolean finalShowMentalState = showMentalState;

                btnCell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!sampleCase) {

                            FragmentManager fm = getSupportFragmentManager();
                            LSTFragment lstFragment = new LSTFragment();
                            lstFragment.cellRef = cellRef;
                            lstFragment.title = cellData;
                            // pendingRefresh is set only for the event column.
                            lstFragment.pendingRefresh = column == 1;
                            lstFragment.sectionKey = finalSectionKey;
                            lstFragment.showMentalState = finalShowMentalState;
                            lstFragment.show(fm, "lst");
                            FragmentManager.FragmentLifecycleCallbacks backStackListener = new FragmentManager.FragmentLifecycleCallbacks() {
                                @Override
                                public void onFragmentViewDestroyed(FragmentManager manager, Fragment fg) {
                                    resetTable(LSTActivity.this);
                                    fm.unregisterFragmentLifecycleCallbacks(this);
                                }
                            };
                            fm.registerFragmentLifecycleCallbacks(backStackListener, false);

                        } else {
                            showToast(AppHelper.accessDeniedMessage);
                        }
                    }
                });
                layoutParams = new ScaleRelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                break;

            case "life-space":
                view = inflater.inflate(R.layout.table_view_cell_lst_life_space, null, false);
                TextView tvFamily = view.findViewById(R.id.tv_family);
                TextView tvSociety = view.findViewById(R.id.tv_society);
                TextView tvWork = view.findViewById(R.id.tv_work);
                Button btnLifeSpace = view.findViewById(R.id.btn_cell);

                // All three life-space labels take the row's color by position.
                tvFamily.setBackgroundColor(getResources().getColor(rowColors[position]));
                tvSociety.setBackgroundColor(getResources().getColor(rowColors[position]));
                tvWork.setBackgroundColor(getResources().getColor(rowColors[position]));

                // A missing key keeps the layout's default text, while a present key with an empty
                // title shows "None".
                if (lst.getLifeSpace().containsKey("family")) {
                    LST.LstLifeSpace data = lst.getLifeSpace().get("family");
                    tvFamily.setText(
                            !TextUtils.isEmpty(data.getTitle()) ?
                                    "Family - " + data.getTitle()
                                    : "Family - None");
                }
                if (lst.getLifeSpace().containsKey("society")) {
                    LST.LstLifeSpace data = lst.getLifeSpace().get("society");
                    tvSociety.setText(
                            !TextUtils.isEmpty(data.getTitle()) ?
                                    "Society - " + data.getTitle()
                                    : "Society - None");
                }
                if (lst.getLifeSpace().containsKey("work")) {
                    LST.LstLifeSpace data = lst.getLifeSpace().get("work");
                    tvWork.setText(
                            !TextUtils.isEmpty(data.getTitle()) ?
                                    "Work - " + data.getTitle()
                                    : "Work - None");
                }
                // Unlike the other cells, this dialog also opens for sample cases, in read-only
                // mode.
                btnLifeSpace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FragmentManager fm = getSupportFragmentManager();
                        LifeSpaceFragment lifeSpaceFragment = new LifeSpaceFragment();
                        lifeSpaceFragment.cellRef = cellRef;
                        lifeSpaceFragment.readOnly = sampleCase;
                        lifeSpaceFragment.show(fm, "life-space");
                        FragmentManager.FragmentLifecycleCallbacks backStackListener = new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentViewDestroyed(FragmentManager manager, Fragment fg) {
                                resetTable(LSTActivity.this);
                                fm.unregisterFragmentLifecycleCallbacks(this);
                            }
                        };
                        fm.registerFragmentLifecycleCallbacks(backStackListener, false);
                    }
                });
                layoutParams = new ScaleRelativeLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                break;

            // An unknown type leaves view null, so nothing is added below.
            default:
                layoutParams = null;
                break;

        }

        if (view != null) {
            view.setLayoutParams(layoutParams);
            layout.addView(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs the crash handler as the handler for uncaught exceptions on every thread before
        // the layout is set.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_lst);
        // Binding has to come before ll_cell and btn_add_row are used below.
        ButterKnife.bind(this);
        String label = AppHelper.getCurrentPatient(this).getName();
        setupToolbar("LST (" + label + ")", true);

        inflater = LayoutInflater.from(this);

        btn_add_row.setOnClickListener(new AddEventClickListener(this));

        // The presenter reports back through the CIView methods above, and loadRowsAndColumns
        // starts the load.
        presenter = new CIController(this, this);
        presenter.loadRowsAndColumns();
    }

    // Pushes an empty row into the LST table.
    public final void addRow() {
        LST emptyRow = new LST("", "", new LST.LstLifeSpace("", ""));
        // push() creates a child under a generated unique key, so new rows never overwrite each
        // other; NewEventSaveListener receives the completion result.
        DatabaseReference rowRef = AppHelper.getLstRef(LSTActivity.this).push();
        rowRef.setValue(emptyRow).addOnCompleteListener(new NewEventSaveListener(LSTActivity.this));
    }

    /**
     * Forwards to addRow on the given activity.
     */
    public static void addRowWithCount(LSTActivity activity, long rowCount) {
        activity.addRow();
    }

    @Override
    public void onUpdated() {

    }

    @Override
    public void onReset() {

    }

    /**
     * Does the same clear and single read as onCellsLoaded, and can be called from code holding
     * only the activity, such as the dialog callbacks in addCell.
     */
    public static void resetTable(LSTActivity activity) {
        activity.ll_cell.removeAllViews();
        activity.rows.clear();
        AppHelper.getLstRef(activity).addListenerForSingleValueEvent(new LstLoadCallback(activity));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.glossary_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.help:
                FragmentManager fm = getSupportFragmentManager();
                // The help item opens the glossary entry keyed g27; any other item falls through
                // to the base class.
                AppHelper.showGlossaryFragment(fm, "g27");
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reruns the presenter load on return only while reloadPending is true.
        if (reloadPending) {
            presenter.loadRowsAndColumns();
        }
    }
}
