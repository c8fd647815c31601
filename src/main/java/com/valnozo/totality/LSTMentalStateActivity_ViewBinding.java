package com.valnozo.totality;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import f.b.c;

public class LSTMentalStateActivity_ViewBinding implements Unbinder {
    public LSTMentalStateActivity_ViewBinding(LSTMentalStateActivity activity, View view) {
        activity.tab = c.c(view, R.id.tabs, "field 'tab'", TabLayout.class);
        activity.viewPager= c.c(view, R.id.frameLayout, "field 'viewPager'", ViewPager.class);
    }
}
