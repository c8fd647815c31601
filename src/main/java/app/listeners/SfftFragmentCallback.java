package app.listeners;

import androidx.fragment.app.Fragment;

import com.valnozo.totality.SFFTActivity;

import e.l.a.FragmentManager;

public class SfftFragmentCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final FragmentManager fragmentManager;

    public SfftFragmentCallback(SFFTActivity activity, FragmentManager fragmentManager) {
        super();
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void a(FragmentManager fm, Fragment fragment) {
        fragmentManager.unregisterFragmentLifecycleCallbacks(this);
    }
}
