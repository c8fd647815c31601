package app.analysis.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class TabsPagerAdapter extends e.l.a.r {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final List<Integer> tabPositions = new ArrayList<>();
    public Context context;

    @Override
    public int c() {
        return fragments.size();
    }

    public TabsPagerAdapter(e.l.a.j_2 fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment g(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence d(int position) {
        return null;
    }

    public void addFragment(Fragment fragment, String title, int position) {
        fragments.add(fragment);
        titles.add(title);
        tabPositions.add(position);
    }
}
