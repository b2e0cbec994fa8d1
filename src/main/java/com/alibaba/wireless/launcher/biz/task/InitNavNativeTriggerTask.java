/*
 * Registers a native trigger on the navigator. Its URL mapping comes from the remote
 * "nativeMapping" entry, or else from the entry of the same name in GlobalConfig's nav data. The
 * anonymous subclass keeps the base hooks and then notifies ScheduleTriggerManager before a native
 * page or an H5 page opens.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.launcher.biz.GlobalConfig;
import com.alibaba.wireless.launcher.biz.Utils;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.support.NativeTrigger;
import com.alibaba.wireless.schedule.trigger.ScheduleTriggerManager;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

public class InitNavNativeTriggerTask extends TaggedTask {
    private static final String TAG = "InitNavNativeTriggerTask";

    public InitNavNativeTriggerTask(String tag) {
        super(tag);
    }

    @Override
    public void run(Application context, HashMap<String, Object> extraInfo) {

        JSON nativeTriggerConf = Utils.getNavConfJSON(
                "com.alibaba.seller.urlRules",
                "nativeMapping"
        );
        // Without a remote value the app's built-in mappings apply.
        if (nativeTriggerConf == null && GlobalConfig.getNavJSonData() != null) {
            // The entry must be a fastjson JSON value or null; any other type fails this cast.
            nativeTriggerConf = (JSON) GlobalConfig.getNavJSonData().get("nativeMapping");
        }

        Navn mainNav = Navn.from();
        NativeTrigger nativeTrigger = new NativeTrigger() {
            @Override
            protected void beforeOpenNative(Context ctx, Uri uri, Intent intent) {
                // The base hook runs before the schedule trigger is notified, and the same order
                // holds for the H5 hook below.
                super.beforeOpenNative(ctx, uri, intent);
                ScheduleTriggerManager.navNativeStartTrigger(uri, intent);
            }

            @Override
            protected void beforeOpenH5(Context ctx, Uri uri, Intent intent) {
                super.beforeOpenH5(ctx, uri, intent);
                ScheduleTriggerManager.navH5StartTrigger(uri, intent);
            }
        };
        // This may still be null when neither the remote config nor GlobalConfig has the entry.
        nativeTrigger.setJSONConfig(nativeTriggerConf);
        // Uses the same group and key as the lookup at the top of run.
        nativeTrigger.init("com.alibaba.seller.urlRules", "nativeMapping");
        mainNav.registeNativeTrigger(nativeTrigger);
    }
}
