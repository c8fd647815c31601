/*
 * Lists LST entries from a Firebase query, each with a 1-based serial number, an editable title
 * and the name of the case it is linked to, then checks the linked case with a single database
 * read. It uses the filterable base adapter with a full copy of the data. It passes the cases list
 * and the cellRef query on to every holder it creates.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppHelper;
import app.analysis.view.AnalysisHost;
import app.analysis.view.CaseStatusListener;
import app.analysis.view.LstViewHolder;

import com.firebase.ui.common.ChangeEventType;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Case;
import com.valnozo.totality.modal.LST;

import java.util.ArrayList;

public class LSTAdapter extends FirebaseRecyclerAdapter<LST.LstData, LstViewHolder> {

    public Context context;
    public AnalysisHost listener;
    public ArrayList<Case> cases = new ArrayList<>();
    public Query cellRef;

    public LSTAdapter(FirebaseRecyclerOptions<LST.LstData> options, AnalysisHost listener, Context context, ArrayList<Case> cases, Query cellRef) {
        super(options, true);
        this.listener = listener;
        this.context = context;
        this.cases = cases;
        this.cellRef = cellRef;
    }

    @Override
    public LstViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateLstHolder(parent);
    }

    public LstViewHolder inflateLstHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_lst, parent, false);
        return new LstViewHolder(view, listener, context, cases, cellRef);
    }

    @Override
    public void bindViewHolder(LstViewHolder holder, int position, LST.LstData model) {
        // The serial is the shown row plus one, so row 0 reads 1; under a filter it counts shown
        // rows, not query positions.
        bindLst(holder, model, position + 1);
    }

    private void bindLst(LstViewHolder holder, LST.LstData lstData, int pos) {
        // The holder keeps the model it is bound to.
        holder.currentData = lstData;
        holder.serialText.setText(String.valueOf(pos));
        holder.dataEdit.setText(lstData.getTitle());

        // Searches the holder's cases in order for the entry's case key; the first match sets the
        // linked message and ends the loop.
        for (int j = 0; j < holder.cases.size(); j++) {
            if (holder.cases.get(j).getCaseKey().equals(lstData.getCaseKey())) {
                holder.messageText.setText("Linked with - " + holder.cases.get(j).getName());
                Log.w("lst7676", "pos - " + pos + "lst name - (" + lstData.getTitle() + ")   data name - " + holder.cases.get(j).getName());
                break;
            }
        }

        // A linked entry reads its case once, and CaseStatusListener gets the holder and the
        // entry; an entry with no case key is bound as unlinked straight away.
        if (!TextUtils.isEmpty(lstData.getCaseKey())) {
            AppHelper.getCasesRef(holder.context).child(lstData.getCaseKey()).addListenerForSingleValueEvent(new CaseStatusListener(holder, lstData));
        } else {
            holder.bindCase(lstData, false);
        }
    }

    @Override
    public void onChildChanged(LST.LstData model, ChangeEventType type, DataSnapshot snapshot, int newIndex, int oldIndex) {
        super.onChildChanged(model, type, snapshot, newIndex, oldIndex);
    }
}
