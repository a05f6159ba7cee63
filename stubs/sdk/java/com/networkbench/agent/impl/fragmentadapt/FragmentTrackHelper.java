/* Stand-in for the Tingyun (networkbench) APM agent, which no registry serves: the fragment
 * lifecycle hooks the agent injects into the shared fragment bases. It records nothing. */
package com.networkbench.agent.impl.fragmentadapt;

import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.Fragment;

public final class FragmentTrackHelper {
    private FragmentTrackHelper() {
    }

    public static void trackOnHiddenChanged(Fragment fragment, boolean hidden) {
    }

    public static void trackFragmentPause(Fragment fragment) {
    }

    public static void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {
    }

    public static void trackFragmentSetUserVisibleHint(Fragment fragment, boolean isVisibleToUser) {
    }
}
