/*
 * Shows mental-state directories as tabs over a ViewPager of PAPFragment pages. onCreate requires
 * a "type" extra, shows a toast and finishes when it is absent, and also reads "path". The type
 * chooses a list of database paths, and each path is read once by a MentalStateTabsListener that
 * is given its index and the total count. DirPagerAdapter then turns entries of dirs into pages
 * and passes the activity's path to each one.
 */
package com.valnozo.totality;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.listeners.BaseConnectivityActivity;
import app.listeners.MentalStateTabsListener;
import app.util.AppHelper;
import app.util.CrashHandler;

import com.google.firebase.database.DatabaseReference;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnozo.totality.fragment.PAPFragment;
import com.valnozo.totality.modal.Dir;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class LSTMentalStateActivity extends BaseConnectivityActivity {


    /**
     * Read by DirPagerAdapter by page index, so it must hold at least count entries before pages
     * are built.
     */
    public ArrayList<Dir> dirs = new ArrayList<>();

    @BindView(R.id.tabs)
    public TabLayout tab;

    @BindView(R.id.frameLayout)
    public ViewPager viewPager;

    public String type = "";
    public String path = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_p_a_p);
        ButterKnife.bind(this);
        setupToolbar("Mental State", true);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null && extras.containsKey("type")) {
            type = extras.getString("type");
            path = extras.getString("path");
            // A type other than charExp or causeAggAme leaves this empty, so no reads start and no
            // tabs load.
            String[] INVESTIGATION_PATHS = {};
            if (type.equals("charExp")) {
                INVESTIGATION_PATHS = AppHelper.lifeSpaceInvestigationPaths;
            } else if (type.equals("causeAggAme")) {
                INVESTIGATION_PATHS = AppHelper.lifeSpaceInvestigationListPaths;
            }

            int len = INVESTIGATION_PATHS.length;
            for (int i = 0; i < len; i++) {
                DatabaseReference databaseReference = AppHelper.database.getReference().child(INVESTIGATION_PATHS[i]);
                // Each read gets its own index and the total count, because the reads complete
                // asynchronously and in no fixed order.
                databaseReference.addListenerForSingleValueEvent(new MentalStateTabsListener(this, i, len));
            }
        } else {
            AppHelper.showShortToast(this, "type is missing");
            finish();

        }
    }

    public class DirPagerAdapter extends FragmentPagerAdapter {
        public int count;

        public DirPagerAdapter(FragmentManager fm, int count) {
            super(fm);
            this.count = count;
        }

        @Override
        public Fragment getItem(int position) {

            // position must be below dirs.size(). For example, position 0 takes the first Dir's
            // name and path, plus the activity's path and true.
            String id = dirs.get(position).path;
            return PAPFragment.newInstance(dirs.get(position).name, id, path, true);
        }

        @Override
        public int getCount() {
            // Fixed at construction, not derived from dirs.
            return count;
        }
    }
}
