/*
 * Binds DiseaseActivity's hashtag view, step list, buttons and title field by id, and wires the
 * reset view's click to DiseaseActivity.reset. Every lookup is required: a missing view or a wrong
 * type makes ButterKnife throw, with the field or method name in the message. unbind does nothing,
 * so the fields and the click listener stay in place.
 */
package com.valnozo.totality;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;

import com.greenfrvr.hashtagview.HashtagView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DiseaseActivity_ViewBinding implements Unbinder {

    public DiseaseActivity_ViewBinding(DiseaseActivity target, View source) {
        target.hashtagView = Utils.findRequiredViewAsType(source, R.id.hashtags, "field 'hashtagView'", HashtagView.class);
        target.lv_step = Utils.findRequiredViewAsType(source, R.id.lv_step, "field 'lv_step'", ListView.class);
        target.btn_prev = Utils.findRequiredViewAsType(source, R.id.btn_prev, "field 'btn_prev'", Button.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
        View view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onResetClick'");
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap resets only once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.reset();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
