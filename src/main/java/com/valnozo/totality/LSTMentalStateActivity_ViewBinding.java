/*
 * Binds LSTMentalStateActivity's tab and viewPager fields from the ids tabs and frameLayout in the
 * root view. A missing or wrongly typed view makes findRequiredViewAsType fail, and unbind clears
 * nothing.
 */
package com.valnozo.totality;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import butterknife.internal.Utils;

public class LSTMentalStateActivity_ViewBinding implements Unbinder {
    public LSTMentalStateActivity_ViewBinding(LSTMentalStateActivity activity, View view) {
        activity.tab = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tab'", TabLayout.class);
        activity.viewPager= Utils.findRequiredViewAsType(view, R.id.frameLayout, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
