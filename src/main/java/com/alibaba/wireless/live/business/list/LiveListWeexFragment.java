package com.alibaba.wireless.live.business.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A weex page of the live list, for the page address in its argument "URL". It adds no view of its
 * own.
 */
public class LiveListWeexFragment extends Fragment {

    public static LiveListWeexFragment createWeexFragment(String url) {
        LiveListWeexFragment fragment = new LiveListWeexFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }
}
