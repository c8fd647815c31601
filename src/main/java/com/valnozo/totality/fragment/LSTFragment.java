/*
 * Bottom-sheet dialog that shows the entries under one database location (cellRef) and lets the
 * user remove an entry, link it to a case, or save it. An optional mental-state section appears
 * only when showMentalState is true before the view is created. From onResume to onPause, an
 * LstDataListener watches all cases ordered by their position child. Every write targets a path
 * formed by appending an entry's key to cellRef's URL.
 */
package com.valnozo.totality.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analysis.view.AnalysisHost;
import app.patient.LstAddEventListener;
import app.patient.LstArrowToggleListener;
import app.patient.LstArrowToggleListenerAlt;
import app.patient.LstBackListener;
import app.patient.LstDataListener;
import app.patient.LstMentalStateOpener;
import app.util.AppHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.gavinliu.android.lib.scale.ScaleLinearLayout;

import com.valnozo.totality.R;
import com.valnozo.totality.adapter.LSTAdapter;
import com.valnozo.totality.adapter.LSTMentalStateAdapter;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

public class LSTFragment extends BottomSheetDialogFragment implements AnalysisHost {
    /**
     * Cleared in onResume before the case listener is attached again, so each resume starts from
     * an empty list.
     */
    public ArrayList<Case> cases = new ArrayList<>();
    @BindView(R.id.tv_title)
    public TextView tv_title;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    public LSTAdapter adapter;
    /**
     * Must be set before onCreateView when showMentalState is true, and before any call to remove,
     * link or save, because each of them builds its paths from it.
     */
    public Query cellRef = null;
    @BindView(R.id.rv_data)
    public RecyclerView rv_data;
    @BindView(R.id.et_title)
    public EditText et_title;
    @BindView(R.id.btn_add_new_data)
    public Button btn_add_new_data;
    /**
     * Copied into tv_title when the view is created, so it must be set before then.
     */
    public String title = "";
    public LinearLayoutManager layoutManager;
    @BindView(R.id.tv_mental_state)
    public TextView tv_mental_state;
    @BindView(R.id.ll_lst)
    public ScaleLinearLayout ll_lst;
    @BindView(R.id.arrow)
    public ImageView arrow;
    @BindView(R.id.expandable_layout)
    public ExpandableLayout expandable_layout;
    @BindView(R.id.rv_ms)
    public RecyclerView rv_ms;
    public LSTMentalStateAdapter mentalStateAdapter;
    @BindView(R.id.tv_edit)
    public TextView tv_edit;
    public boolean pendingRefresh = false;
    /**
     * Read once in onCreateView; changing it afterwards neither shows nor hides the section.
     */
    public boolean showMentalState = false;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;

    public String sectionKey = "";

    @BindView(R.id.ll_ms)
    public ScaleLinearLayout ll_ms;
    public View rootView;

    public Context context;
    public Query caseRef;
    /**
     * Kept with caseRef so that onPause detaches the exact listener that onResume attached.
     */
    public LstDataListener caseListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_lst, container, false);
        context = rootView.getContext();

        ButterKnife.bind(this, rootView);

        // When the section is hidden, none of its listeners or its list are set up.
        if (!showMentalState) {
            ll_ms.setVisibility(View.GONE);
        } else {
            arrow.setOnClickListener(new LstArrowToggleListener(this));
            tv_mental_state.setOnClickListener(new LstArrowToggleListenerAlt(this));

            rv_ms.setLayoutManager(new LinearLayoutManager(context));

            // The section starts expanded, and the second argument animates the change.
            expandable_layout.setExpanded(true, true);


            // The full URL string of cellRef is handed to the opener rather than the query itself.
            final String cellPath = cellRef.getRef().toString();
            tv_edit.setOnClickListener(new LstMentalStateOpener(this, cellPath));
        }

        iv_close.setOnClickListener(new LstBackListener(this));

        layoutManager = new LinearLayoutManager(context);
        rv_data.setLayoutManager(layoutManager);
        rv_data.setNestedScrollingEnabled(false);

        tv_title.setText(title);

        btn_add_new_data.setOnClickListener(new LstAddEventListener(this));

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        cases.clear();
        // Each resume builds a new query and a new listener; orderByChild sorts the cases by their
        // position child.
        caseRef = AppHelper.getCasesRef(context).orderByChild("position");
        caseListener = new LstDataListener(LSTFragment.this);
        caseRef.addValueEventListener(caseListener);
    }

    @Override
    public void onPause() {
        // Listening is paired with onResume, so case updates are only received while the sheet is
        // in the foreground.
        caseRef.removeEventListener(caseListener);
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The parent of rootView is the bottom-sheet container, and it is forced fully expanded on
        // every start.
        final BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }


    /**
     * Offers three choices. "Remove lst + data" first writes null to the case named by data's case
     * key, and only in that write's completion does it remove the entry, whatever error the first
     * write reports. "Remove only lst" removes just the entry. "No" cancels.
     */
    public void showRemoveDialog(final LST.LstData data) {
        final AlertDialog.Builder confirmDialog = new AlertDialog.Builder(context);
        // For example, a cellRef URL ending in /a and an entry key k1 give a path ending in /a/k1.
        final String path = cellRef.getRef().toString() + "/" + data.getLstDataKey();
        // setCancelable(false) blocks dismissal by back press or outside taps, so one of the three
        // buttons must be chosen.
        confirmDialog.setMessage("Are you sure, you want to remove this Data ?").setTitle("Remove Data !").setCancelable(false).setPositiveButton("Remove lst + data", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int which) {

                // Remove Case
                DatabaseReference singleCase = AppHelper.getCasesRef(context).child(data.getCaseKey());
                // Writing null deletes the case node.
                singleCase.setValue(null, new DatabaseReference.CompletionListener() {
                    @Override
                    public void onComplete(DatabaseError error, DatabaseReference ref) {

                        // Remove Data
                        AppHelper.database.getReferenceFromUrl(path).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                AppHelper.showShortToast(context, "Lst + Data Removed !");
                                // The dialog is closed only after the entry removal completes,
                                // whether it succeeded or failed.
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        }).setNegativeButton("Remove only lst", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // Only the entry is removed here; the linked case stays untouched.
                AppHelper.database.getReferenceFromUrl(path).removeValue().addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        AppHelper.showShortToast(context, "Lst Removed !");
                        dialog.dismiss();
                    }
                });

            }
        }).setNeutralButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        confirmDialog.show();
    }

    /**
     * Stores caseKey on the entry and then writes the whole entry to its path under cellRef,
     * replacing what was there. The toast appears on completion whether or not the write
     * succeeded.
     */
    public void linkData(LST.LstData data, String caseKey) {
        data.setCaseKey(caseKey);
        final String path = cellRef.getRef().toString() + "/" + data.getLstDataKey();
        AppHelper.database.getReferenceFromUrl(path).setValue(data).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                AppHelper.showShortToast(context, "Data Linked !");
            }
        });
    }

    /**
     * Entries with an empty or null title are skipped without any write. Otherwise the whole entry
     * replaces the value at its path, and the completion listener does nothing.
     */
    public void saveData(LST.LstData data) {
        if (!TextUtils.isEmpty(data.getTitle())) {
            final String path = cellRef.getRef().toString() + "/" + data.getLstDataKey();
            AppHelper.database.getReferenceFromUrl(path).setValue(data).addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {

                }
            });
        }
    }

}
