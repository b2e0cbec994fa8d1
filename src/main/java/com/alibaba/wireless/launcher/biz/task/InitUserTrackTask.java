/*
 * Initializes user tracking at launch. It starts the UT SDK with app key, TTID and version, then
 * installs SPM and per-page data providers that read SpaceX config lazily on every call. It then
 * registers a fixed set of page names with the view tracker and runs the extra tracking init last.
 * The SpaceX group is chosen once from a launcher parameter and captured by both anonymous
 * providers. Each provider falls back to an empty string or null when any level of the config is
 * missing.
 */
package com.alibaba.wireless.launcher.biz.task;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.ut.DataTrackInit;
import com.alibaba.wireless.ut.core.IDataConfig;
import com.alibaba.wireless.ut.core.ISpmConfig;
import com.alibaba.wireless.ut.extra.DataTrackExtraInit;
import com.alibaba.wireless.ut.util.PageUtil;
import com.alibaba.wireless.util.AliConfig;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.viewtracker.api.TrackerManager;
import com.taobao.android.launcher.biz.task.TaggedTask;
import com.taobao.android.launcher.common.LauncherParam;

import java.util.HashMap;
import java.util.Map;

public class InitUserTrackTask extends TaggedTask {

    /**
     * Default SpaceX group holding SPM data, used unless the spacex_ut_biz_group launcher
     * parameter supplies another.
     */
    String SPM_SPACEX_BIZ_GROUP = "com.alibaba.mobile.common.configcenter.SpmInfo";
    /**
     * Key within the group whose value holds the per-page dataArgs read by the IDataConfig
     * provider.
     */
    String SPM_SPACEX_BIZ_DATA = "viewTrackData";

    public InitUserTrackTask(String name) {
        super(name);
    }

    @Override
    public void run(final Application application, HashMap<String, Object> param) {
        //ut
        HashMap<String, String> configMap = new HashMap<>();
        configMap.put("appkey", AliConfig.getAppKey());
        configMap.put("ttid", AppUtil.getTTID());
        configMap.put("appversion", AppUtil.getVersionName());
        DataTrackInit.utInit(application, configMap, Global.isDebug());
        // Read once here and held as final, so both anonymous providers below query the same group
        // for the life of the process.
        final String snpBizGroup = LauncherParam.getParam("spacex_ut_biz_group", SPM_SPACEX_BIZ_GROUP);
        DataTrackInit.configInit(new ISpmConfig() {
            @Override
            public String getSpmA() {
                String spma = "";
                // Fetches the whole group with a null key on each call, so later config changes
                // are picked up without re-registering; returns "" when the group or the spma key
                // is absent.
                JSONObject object = (JSONObject) SpacexServiceSupport.instance().getData(snpBizGroup, null);
                if (object != null && object.containsKey("spma")) {
                    spma = object.getString("spma");
                }

                return spma;
            }

            @Override
            public String getSpmB(String bKey) {
                String spmb = "";
                JSONObject object = (JSONObject) SpacexServiceSupport.instance().getData(snpBizGroup, null);
                if (object != null && object.containsKey("spmb")) {
                    // Expected shape is {"spmb": {bKey: {"value": ..., "spmc": {cKey: {"value":
                    // ...}}}}}; getJSONObject gives null for a missing bKey, which the next check
                    // turns into "".
                    JSONObject spmbJson = object.getJSONObject("spmb").getJSONObject(bKey);
                    if (spmbJson != null && spmbJson.containsKey("value")) {
                        spmb = spmbJson.getString("value");
                    }


                }

                return spmb;
            }

            @Override
            public String getSpmC(String bKey, String cKey) {
                String spmc = "";


                JSONObject object = (JSONObject) SpacexServiceSupport.instance().getData(snpBizGroup, null);
                if (object != null && object.containsKey("spmb")) {
                    JSONObject spmbJson = object.getJSONObject("spmb").getJSONObject(bKey);
                    if (spmbJson != null && spmbJson.containsKey("spmc")) {
                        // Same walk one level deeper: for bKey "home" and cKey "banner" it reads
                        // spmb.home.spmc.banner.value, and any missing level leaves "".
                        JSONObject spmcJsonObj = spmbJson.getJSONObject("spmc").getJSONObject(cKey);
                        if (spmcJsonObj != null && spmcJsonObj.containsKey("value")) {
                            spmc = spmcJsonObj.getString("value");
                        }
                    }
                }

                return spmc;
            }
        }, new IDataConfig() {
            @Override
            public Map<String, String> getArgs(String s) {
                // Looks up viewTrackData[current page name].dataArgs[s].args, so the result
                // depends on which page is current when the SDK asks.
                JSONObject object = (JSONObject) SpacexServiceSupport.instance().getData(snpBizGroup, SPM_SPACEX_BIZ_DATA);
                if (object != null) {
                    JSONObject pageObj = object.getJSONObject(PageUtil.getPageName());
                    if (pageObj != null && pageObj.containsKey("dataArgs")) {
                        JSONObject dataArgs = pageObj.getJSONObject("dataArgs").getJSONObject(s);
                        JSONObject argsObj = null;
                        if (dataArgs != null && dataArgs.containsKey("args")) {
                            argsObj = dataArgs.getJSONObject("args");
                            Map<String,String> map = new HashMap<String, String>();
                            // Each value is converted with toString, so numbers become strings;
                            // when no args exist the method returns null rather than an empty map.
                            for(Map.Entry<String, Object> entry : argsObj.entrySet()){
                                map.put(entry.getKey(), entry.getValue().toString());
                            }
                            return map;
                        }
                    }
                }
                return null;
            }

            @Override
            public String getAlias(String s) {
                // Same lookup path as getArgs but returns the alias string, with "" instead of
                // null as the fallback.
                JSONObject object = (JSONObject) SpacexServiceSupport.instance().getData(snpBizGroup, SPM_SPACEX_BIZ_DATA);
                if (object != null) {
                    JSONObject pageObj = object.getJSONObject(PageUtil.getPageName());
                    if (pageObj != null && pageObj.containsKey("dataArgs")) {
                        JSONObject dataArgs = pageObj.getJSONObject("dataArgs").getJSONObject(s);
                        if (dataArgs != null && dataArgs.containsKey("alias")) {
                            return dataArgs.getString("alias");
                        }
                    }
                }
                return "";
            }
        });

        // These seven page names are the only ones added to the view tracker's track config here.
        TrackerManager.getInstance().addToTrackConfig("Page_DingMsg");
        TrackerManager.getInstance().addToTrackConfig("Page_Messages");
        TrackerManager.getInstance().addToTrackConfig("Page_LiveListFollow");
        TrackerManager.getInstance().addToTrackConfig("Page_LiveHistory");
        TrackerManager.getInstance().addToTrackConfig("Page_LiveListReplay");
        TrackerManager.getInstance().addToTrackConfig("Page_LiveList");
        TrackerManager.getInstance().addToTrackConfig("Page_LiveListPre");
        // Runs last, after the providers and the page list are in place.
        DataTrackExtraInit.init();
    }
}
