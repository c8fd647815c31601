/*
 * Fills a tabbed ViewPager from one read of kentRepMainRef, each child key becoming a
 * KentRepFragment page and a tab. category tracks the selected page's fragment category through
 * notifyPageSelected, and the options menu forwards it as the "rep" extra to AddSymptomsActivity
 * or TableActivity. Until the read returns, category stays null and those screens open without the
 * extra.
 */
package com.valnozo.totality;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import app.analysis.view.TabsPagerAdapter;
import app.listeners.BaseConnectivityActivity;
import app.listeners.KentRepPageChangeListener;
import app.util.AppHelper;
import app.util.CrashHandler;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.valnozo.totality.fragment.KentRepFragment;

// The patient's Kent repertory: one KentRepFragment page per repertory chapter (section_main of kentRepMain).
public class KentRepActivity extends BaseConnectivityActivity {

    public TabLayout tabs;
    public ViewPager viewPager;
    public TabsPagerAdapter adapter;
    public String category = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This sets the process-wide default handler, covering every thread until something
        // installs another.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        setContentView(R.layout.activity_kent_rep);
        setupToolbar("Kent Repertory (" + AppHelper.getCurrentPatient(this).getName() + ")", true);
        tabs = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.view_pager);
        adapter = new TabsPagerAdapter(getSupportFragmentManager(), this);
        // A single-value read, so chapters added to the database later appear only when the
        // activity is created again.
        AppHelper.kentRepMainRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                int position = 0;
                for (DataSnapshot item : dataSnapshot.getChildren()) {
                    // Titles keep the key, except that "___common___" shows as "GENERAL";
                    // position++ numbers pages in snapshot order, e.g. keys a and b become pages 0
                    // and 1.
                    adapter.addFragment(new KentRepFragment(item.getKey()), item.getKey().replaceAll("___common___", "GENERAL"), position++);
                }
                viewPager.setAdapter(adapter);
                tabs.setupWithViewPager(viewPager);
                for (int i = 0; i < adapter.getCount(); i++) {
                    tabs.getTabAt(i).setText(adapter.titles.get(i));
                }
                viewPager.addOnPageChangeListener(new KentRepPageChangeListener(KentRepActivity.this));
                // ViewPager reports no selection for the first page on its own, so page 0 is set
                // here by hand; an empty snapshot leaves category null.
                if (adapter.getCount() > 0) notifyPageSelected(KentRepActivity.this, 0);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    public static void notifyPageSelected(KentRepActivity activity, int position) {
        // The cast relies on the adapter holding only KentRepFragments, as onDataChange adds.
        activity.category = ((KentRepFragment) activity.adapter.getItem(position)).category;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.kent_rep_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        if (item.getItemId() == R.id.action_add) {
            intent = new Intent(this, AddSymptomsActivity.class);
        } else if (item.getItemId() == R.id.action_table) {
            intent = new Intent(this, TableActivity.class);
        } else {
            return super.onOptionsItemSelected(item);
        }
        if (category != null) intent.putExtra("rep", category);
        startActivity(intent);
        return true;
    }
}
