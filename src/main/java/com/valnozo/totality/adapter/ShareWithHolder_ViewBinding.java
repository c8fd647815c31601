/*
 * Binds a share-with row's phone number text and more icon to the holder by id, throwing if either
 * view is absent or has another type. unbind releases nothing.
 */
package com.valnozo.totality.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnozo.totality.R;

public class ShareWithHolder_ViewBinding implements Unbinder {
	public ShareWithHolder_ViewBinding(ShareWithHolder target, View source) {
		target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
		target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
	}

	@Override
	public void unbind() {
	}
}
