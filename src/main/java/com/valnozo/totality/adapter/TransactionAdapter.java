/*
 * Lists payment transactions from a Firebase query, turning each record into labeled lines for
 * date, payment mode, plan, period, order id and amount. Only the holder's text views are written;
 * the adapter keeps no state of its own.
 */
package com.valnozo.totality.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.text.Strings;
import app.util.AppHelper;

import com.valnozo.totality.R;
import com.valnozo.totality.modal.Transaction;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class TransactionAdapter extends FirebaseRecyclerAdapter<Transaction, TransactionHolder> {


    public TransactionAdapter(FirebaseRecyclerOptions<Transaction> options, Context context) {
        super(options);


    }

    /**
     * Each line is a fixed label followed by the raw field, built with Strings builders; dates go
     * through AppHelper formatters first. Example: an amount of 499 shows as "Amount: " followed
     * by the rupee sign and 499, and the period reads "Period: start To end" with both ISO dates
     * converted for display.
     */
    public void bindItem(TransactionHolder holder, Transaction tran) {

        holder.tv_tran_date.setText(AppHelper.formatDateLong(tran.getTimestamp()));
        holder.tv_payment_mode.setText(Strings.newBuilderFrom("Mode: ").append(tran.getPaymentMode()).toString());
        holder.tv_plan_name.setText(Strings.newBuilderFrom("Plan: ").append(tran.getPlanName()).toString());
        holder.tv_plan_period.setText(Strings.newBuilderFrom("Period: ").append(AppHelper.formatIsoDateToDisplay(tran.getStartDate())).append(" To ").append(AppHelper.formatIsoDateToDisplay(tran.getEndDate())).toString());

        holder.tv_tran_id.setText(Strings.newBuilderFrom("Order ID - ").append(tran.getTranKey()).toString());
        holder.tv_tran_amount.setText(Strings.newBuilderFrom("Amount: \u20B9").append(tran.getAmount()).toString());

    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHolder holder, int position, @NonNull Transaction model) {
        bindItem(holder, model);
    }

    public TransactionHolder createViewHolder(@NonNull ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction, parent, false);

        return new TransactionHolder(view);
    }


    @Override
    public TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    /**
     * No action when loading completes.
     */
    @Override
    public void onDataChanged() {
    }

}
