/*
 * Assigns the activity's rv_case_record from the given view by id and type, throwing if it is
 * absent; unbind leaves the field set.
 */
package com.valnozo.totality;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CaseRecordActivity_ViewBinding implements Unbinder {
    public CaseRecordActivity_ViewBinding(CaseRecordActivity target, View source) {
        target.rv_case_record = Utils.findRequiredViewAsType(source, R.id.rv_case_record, "field 'rv_case_record'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
