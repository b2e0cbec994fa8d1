/*
 * Starts the mini-app runtime once per process. The public init overloads check a static flag and
 * call doInit. doInit runs environment and logging setup on the caller's thread, then queues
 * engine start, preload, config fetching and cache setup on the urgent executor, which also
 * notifies an optional listener. initTriverEngine waits for WindVane before starting the JS engine
 * and caches the outcome in a static flag. When preLau is set in the main process, a one-shot
 * config listener decides whether to pre-launch a process.
 */
package com.alibaba.triver;

import android.app.Application;
import android.taobao.windvane.WindVaneSDK;
import android.text.TextUtils;

import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.executor.ExecutorType;
import com.alibaba.ariver.kernel.common.service.executor.RVExecutorService;
import com.alibaba.ariver.kernel.common.utils.ProcessUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.ariver.legacy.v8worker.V8Proxy;
import com.alibaba.triver.center.channel.AppInfoChannelRouter;
import com.alibaba.triver.container.AppManager;
import com.alibaba.triver.inside.impl.TriverEnvProxy;
import com.alibaba.triver.kit.api.monitor.IPerformanceAndErrorTracker;
import com.alibaba.triver.kit.api.orange.TROrangeController;
import com.alibaba.triver.kit.api.proxy.IConfigProxy;
import com.alibaba.triver.kit.api.proxy.IZCacheProxy;
import com.alibaba.triver.kit.api.utils.SPUtils;
import com.alibaba.triver.preload.PreloadInitializer;
import com.alibaba.triver.trace.RemoteLogUtils;
import com.alibaba.triver.utils.CommonUtils;
import com.alibaba.wireless.depdog.Dog;
import com.alipay.mobile.jsengine.Delegate;
import com.alipay.mobile.jsengine.JSEngine2;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class TRiverSDK {

	/**
	 * Key read from ariver_common_config. Only a non-empty value equal to "false", ignoring case,
	 * stops the pre-launch.
	 */
	private static final String ORANGE_KEY_OPEN_PRELAUNCH_MODE = "openPreLaunchMode";

	/**
	 * Whether the engine is initialized
	 */
	private volatile static boolean isInitUCJSEngine = false;

	/**
	 * Set to true before doInit runs, so a second init call returns at once even while the first
	 * call's background work is still pending.
	 */
	private volatile static boolean isInit = false;

	static {
		Dog.watch(435, "com.taobao.android:triver_inside");
	}

	public boolean isInit() {
		return isInit;
	}

	/**
	 * 初始化, 对外接口
	 */
	public synchronized static void init(Application application) {
		if (isInit) {
			return;
		}
		isInit = true;
		doInit(application, false, null);
	}

	/**
	 * 初始化, 对外接口
	 */
	public synchronized static void init(Application application, boolean preLau) {
		if (isInit) {
			return;
		}
		isInit = true;
		doInit(application, preLau, null);
	}

	/**
	 * 初始化, 对外接口
	 */
	public synchronized static void init(Application application, boolean preLau, InitListener initListener) {
		// Unlike the other overloads, a repeated call here still notifies the listener, at once
		// and on the calling thread, even if the first init's background task has not finished.
		if (isInit) {
			if (initListener != null) {
				initListener.onInitSuccess();
			}
			return;
		}
		isInit = true;
		doInit(application, preLau, initListener);
	}

	/**
	 * 初始化-非对外的接口
	 */
	private synchronized static void doInit(final Application application, final boolean preLau, final InitListener initListener) {
		// 初始化环境管理类
		TriverEnvProxy.init(application);

		Triver.initNecessary(application);

		RVProxy.get(IPerformanceAndErrorTracker.class).sendPerfStageLog("Process", "process init start");

		RemoteLogUtils.remoteEventLog("Triver/Process", null, "ProcessInitStart",
				null, application.getPackageName() + "  ProcessId : " + android.os.Process.myPid(), null);

		// Everything in this task runs off the caller's thread, so init returns before the engine,
		// preload or configs are ready. Only the listener signals that this work has finished.
		RVExecutorService rvExecutorService = RVProxy.get(RVExecutorService.class);
		rvExecutorService.getExecutor(ExecutorType.URGENT).execute(new Runnable() {
			@Override
			public void run() {
				// The result of initTriverEngine is not checked; the listener below is notified
				// whether or not the engine started.
				if (TROrangeController.enableInitEngine()) {
					initTriverEngine();
				}
				PreloadInitializer.init(application);
				SPUtils.initIfNeed();
				final IConfigProxy configProxy = RVProxy.get(IConfigProxy.class);

				// Non-main processes only request the four config groups so that fetching begins.
				// The main process instead parses the app-info router config and re-parses it on
				// every update, unless the router is switched off.
				if (!ProcessUtils.isMainProcess()) {
					// 这里触发初始化去拉一下配置
					configProxy.getConfigsByGroup("triver_common_config");
					configProxy.getConfigsByGroup("ariver_common_config");
					configProxy.getConfigsByGroup("triver_important_config");
					configProxy.getConfigsByGroup("group_windmill_common");
				} else {
					if (!CommonUtils.closeAppInfoRouter()) {
						AppInfoChannelRouter.getInstance().parseRouterConfig(configProxy.getCustomConfigsByGroup("miniapp-appinfo-router-config"));
						RVProxy.get(IConfigProxy.class).registerListener("miniapp-appinfo-router-config", new IConfigProxy.ConfigListener() {
							@Override
							public void onConfigUpdate(Map<String, String> configMap) {
								AppInfoChannelRouter.getInstance().parseRouterConfig(configProxy.getCustomConfigsByGroup("miniapp-appinfo-router-config"));
							}
						});
					}
				}
				
				try {
					Map<String, String> configs = configProxy.getConfigsByGroup("triver_common_config");
					// A null map or a missing key leaves the switch empty or null, and the cache
					// stays enabled. Only "close", in any letter case, disables it; for example,
					// "open" or null both enable it.
					String triverZCacheSwitch = configs != null ? configs.get("triverZCacheSwitch") : "";
					String triverZCacheBlacklist = configs != null ? configs.get("triverZCacheBlackList") : "";
					RVProxy.get(IZCacheProxy.class).setConfig(!"close".equalsIgnoreCase(triverZCacheSwitch),
							triverZCacheBlacklist);
				} catch (Throwable e) {
					// Errors here are only logged, so the listener below is still notified.
					RVLogger.e("TRiverSDK", "init error", e);
				}

				if (initListener != null) {
					initListener.onInitSuccess();
				}
			}
		});


		//Process Preload
		if (preLau) {
			try {
				if (ProcessUtils.isMainProcess()) {
					// The listener unregisters itself on its first update, so the pre-launch
					// decision is made once. A missing or empty mode counts as enabled and leads
					// to preLaunchProcess.
					RVProxy.get(IConfigProxy.class).registerListener("ariver_common_config", new IConfigProxy.ConfigListener() {
						@Override
						public void onConfigUpdate(Map<String, String> config) {
							String mode = RVProxy.get(IConfigProxy.class).getConfigsByGroup("ariver_common_config").get(ORANGE_KEY_OPEN_PRELAUNCH_MODE);
							IConfigProxy.ConfigListener configListener = this;
							RVProxy.get(IConfigProxy.class).unregisterListener("ariver_common_config", configListener);

							if (!TextUtils.isEmpty(mode) && mode.equalsIgnoreCase("false")) {
								return;
							}
							AppManager.getInstance().preLaunchProcess(application, 0);

						}
					});

				}
			} catch (Throwable e) {
				RVLogger.e("PreloadInitializer", "process preload error", e);
			}
		}
	}

	/**
	 * Synchronized and guarded by isInitUCJSEngine, so once a call succeeds, later calls return
	 * the cached true without waiting again.
	 */
	public static synchronized boolean initTriverEngine() {
		try {
			if (!isInitUCJSEngine) {
				// Polls WindVaneSDK every 100 ms and waits up to 8 s, at most 80 checks. The
				// code below runs even after a timeout.
				if (!WindVaneSDK.isInitialized()) {//如果没有初始化 windvan 等待8s
					// The timer task counts the latch down and cancels itself once WindVane
					// reports ready. The timer is also cancelled after the wait, so it does not
					// keep polling after a timeout.
					final Timer timer = new Timer();
					final CountDownLatch countDownLatch = new CountDownLatch(1);
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							try {
								if (WindVaneSDK.isInitialized()) {
									countDownLatch.countDown();
									timer.cancel();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}, 0, 100);
					boolean windVaneReady = countDownLatch.await(8, TimeUnit.SECONDS);
					timer.cancel();
					// A timeout leaves the flag false; the JS engine step below still runs, and
					// the next call waits again.
					if (windVaneReady) {
						isInitUCJSEngine = true;
					}
				} else {
					isInitUCJSEngine = true;
				}

				// The JS engine is initialized only when a V8Proxy is registered and returns a
				// delegate. A failed Initialize clears the flag, so WindVane readiness alone does
				// not count as success.
				if (!JSEngine2.isInitialized() && RVProxy.get(V8Proxy.class) != null) {
					Delegate delegate = RVProxy.get(V8Proxy.class).generateDelegate();
					if (delegate != null) {
						boolean res = JSEngine2.Initialize(delegate);
						if (!res) {
							isInitUCJSEngine = false;
						}
					}
				}
			}
		} catch (Throwable e) {
			// Any exception, including an interrupted wait, is logged, and the current flag value
			// is returned.
			RVLogger.e("initTriverEngine Fail: " + e.getMessage());
		}
		return isInitUCJSEngine;
	}


	public interface InitListener {
		void onInitSuccess();

		void onInitFail();
	}
}
