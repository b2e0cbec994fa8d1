/*
 * Page-level analytics base for screens: each subclass fixes a page name and spm, and the screen
 * forwards its lifecycle events and taps here. On resume, the page name and a property map are
 * pushed to the shared tracker; the map is built from TaopaiParams, the login user and spm-cnt. On
 * pause, this page's spm is handed on as spm-url for the next page. Exposure and control hits
 * carry the same biz_type, biz_scene, umiPubSession and missionID keys, and button hits are sent
 * straight to the default UT tracker.
 */
package com.taobao.taopai.business.ut;

import android.app.Activity;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.statistic.CT;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.common.TPAdapterInstance;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActivityTracker extends PageTracker {

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public ActivityTracker(String pageName, String spm) {
        super(pageName, spm);
    }

    /**
     * Call from the activity's onResume so the page name and properties apply to the screen being
     * shown. When params is null, only userId (if a login adapter is set) and spm-cnt are
     * reported.
     */
    public void onActivityResume(Activity activity, TaopaiParams params) {
        tracker.updatePageName(activity, page);
        Map<String, String> properties = null;

        // 添加额外的属性
        if (params != null) {
            properties = params.getParameters();
            properties.put("biz_type", params.bizType);
            properties.put("biz_scene", params.bizScene);
            properties.put("umiPubSession", params.umiMissionId);
            properties.put("missionID", params.missionId);
        } else {
            properties = new HashMap<>();
        }

        if (TPAdapterInstance.mLoginAdapter != null){
            properties.put("userId", TPAdapterInstance.mLoginAdapter.getUserId());
        }
        // Put after the params keys and userId, so this page's spm wins over any spm-cnt coming
        // from params.
        properties.put("spm-cnt", spm);

        // This hook runs last before the push, so a subclass can add keys or override any of the
        // ones set above.
        getPageProperties(properties);

        tracker.updatePageProperties(activity, properties);
    }

    protected void getPageProperties(Map<String, String> properties) {
    }

    /**
     * Final so every exposure is namespaced by page: with page Page_VideoMusic, the name play is
     * reported as Page_VideoMusic_play.
     */
    @Override
    protected final UTHitBuilders.UTHitBuilder onExposure(String name) {
        return super.onExposure(page + "_" + name);
    }

    /**
     * Builds a custom event named by the bare name, without the page prefix, and ties it to this
     * page through setEventPage. When params is null, the only property set is the event id.
     */
    protected UTHitBuilders.UTHitBuilder onExposure(String name, TaopaiParams params) {
        Map<String, String> properties = null;

        // 添加额外的属性
        if (params != null) {
            properties = params.getParameters();

            if (properties == null) {
                properties = new HashMap<>();
            }

            properties.put("biz_type", params.bizType);
            properties.put("biz_scene", params.bizScene);
            properties.put("umiPubSession", params.umiMissionId);
            properties.put("missionID", params.missionId);
        }

        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(name);
        builder.setEventPage(page);
        builder.setProperty("_field_event_id", "2201");

        if (properties != null) {
            builder.setProperties(properties);
        }

        return builder;
    }

    /**
     * Builds the button hit and sends it at once through the default UT tracker, not the inherited
     * tracker field.
     */
    protected void onButtonHit(String control, TaopaiParams params){
        UTAnalytics.getInstance().getDefaultTracker()
                .send(onControlHit(CT.Button, control, params).build());
    }

    protected void onButtonHit(String control, TaopaiParams params, Map<String, String> extraFields){
        UTAnalytics.getInstance().getDefaultTracker().
                send(onControlHit(CT.Button, control, params, extraFields).build());
    }

    /**
     * The control hit is named after ct and control joined by a dash, so a constant whose name()
     * is Button with control deletevideo yields Button-deletevideo. The caller builds and sends
     * it.
     */
    protected UTHitBuilders.UTHitBuilder onControlHit(CT ct, String control, TaopaiParams params){
        Map<String, String> properties = null;

        // 添加额外的属性
        if (params != null) {
            properties = params.getParameters();

            if (properties == null) {
                properties = new HashMap<>();
            } 

            properties.put("biz_type", params.bizType);
            properties.put("biz_scene", params.bizScene);
            properties.put("umiPubSession", params.umiMissionId);
            properties.put("missionID", params.missionId);
            // trackParams entries are copied after the four biz keys, so an entry with the same
            // key replaces them.
            if (params.trackParams != null && params.trackParams.size() > 0) {
                for (int i = 0; i < params.trackParams.size(); i++) {
                    Iterator iter = params.trackParams.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        properties.put(key, params.trackParams.get(key));
                    }
                }
            }
        }

        UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(page,
                ct.name() + "-" + control);
        builder.setProperty("spm-cnt", spm);

        if(properties != null){
            builder.setProperties(properties);
        }

        return builder;
    }

    /**
     * Same as the three-argument form, but extraFields are applied last and so override the biz
     * keys and trackParams. extraFields must not be null because it is iterated directly. A null
     * params still yields a map holding just the extra fields.
     */
    protected UTHitBuilders.UTHitBuilder onControlHit(CT ct, String control, TaopaiParams params, Map<String, String> extraFields){
        Map<String, String> properties = null;

        // 添加额外的属性
        if (params != null) {
            properties = params.getParameters();

            if (properties == null) {
                properties = new HashMap<>();
            }

            properties.put("biz_type", params.bizType);
            properties.put("biz_scene", params.bizScene);
            properties.put("umiPubSession", params.umiMissionId);
            properties.put("missionID", params.missionId);
            if (params.trackParams != null && params.trackParams.size() > 0) {
                for (int i = 0; i < params.trackParams.size(); i++) {
                    Iterator iter = params.trackParams.keySet().iterator();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        properties.put(key, params.trackParams.get(key));
                    }
                }
            }
        }

        if(properties == null){
            properties = new HashMap<>();
        }

        for(Map.Entry<String, String> next : extraFields.entrySet()){
            properties.put(next.getKey(), next.getValue());
        }

        UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(page,
                ct.name() + "-" + control);
        builder.setProperty("spm-cnt", spm);

        if(properties != null){
            builder.setProperties(properties);
        }

        return builder;
    }

    /**
     * Call from onPause: this page's spm is passed as spm-url to the tracker's next-page
     * properties, to be attached to whichever page is shown next.
     */
    public void onActivityPause(Activity activity) {
        HashMap<String, String> nextPageProperties = new HashMap<>();

        nextPageProperties.put("spm-url", spm);

        tracker.updateNextPageProperties(nextPageProperties);
    }

}
