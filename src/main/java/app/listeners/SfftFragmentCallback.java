/*
 * Fragment lifecycle callback that unregisters itself from the given FragmentManager the first
 * time a watched fragment's view is destroyed, so it acts at most once.
 */
package app.listeners;

import androidx.fragment.app.Fragment;

import com.valnozo.totality.SFFTActivity;

import androidx.fragment.app.FragmentManager;

public class SfftFragmentCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentManager fragmentManager;

    public SfftFragmentCallback(SFFTActivity activity, FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(this);
    }
}
