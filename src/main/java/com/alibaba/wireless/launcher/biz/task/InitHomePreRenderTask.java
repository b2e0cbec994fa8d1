/*
 * Pre-renders home page cards at launch from cached data. run hands the work to AliThreadPool,
 * which records a start event and then loads the cached scene for the last selected tab.
 * preForkHomePageCardsForV10 parses the first tab's layout protocol into components.
 * preForkHomePageCardsWithDinamicX looks up each component's backup data in HomeStore. DinamicX 3
 * templates are pre-rendered one at a time together with their data, while older Dinamic templates
 * are collected and pre-rendered in a single batch. Both the empty-components case and the
 * finished case emit a DataTrack event.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.cybertron.model.CTComponentDO;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.home.homepage.store.HomeStore;
import com.alibaba.wireless.home.utils.HomeSharePreferenceUtil;
import com.alibaba.wireless.home.v10.data.V10HomeRepository;
import com.alibaba.wireless.launcher.biz.CompatibleDinamicTemplate;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.dinamic.Dinamic;
import com.taobao.android.dinamic.tempate.DinamicTemplate;
import com.taobao.android.dinamicx.template.download.DXTemplateItem;
import com.taobao.android.launcher.biz.task.TaggedTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InitHomePreRenderTask extends TaggedTask {
    private static final String TAG = "HomePreRenderTask";

    public InitHomePreRenderTask(String name) {
        super(name);
    }

    @Override
    public void run(Application application, HashMap<String, Object> param) {
        // Runs through the thread pool rather than directly inside the launcher task's own run
        // call.
        AliThreadPool.instance().runTaskNow(new Runnable() {
            @Override
            public void run() {
                DataTrack.getInstance().customEvent("InitHomePreRenderTask", "start", null);
                preForkHomePageCardsForV10();
            }
        });
    }

    private void preForkHomePageCardsForV10() {
        V10HomeRepository v10HomeRepository = new V10HomeRepository();
        // The saved "tab_last_position" picks the cached scene, with 0 as the default when nothing
        // is saved; for example, 2 loads the cache for homeSceneBeans entry 2.
        int lastPosition = ((Integer) HomeSharePreferenceUtil.getValueWithKey(AppUtil.getApplication(), "tab_last_position", 0));
        v10HomeRepository.getDataFromCache(V10HomeRepository.homeSceneBeans.get(lastPosition));

        String cyberComponentsStr = v10HomeRepository.getFirstTabLayoutProtocal();

        // The layout string comes from the repository after getDataFromCache has run on it, so
        // that load has to come first.
        LayoutProtocolDO layoutProtocolDO = JSON.parseObject(cyberComponentsStr, LayoutProtocolDO.class);
        List<CTComponentDO> componentDOs = layoutProtocolDO.getComponents();
        preForkHomePageCardsWithDinamicX(componentDOs);
        Log.i(TAG, "preForkHomePageCardsWithDinamicX... V10");
    }

    private void preForkHomePageCardsWithDinamicX(List<CTComponentDO> componentDOS) {
        // A null or empty component list records a "components null" event and returns without a
        // success event.
        if(componentDOS == null || componentDOS.size() == 0){
            DataTrack.getInstance().customEvent("InitHomePreRenderTask", "components null", null);
            return;
        }

        List<DinamicTemplate> dmTemplateList = new ArrayList<DinamicTemplate>();
        // Iterates over a copy, so changes to the layout's own list during the loop do not affect
        // this iteration.
        List<CTComponentDO> temlist = new ArrayList<CTComponentDO>(componentDOS);
        for (CTComponentDO componentDO : temlist) {
            if (componentDO == null) {
                continue;
            }
            String componentId = componentDO.getComponentId();
            // Falls back to the component's id when its componentId is empty. The resulting key is
            // used to look up backup data.
            if (TextUtils.isEmpty(componentId)) {
                componentId = componentDO.getId();
            }
            String dataStr = HomeStore.getInstance().getBackupComponentData(componentId);
            // Components without backup data are skipped entirely, including for older templates,
            // even though the batch path never uses that data.
            if (dataStr == null) {
                continue;
            }
            JSONObject dataJsonObject = JSON.parseObject(dataStr);
            CompatibleDinamicTemplate template = new CompatibleDinamicTemplate(componentDO);
            // Older templates are only collected here; if the template object is null, nothing is
            // added for that component.
            if (!template.isDinamicX3Template()) {
                DinamicTemplate dinamicTemplate = template.getDinamicTemplate();
                if (null != dinamicTemplate) {
                    dmTemplateList.add(dinamicTemplate);
                }
            }else {
                DXTemplateItem dxTemplateItem = template.getDXTemplateItem();
                // Each DinamicX 3 template is pre-rendered immediately with the parsed backup data
                // for its component.
                RocDinamicxManager.getInstance().getDinamicXEngine().preRenderTemplate(
                        AppUtil.getApplication(), dxTemplateItem, dataJsonObject, -1, null);
            }

        }
        // The batch pre-render runs only when at least one older template was collected.
        if (!dmTemplateList.isEmpty()) {
            Log.d(TAG, "homepage prerender");
            Dinamic.getModuleContainer(null).dViewGenerator.preRender(AppUtil.getApplication(), dmTemplateList);
        }

        // Also recorded when every component was skipped, as long as the list was non-empty.
        DataTrack.getInstance().customEvent("InitHomePreRenderTask", "preRenderSuccess", null);
    }
}
