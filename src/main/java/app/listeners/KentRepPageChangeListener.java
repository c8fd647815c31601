/*
 * Forwards ViewPager page selections to KentRepActivity.notifyPageSelected and ignores scroll
 * events.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.valnozo.totality.KentRepActivity;

public class KentRepPageChangeListener implements ViewPager.OnPageChangeListener {

    private final KentRepActivity activity;

    public KentRepPageChangeListener(KentRepActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll-state changes are not used; only the final selection matters.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called once per newly selected page with its zero-based position.
        KentRepActivity.notifyPageSelected(activity, position);
    }
}
