/*
 * Starts crash monitoring through DataTrackInit at launch, passing the app key, TTID, app version
 * and the current nick. The crash listener gathers extra fields for the crash report: page name,
 * current URL and log trace. It also sends a separate DLog error entry carrying the URL, the
 * exception message and the trace stack.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.motu.crashreporter.IUTCrashCaughtListener;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.launcher.biz.ActivityInfoManagerBase;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrackInit;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.ut.mini.UTPageHitHelper;

import java.util.HashMap;
import java.util.Map;

public class InitMotuCrashTask extends TaggedTask {

    public InitMotuCrashTask(String name) {
        super(name);
    }

    @Override
    public void run(final Application application, HashMap<String, Object> params) {
        // These three keys make up the whole config map handed to the crash monitor.
        HashMap<String, String> config = new HashMap<>();
        config.put("appkey", AliConfig.getAppKey());
        config.put("ttid", AppUtil.getTTID());
        config.put("appversion", AppUtil.getVersionName());

        // The nick is read once here, at init time; a later login does not change the value passed
        // here.
        DataTrackInit.initMotuCrashMonitor(LoginStorage.getInstance().getNick(), application, config, new IUTCrashCaughtListener() {
            @Override
            public Map<String, Object> onCrashCaught(Thread thread, Throwable throwable) {
                Map<String, Object> crashExtMsg = new HashMap<String, Object>();

                try {
                    String pageName = UTPageHitHelper.getInstance().getCurrentPageName();
                    String url = "unknow";
                    // Missing page names and URLs are reported as the literal "unknow", while a
                    // missing log trace becomes "unknown".
                    if (pageName != null) {
                        crashExtMsg.put("Page", UTPageHitHelper.getInstance().getCurrentPageName());
                    } else {
                        crashExtMsg.put("Page", "unknow");
                    }
                    String currentUrl = ActivityInfoManagerBase.getInstance().getUrl();
                    if (!TextUtils.isEmpty(currentUrl)) {
                        url = currentUrl;
                    }
                    crashExtMsg.put("url", url);
                    //加上 crash logTrace 方便跟踪
                    String logTrace = DLog.getCurrentLogTrace();
                    crashExtMsg.put("logTrace", TextUtils.isEmpty(logTrace) ? "unknown" : logTrace);
                    //上报日志
                    Map<String, String> errorMsg = new HashMap<>(3);
                    // The DLog entry reuses the same resolved URL, so it matches the "url" field
                    // in the crash extras.
                    errorMsg.put("url", url);
                    errorMsg.put("exception", throwable.getMessage());
                    errorMsg.put("logTraceStack", DLog.getLogTraceStack());
                    DLog.e("Crash", "-1", errorMsg, UTPageHitHelper.getInstance().getCurrentPageName());
                } catch (Exception e) {
                    // When gathering fails, the error is only logged and the listener returns
                    // whatever fields were already added, possibly an empty map.
                    Log.e("MotuCrashReporter", "crash extra msg error");
                }
                return crashExtMsg;
            }
        });
        setupWatch();
    }

    private void setupWatch() {
    }

}
