/*
 * Reads a boolean switch from the quality group's APM config in the SpaceX config service and,
 * when it is true, creates the RunTimeManager singleton during launch. Any exception, including a
 * missing config object, is caught and printed, so the task never throws to the launcher.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.rehoboam.runtime.RunTimeManager;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.taobao.android.launcher.biz.task.OneTimeTask;

import java.util.HashMap;

public class InitTouchCacheTask extends OneTimeTask {

    public static String SPACEX_GROUP_ID_QUALITY = "com.alibaba.wireless.quality";
    public static final String SPACEX_CONFIG_KEY_APM_CONFIG = "apm_config";
    public static final String SPACEX_REHOBOAM_CACHE = "rehoboam_cache_switcher";


    public InitTouchCacheTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> extras) {
        try {
            JSONObject config = (JSONObject) SpacexServiceSupport.instance().getData(SPACEX_GROUP_ID_QUALITY, SPACEX_CONFIG_KEY_APM_CONFIG);
            // getBoolean yields a Boolean, so an absent key unboxes to a NullPointerException that
            // the catch absorbs, and the switch stays off.
            boolean isRehoboamCache = config.getBoolean(SPACEX_REHOBOAM_CACHE);
            Log.w("REHOBOAM_CACHE", "SpaceX开关"+isRehoboamCache);
            if(isRehoboamCache){
                // getInstance is called only for its side effect of creating the singleton, and
                // the returned instance is discarded.
                RunTimeManager.getInstance();
                Log.w("REHOBOAM_CACHE", "雷荷波抓册"+isRehoboamCache);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
