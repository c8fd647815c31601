/*
 * Holds a share-with row's phone number text and its more icon, which ButterKnife binds by id when
 * the holder is built.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.R;

public class ShareWithHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_phone_number)
    public TextView tv_phone_number;

    @BindView(R.id.iv_more)
    public ImageView iv_more;

    public ShareWithHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
