package com.alibaba.wireless.actwindow;

import com.alibaba.wireless.popwindow.adapter.DefaultPopPageAdapter;
import com.alibaba.wireless.popwindow.core.PopPageAdapter;

/**
 * The page adapter a pop window uses unless its builder is given another.
 */
public class ContainerAdapterService {

    public static PopPageAdapter getDefaultPopPageAdapter() {
        return new DefaultPopPageAdapter();
    }
}
