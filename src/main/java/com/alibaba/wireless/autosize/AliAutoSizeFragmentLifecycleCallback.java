/*
 * Rescales the host activity around fragment events. A fragment's creation forces
 * AliAutoSize.autoSize on its activity, and its start runs the non-forced check, which does
 * nothing when the configuration already reports the design width.
 */
package com.alibaba.wireless.autosize;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class AliAutoSizeFragmentLifecycleCallback extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                  @Nullable Bundle savedInstanceState) {
        super.onFragmentCreated(fm, f, savedInstanceState);
        AliAutoSize.autoSize(f.getActivity(), AliAutoSizeConfig.getInstance().getDesignWidthInDp(),true);
    }

    @Override
    public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentStarted(fm, f);
        AliAutoSize.autoSize(f.getActivity(), AliAutoSizeConfig.getInstance().getDesignWidthInDp(),false);
    }

}
