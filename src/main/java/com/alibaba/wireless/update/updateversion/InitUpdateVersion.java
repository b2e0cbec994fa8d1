/*
 * Configures the update library through one shared instance. startUpdate stores the context, ttid
 * and group, registers a logger proxy, then builds a Config that is used to create a single
 * MtopUpdater and to initialise UpdateDataSource and UpdateManager. The MtopUpdater's results are
 * sent to every callback registered through checkVersion. startUpdate must run before
 * checkVersion, because checkVersion does nothing while mtopUpdater is still null. Callbacks live
 * in a CopyOnWriteArrayList, so pool threads can add or remove them while a result is being
 * delivered.
 */
package com.alibaba.wireless.update.updateversion;

import android.content.Context;

import com.alibaba.android.common.ILogger;
import com.alibaba.android.common.ServiceProxyFactory;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.update.adapter.DataSourceLifecycles1688;
import com.alibaba.wireless.update.adapter.UpdateAdapter1688;
import com.alibaba.wireless.update.proxy.LoggerServiceProxy;
import com.alibaba.wireless.update.ui.UIConfirmFatigueController;
import com.alibaba.wireless.update.ui.UIConfirmFor1688;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.update.Config;
import com.taobao.update.UpdateManager;
import com.taobao.update.datasource.UpdateDataSource;
import com.taobao.update.datasource.mtop.MtopUpdater;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InitUpdateVersion {
	private static final int ENV_RELEASE     = 0;
	private static final int ENV_PREPARE     = 1;
	private static final int ENV_DAILY       = 2;
	private static final int ENV_DAILY_BOX   = 3;

	/**
	 * Eagerly created shared instance returned by getInitUpdateVersion; all the state below lives
	 * on it, so every caller shares the same context, logger, updater and callback list.
	 */
	public static InitUpdateVersion initUpdateVersion = new InitUpdateVersion();

	public static InitUpdateVersion getInitUpdateVersion() {
		return initUpdateVersion;
	}
	
    public String TAG = "UpdateServiceImpl";
	public String APP_GROUP = "alibaba-android";

	public Context aContext;

	public String aTtid;

	public ILogger mLogger;

	private MtopUpdater mtopUpdater;

	/**
	 * Order matters: the fields must be set before initUpdate4MTL, which reads aContext, aTtid and
	 * APP_GROUP. APP_GROUP is overwritten here, replacing its default.
	 */
	public void startUpdate(Context context, String ttid, String appGroup, int env) {
		aContext = context;
		aTtid = ttid;
		APP_GROUP = appGroup;
		initLog();
		initUpdate4MTL(env);
		initState();
	}

	public void initSilent(Context context) {

	}

	public void initState() {

	}

	/**
	 * A new LoggerServiceProxy is registered on every call, but mLogger is looked up only while it
	 * is still null.
	 */
	public void initLog() {
		ServiceProxyFactory.registerProxy(new LoggerServiceProxy(aContext));
		if (mLogger == null) {
			mLogger = (ILogger) ServiceProxyFactory.getProxy().getService("common_logger");
		}
	}

	public void initUpdate4MTL(int env) {
		// The Config is built from AppUtil.getApplication(), while the app label and icon come
		// from aContext, so aContext must be non-null here.
		Config config = new Config(AppUtil.getApplication());

		config.ttid = aTtid;
		config.group = APP_GROUP;
		config.appName = aContext.getApplicationInfo().loadLabel(aContext.getPackageManager()).toString();
		config.logoResourceId = aContext.getApplicationInfo().icon;
		// 2 * 1000 gives a 2000 ms start delay.
		config.delayedStartTime = 2 * 1000;
		config.uiConfirmClass = UIConfirmFor1688.class;
		// The MtopUpdater and the data source are set up from this Config before
		// UpdateManager.init receives it.
		createMtopUpdate(config);
		setupUpdateAdapterFor1688(config);
		boolean checkLo = true;
		UpdateManager.getInstance().init(config, checkLo);
	}
	
	private void createMtopUpdate(Config config) {
		// Created only once, so a later startUpdate keeps the ttid, group and application from the
		// first Config.
		if(mtopUpdater == null){
			mtopUpdater = new MtopUpdater(config.application,
					config.ttid,
					config.group,
					config.isOutApk);
			
			mtopUpdater.setMtopDataListener(new MtopUpdater.MtopDataListener() {
				@Override
				public void hasUpdate(String url){
					
					// The CopyOnWriteArrayList iterator walks a snapshot, so callbacks added or
					// removed during delivery do not affect this pass.
					for(Iterator<UpdateService.Callback> iter = updateCallbacks.iterator();iter.hasNext();) {
						UpdateService.Callback callback = iter.next();
						callback.hasUpdate(url);
					}
				}

				@Override
				public void noUpdate() {

					for(Iterator<UpdateService.Callback> iter = updateCallbacks.iterator();iter.hasNext();) {
						UpdateService.Callback callback = iter.next();
						callback.noUpdate();
					}
				}
			});
			
		}
	}
	
    /**
     * A manual check first notifies UIConfirmFatigueController. The first argument to startUpdate
     * is true only for non-manual checks.
     */
    public void initExecute(Context context, boolean isManual, boolean isSilent, boolean isAutoInstall) {
        if (isManual) {
            UIConfirmFatigueController.onManualTrigger();
        }

        UpdateDataSource.getInstance().startUpdate(!isManual, false);
    }

	public void checkVersion(final UpdateService.Callback callback) {
		// The callback is added only if startUpdate has already created mtopUpdater; otherwise it
		// is dropped and never called. Once added, it keeps receiving results from later checks
		// until unRegisterUpdateCallback removes it.
		AliThreadPool.instance().runTaskNow(new Runnable() {
			@Override
			public void run() {
				if(null != mtopUpdater) {
					updateCallbacks.add(callback);
					mtopUpdater.startUpdate(false,false);
				}
			}
		});
	}

	public void unRegisterUpdateCallback(UpdateService.Callback callback) {
		updateCallbacks.remove(callback);
	}
	
	private final List<UpdateService.Callback> updateCallbacks = new CopyOnWriteArrayList<UpdateService.Callback>();
	
	public void onDestroy(){
		UpdateManager.getInstance().onExit();
	}
	
	private void setupUpdateAdapterFor1688(Config config){
        // The flag is cleared whenever it is set, so the init call below always runs with it
        // false.
        if(UpdateDataSource.inited) {
            UpdateDataSource.inited = false;
        }
        UpdateDataSource.getInstance().init(config.application, config.group, config.ttid, config.isOutApk, new UpdateAdapter1688());
        // set 1688 specify lifecycles
        DataSourceLifecycles1688.init(config);
	}
	
}
