/*
 * Fills PAPActivity's tab strip and pager when ButterKnife.bind runs. Both lookups are required,
 * so a layout lacking R.id.tabs or R.id.frameLayout, or holding another view type there, makes
 * binding throw.
 */
package com.valnozo.totality;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class PAPActivity_ViewBinding implements Unbinder {

    public PAPActivity_ViewBinding(PAPActivity target, View source) {

        target.tab = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
