package com.alibaba.wireless.live.business.list;

import androidx.fragment.app.Fragment;

/**
 * The live list's recommend page. No file creates it; the live list's tabs read its source value.
 */
public class RecommendListFragment extends Fragment {

    /** The "source" of pages opened from the live list (the live list's scene name). */
    public static final String PAGE_SOURCE = "live_list";
}
