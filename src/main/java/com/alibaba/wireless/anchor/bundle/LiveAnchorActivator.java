/*
 * Bundle activator whose start only writes an info log; localBundleInit and stop do nothing.
 */
package com.alibaba.wireless.anchor.bundle;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.sharelibrary.AliBundleActivator;
import com.alibaba.wireless.sharelibrary.IlocalBundleActivator;

public class LiveAnchorActivator implements AliBundleActivator, IlocalBundleActivator {


    @Override
    public void localBundleInit() {

    }

    @Override
    public void start() throws Exception {
        Log.i("LiveAnchorImpl", "LiveAnchorActivator start this is change");
    }

    @Override
    public void stop() throws Exception {

    }
}
