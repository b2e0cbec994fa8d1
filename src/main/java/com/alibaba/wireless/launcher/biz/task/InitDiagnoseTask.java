/*
 * Startup task that connects the diagnose module to the rest of the app. When run, it installs a
 * factory so the image layer's DPathAdapter gets bridges backed by DiagnoseService paths. It sets
 * HygeaLog as the core log adapter and gives SplitManager page info read from
 * ActivityInfoManagerBase. Last, it sets a Hygea config whose upload switch is read from SpaceX
 * data each time it is queried. Nothing is cached here, so later changes to the SpaceX entry or
 * the current activity show up on the next call.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.divine.DiagnoseService;
import com.alibaba.wireless.divine.model.DPath;
import com.alibaba.wireless.divine.support.config.HygeaConfigManager;
import com.alibaba.wireless.divine.support.config.IHygeaConfig;
import com.alibaba.wireless.divine.support.log.HygeaLog;
import com.alibaba.wireless.divine.support.split.IPageInfo;
import com.alibaba.wireless.divine.support.split.SplitManager;
import com.alibaba.wireless.image.fresco.view.DPathAdapter;
import com.alibaba.wireless.image.fresco.view.DPathBrige;
import com.alibaba.wireless.image.fresco.view.DPathBrigeFactory;
import com.alibaba.wireless.launcher.biz.ActivityInfoManagerBase;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.HashMap;

/**
 * Hygea初始化
 */
public class InitDiagnoseTask extends TaggedTask {

    /**
     * SpaceX business group and data key that together locate the Hygea module configuration JSON
     * read by isUploadLog.
     */
    private static final String URL_SPACEX_BIZ_GROUP = "wireless_hygea_group";
    private static final String URL_SPACEX_DATA_KEY = "AndroidHygeaModuleConfiguration";

    public InitDiagnoseTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> stringObjectHashMap) {
        // Each bridge the image layer asks for gets its own DPath, so phases and data from
        // different module/page/path triples stay apart.
        DPathAdapter.initDPathBrigeFactory(new DPathBrigeFactory() {
            @Override
            public DPathBrige create(String module, String page, String path) {
                return new DPathBrigeImpl(module, page, path);
            }
        });

        // Routes the core Log utility's output through the Hygea logger.
        Log.setLogAdapter(HygeaLog.getInstance());
        /**
         * PageInfo适配器
         * @see IPageInfo
         */
        SplitManager.getInstance().setPageInfo(new PageInfoImpl());

        // The config object is queried on demand, so the upload switch follows the remote
        // configuration without restarting the task.
        HygeaConfigManager.getInstance().setConfig(new IHygeaConfig() {
            @Override
            public boolean isUploadLog() {
                try {
                    // A cast failure or any exception thrown by the SpaceX lookup is swallowed by
                    // the catch below, and the method then reports false.
                    JSONObject data = (JSONObject) SpacexServiceSupport.instance().getData(URL_SPACEX_BIZ_GROUP, URL_SPACEX_DATA_KEY);
                    if (null != data && data.containsKey("hygea2Settings")) {
                        JSONObject object = data.getJSONObject("hygea2Settings");
                        if (null != object && object.containsKey("openHygea2Switch")) {
                            // If the key exists but maps to null, unboxing the Boolean throws, the
                            // catch absorbs it, and the result is false; only an explicit true
                            // value enables uploading.
                            return object.getBoolean("openHygea2Switch");
                        }
                    }
                } catch (Exception exp) {
                    // do nothing
                }
                // Reached when the data, the hygea2Settings object or the openHygea2Switch key is
                // absent.
                return false;
            }
        });

    }

    /**
     * Adapts the image layer's bridge interface to a diagnose DPath by forwarding each call
     * unchanged.
     */
    private class DPathBrigeImpl implements DPathBrige {
        private DPath dPath;

        public DPathBrigeImpl(String module, String page, String path) {
            // The module, page and path are created eagerly in the constructor, so every later
            // call works on the same DPath instance.
            dPath = ServiceManager.get(DiagnoseService.class).createModule(module).createPage(page).createPath(path);
        }

        @Override
        public void startPhase(String phase) {
            dPath.startPhase(phase);
        }

        @Override
        public void d(String key, String value) {
            dPath.d(key, value);
        }

        @Override
        public void finish(boolean isSuccess) {
            dPath.finish(isSuccess);
        }

        @Override
        public void cancel() {
            dPath.cancel();
        }
    }



    /**
     * Supplies the split manager with the current activity name, fragment name and URL.
     */
    private class PageInfoImpl implements IPageInfo {
        ActivityInfoManagerBase mActivityInfoManagerBase;

        public PageInfoImpl() {
            // Holds the singleton taken at construction; each getter asks it at call time, so the
            // values track whatever the manager currently records.
            mActivityInfoManagerBase = ActivityInfoManagerBase.getInstance();
        }

        @Override
        public String getActivityName() {
            return mActivityInfoManagerBase.getActivityName();
        }

        @Override
        public String getFragmentName() {
            return mActivityInfoManagerBase.getFragmentName();
        }

        @Override
        public String getUrl() {
            return mActivityInfoManagerBase.getUrl();
        }

    }

}
