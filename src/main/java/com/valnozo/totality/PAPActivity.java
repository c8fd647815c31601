/*
 * Shows the current patient's Patient As A Person sections as swipeable tabs. onCreate binds the
 * tab strip and pager, titles the toolbar with the patient's name and starts a one-time read of
 * patientAsAPersonRef1, whose result PapTabsLoader receives. DirPagerAdapter turns each Dir in
 * dirs into a PAPFragment page.
 */
package com.valnozo.totality;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.listeners.BaseConnectivityActivity;
import app.listeners.PapTabsLoader;
import app.util.AppHelper;
import app.util.CrashHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.fragment.PAPFragment;
import com.valnozo.totality.modal.Dir;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class PAPActivity extends BaseConnectivityActivity {
    @BindView(R.id.tabs)
    public TabLayout tab;
    @BindView(R.id.frameLayout)
    public ViewPager viewPager;
    /**
     * getItem indexes this list directly, so it must hold at least pageCount entries whenever a
     * DirPagerAdapter built with that count is in use.
     */
    public ArrayList<Dir> dirs = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_p_a_p);
        ButterKnife.bind(this);

        setupToolbar("Patient As A Person (" + AppHelper.getCurrentPatient(this).getName() + ")", true);
        setSupportActionBar(findViewById(R.id.toolbar));
        AppHelper.patientAsAPersonRef1.addListenerForSingleValueEvent(new PapTabsLoader(this));
    }

    public class DirPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fixed at construction and returned as is by getCount. Later changes to dirs do not
         * change the number of pages.
         */
        public int pageCount;

        public DirPagerAdapter(FragmentManager fm, int pageCount) {
            super(fm);
            this.pageCount = pageCount;
        }

        @Override
        public Fragment getItem(int index) {
            String path = dirs.get(index).path;
            // The fragment receives the entry's name and path, followed by an empty string and
            // false.
            return PAPFragment.newInstance(dirs.get(index).name, path, "", false);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
