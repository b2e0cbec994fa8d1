/*
 * Brings up the Weex runtime at launch. It stores the application in WXEnvironment and starts the
 * SDK engine. It then wires the data service dispatcher with the Roc action and its service
 * mapping, and posts a cache-config event on the default EventBus. Finally it registers three
 * custom components and a userTrack module. A WXException from registration is caught and printed,
 * so the task still completes.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.wireless.dcenter.core.DServiceDispatcher;
import com.alibaba.wireless.divine_interaction.poplayer.PopLayerEvent;
import com.alibaba.wireless.launcher.biz.weex.WXInteractiveComponent;
import com.alibaba.wireless.ut.extra.api.AliUserTrackModule;
import com.alibaba.wireless.weex.AliWXSDKEngine;
import com.alibaba.wireless.weex.component.TBLiveBigCardWeexComponent;
import com.alibaba.wireless.weex.data.RocServiceMappingHandler;
import com.alibaba.wireless.weex.data.RocServiceSettings;
import com.alibaba.wireless.weex.data.WeexRocAction;
import com.alibaba.wireless.weex.ui.component.viewpager.AliWXViewPager;
import com.taobao.android.launcher.biz.task.OneTimeTask;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class InitWeexTask extends OneTimeTask {

    public InitWeexTask(String name) {
        super(name);
    }

    @Override
    public void run(final Application application, HashMap<String, Object> param) {
        // Assigned before initSDKEngine, so the static application is already set when the engine
        // starts.
        WXEnvironment.sApplication = application;
        AliWXSDKEngine.initSDKEngine();

        DServiceDispatcher.getInstance().registerAPI(WeexRocAction.class);
        DServiceDispatcher.getInstance().registerServiceMapping(new RocServiceMappingHandler());
        RocServiceSettings.setup();

        //缓存配置
        EventBus.getDefault().post(new PopLayerEvent("updateCacheConfigAsync"));

        try {
            // The string names are the tags or module names Weex pages use, for example
            // wx-viewpager; each component is registered with false as the third argument.
            WXSDKEngine.registerComponent("wx-viewpager", AliWXViewPager.class, false);
            WXSDKEngine.registerModule("userTrack", AliUserTrackModule.class);
            WXSDKEngine.registerComponent("livecard", TBLiveBigCardWeexComponent.class, false);
            WXSDKEngine.registerComponent("videoplus", WXInteractiveComponent.class, false);
        } catch (WXException e) {
            e.printStackTrace();
        }


    }
}
