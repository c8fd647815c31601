/*
 * Holds the six text views of a transaction row. ButterKnife binds them by id in the constructor,
 * and TransactionAdapter.bindItem writes every one of them.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;

public class TransactionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_tran_date)
    public TextView tv_tran_date;
    @BindView(R.id.tv_plan_name)
    public TextView tv_plan_name;
    @BindView(R.id.tv_plan_period)
    public TextView tv_plan_period;
    @BindView(R.id.tv_tran_id)
    public TextView tv_tran_id;
    @BindView(R.id.tv_tran_amount)
    public TextView tv_tran_amount;
    @BindView(R.id.tv_payment_mode)
    public TextView tv_payment_mode;

    public TransactionHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);


    }
}
