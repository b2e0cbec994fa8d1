/*
 * Measures how long a user stays in the private domain and sends it as a custom tracking event.
 * Remote config lists the private-domain pages and switches the feature on; featureInput then
 * opens a PrivateFeatureBean when such a page is entered, stores it on the leave trigger, and on a
 * later qualifying enter reports the time since that entry and clears the state. An APM event also
 * forces a report against the current page. All state sits in one shared instance whose
 * constructor registers the APM listener.
 */
package com.alibaba.wireless.feature;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.TriggerUtil;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.application.common.ApmManager;
import com.taobao.application.common.IApmEventListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Feature for PrivateDomain
 */

public class PrivateFeatureCenter implements BaseFeatureCenter {

    /**
     * Created at class load; each construction registers one more listener.
     */
    private static PrivateFeatureCenter instance = new PrivateFeatureCenter();
    private PrivateFeatureBean curFeatureBean;
    /**
     * Pending beans; while non-empty no new bean opens, and reports use the last entry.
     */
    private ArrayList<PrivateFeatureBean> privateFeatureBeans = new ArrayList<>();
    /**
     * Configured page names; empty until config carrying androidPageName loads, which makes
     * featureInput retry the load.
     */
    private List<String> privateDomainScenes = new ArrayList<>();
    public static String EC_BIZ_GROUP = "com.alibaba.wireless.privatedomain";
    public static String Page_BIZ_GROUP = "custom_duration";
    /**
     * Pages whose entry ends a pending measurement.
     */
    final String[] reportScenes = {"Page_Home","Page_pegasus_1118373","Page_FindFactory","Page_LiveChannel","Page_Wangwang","Page_PurchaseList","Page_Workbench_Buyer_v3"};
    private String prePage = "";
    private String curPage = "";
    /**
     * Off until config enables it; featureInput ignores every trigger while false.
     */
    private Boolean androidEnableDuration = false;


    public static PrivateFeatureCenter getInstance() {
        return instance;
    }


    public PrivateFeatureCenter() {
        // Field initialisers run before the constructor body, so listener is already set here
        // though declared below.
        ApmManager.addApmEventListener(listener);
    }


    private IApmEventListener listener = new IApmEventListener() {
        @Override
        public void onEvent(int event) {
            // Event 1 reports with no scene check, against the last page featureInput saw.
            if (event==1){
                //根据当前页面上报
                reportStayDurOnLeave(curPage);
            }
        }
    };

    @Override
    public void featureInput(TriggerPoint triggerPoint) {

        // Config loads lazily and is retried on each call while no page names have arrived.
        if (privateDomainScenes.size() == 0) {
            getSpacexConfig();
        }

        if (!androidEnableDuration) {
            return;
        }

        int triggetPoinType = triggerPoint.getType();
        Map<String, Object> params = triggerPoint.getParams();
        if (params == null) {
            return;
        }
        String pageName = (String) params.get("unifySceneName");
        String argName = (String) params.get("unifyArg1Name"); //跳转行为


        // Set before the length check, so short names also become the page the APM report uses.
        curPage = pageName;

        // Names of five characters or fewer are skipped, the same cut-off setPrePage uses.
        if (pageName.length() <= 5) {
            return;
        }

        switch (triggetPoinType) {
            case 9:
                // A bean opens only for a configured page and only when nothing is pending.
                if (isPrivateDomainPage(pageName)) {
                    curFeatureBean = new PrivateFeatureBean();
                    curFeatureBean.enterPageTime = TimeStampManager.getServerTime();
                    curFeatureBean.prePage = prePage;
                    curFeatureBean.sceneName = pageName;//进入的page name
                    curFeatureBean.behaviorName = argName;//进入页面方式
                    curFeatureBean.behaviorType = TriggerUtil.getUnifyTriggerName(triggetPoinType);
                }
                // Type 9 reports only when entering a listed page; type 10 below always calls
                // reportStayDur, which can also match on the bean's prePage.
                if (reportPage(pageName)) {
                    reportStayDur(pageName);
                }
                break;

            case 10:
                if (isPrivateDomainPage(pageName)) {
                    curFeatureBean = new PrivateFeatureBean();
                    curFeatureBean.enterPageTime = TimeStampManager.getServerTime();
                    curFeatureBean.prePage = prePage;
                    curFeatureBean.sceneName = pageName;//进入的page name
                    curFeatureBean.behaviorName = argName;//进入页面方式
                    curFeatureBean.behaviorType = TriggerUtil.getUnifyTriggerName(triggetPoinType);
                }
                reportStayDur(pageName);
                break;

            case 11:
                // curFeatureBean stays set after being stored, so it is appended again on each
                // later leave until a report clears it.
                if (curFeatureBean != null) {
                    // 退出之后把结果接短进去
                    privateFeatureBeans.add(curFeatureBean);
                }
                break;

            default:
                break;
        }
    }

    private Boolean isPrivateDomainPage(String pageName) {
        return privateDomainScenes.contains(pageName) &&
                privateFeatureBeans.size() <= 0;
    }


    // 记录前一页面
    public void setPrePage(String pageName) {
        // Ignores names of five characters or fewer.
        if (pageName.length() > 5) {
            prePage = pageName;
        }
    }


    // 页面跳转上报
    private void reportStayDur(String leavePage) {

        // 当前页面对象
        if (privateFeatureBeans.size() > 0) {
            PrivateFeatureBean curPage = privateFeatureBeans.get(privateFeatureBeans.size() - 1);

            // 页面离开之前上报
            if (reportPage(leavePage) || leavePage.equals(curPage.prePage)) {
                long enterTime = TimeStampManager.getServerTime() - curPage.enterPageTime;
                Map<String, String> extra = new HashMap<>();

                extra.put("enterScene", curPage.sceneName);
                extra.put("leaveScene", leavePage);
                extra.put("time", String.format("%.1f", ((double)enterTime/(double)1000)));//毫秒转秒
                // Clearing the list and current bean lets the next private-domain page start a new
                // measurement.
                privateFeatureBeans.clear();
                curFeatureBean = null;
                DataTrack.getInstance().customEvent("RHBFeature", "RHBFeature_PrivateDomain", "",
                        String.format("%.1f", ((double)enterTime/(double)1000)), extra);
            }
        }

    }

    /**
     * Same report as reportStayDur but without the scene check, so any pending measurement is sent
     * and cleared.
     */
    private void reportStayDurOnLeave(String leavePage) {



        // 当前页面对象
        if (privateFeatureBeans.size() > 0) {
            PrivateFeatureBean curPage = privateFeatureBeans.get(privateFeatureBeans.size() - 1);
                    // 页面离开之前上报

            long enterTime = TimeStampManager.getServerTime() - curPage.enterPageTime;
            Map<String, String> extra = new HashMap<>();

            extra.put("enterScene", curPage.sceneName);
            extra.put("leaveScene", leavePage);
            extra.put("time", String.format("%.1f", ((double)enterTime/(double)1000)));//毫秒转秒
            privateFeatureBeans.clear();
            curFeatureBean = null;
            DataTrack.getInstance().customEvent("RHBFeature", "RHBFeature_PrivateDomain", "",
                    String.format("%.1f", ((double)enterTime/(double)1000)), extra);



        }

    }

    private boolean reportPage(String pageName) {
        for (String name : Arrays.asList(reportScenes)) {
            if (pageName.equals(name)) {
                return true;
            }
        }
        return  false;
    }

    @Override
    public JSONArray featureOutput() {
        // Returns null rather than an array, so callers must check for null.
        return null;
    }

    public void unregisterListener() {
        // Removes the listener the constructor added.
        ApmManager.removeApmEventListener(listener);
    }

    private void getSpacexConfig() {
        JSONObject config = (JSONObject) SpacexServiceSupport.instance().getData(EC_BIZ_GROUP, Page_BIZ_GROUP);
        // Both values change only when config carries androidPageName; if parsing the list throws,
        // the flag may already be set while the page list keeps its old value.
        if (config != null && config.getJSONArray("androidPageName") != null) {
            try {
                androidEnableDuration = config.getBooleanValue("androidEnableDuration");
                privateDomainScenes = JSONArray.parseArray(config.getJSONArray("androidPageName").toJSONString(), String
                        .class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
