package com.valnozo.totality;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;

import com.greenfrvr.hashtagview.HashtagView;

import f.b.b_2;
import f.b.c;

public class DiseaseActivity_ViewBinding implements Unbinder {

    public DiseaseActivity_ViewBinding(DiseaseActivity target, View source) {
        target.hashtagView = c.c(source, R.id.hashtags, "field 'hashtagView'", HashtagView.class);
        target.lv_step = c.c(source, R.id.lv_step, "field 'lv_step'", ListView.class);
        target.btn_prev = c.c(source, R.id.btn_prev, "field 'btn_prev'", Button.class);
        target.et_title = c.c(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.btn_next = c.c(source, R.id.btn_next, "field 'btn_next'", Button.class);
        View view = c.b(source, R.id.tv_reset, "method 'onResetClick'");
        view.setOnClickListener(new b_2() {

            @Override
            public void a(View v) {
                target.reset();
            }
        });
    }

}
