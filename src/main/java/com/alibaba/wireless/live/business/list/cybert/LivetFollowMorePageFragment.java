package com.alibaba.wireless.live.business.list.cybert;

import android.os.Bundle;

import com.alibaba.wireless.cybertron.bundle.CyberDataTrackFragment;

/**
 * The page of followed lives: the layout-protocol page of the argument "URL" (its scene's layout
 * and list are asked for and shown).
 */
public class LivetFollowMorePageFragment extends CyberDataTrackFragment {

    public static final String KEY_URL = "URL";

    public static LivetFollowMorePageFragment newInstance(Bundle bundle) {
        LivetFollowMorePageFragment fragment = new LivetFollowMorePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
