/*
 * Adds the IWW service to the shared ApplicationBundleContext singleton, or removes it, as the
 * bundle is started, stopped or initialised locally. start and localBundleInit each register a new
 * WWImpl under the IWW class key. stop removes whatever is registered under that key.
 */
package com.alibaba.wireless.wangwang;

import android.util.Log;

import com.alibaba.wireless.sharelibrary.AliBundleActivator;
import com.alibaba.wireless.sharelibrary.ApplicationBundleContext;
import com.alibaba.wireless.sharelibrary.IlocalBundleActivator;
import com.alibaba.wireless.sharelibrary.wwbundle.IWW;

public class WWActivator implements AliBundleActivator, IlocalBundleActivator{

	@Override
	public void start() throws Exception {
		Log.i("WWImpl", "WWActivator start this is change");
		ApplicationBundleContext bundleContext = ApplicationBundleContext.getInstance();
		bundleContext.addService(IWW.class, new WWImpl());
	}

	@Override
	public void stop() throws Exception {
		ApplicationBundleContext bundleContext = ApplicationBundleContext.getInstance();
		bundleContext.removeService(IWW.class);
	}
	
	@Override
	public void localBundleInit() {
		ApplicationBundleContext bundleContext=ApplicationBundleContext.getInstance();
		bundleContext.addService(IWW.class, new WWImpl());
	}
}
