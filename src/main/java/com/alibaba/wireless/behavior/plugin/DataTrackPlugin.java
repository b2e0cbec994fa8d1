/*
 * Turns user-tracking callbacks into behavior trigger points and feeds page changes to the scene
 * and feature managers. onEventDispatch and the view and scroll callbacks each build an extras map
 * from the event args, put the unified scene name and unified arg1 into it, and pass it to
 * BehaviorManager.runIfMatch under a numeric trigger code. pageEnter and pageLeave set the current
 * and preceding scene and send trigger points to PrivateFeatureCenter. Static state is shared
 * across instances: userTrackDo keeps the last page-level event, and lastPageObject and
 * lastPageName stop a repeated enter of the same page. InitBx has to run before viewAppear and
 * viewDisappear can match anything, since it fills the list they check.
 */
package com.alibaba.wireless.behavior.plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.behavior.BehaviorManager;
import com.alibaba.wireless.behavior.PreSceneManager;
import com.alibaba.wireless.behavior.plugin.model.UserTrackDo;
import com.alibaba.wireless.behavior.util.RHBCamelCaseUtil;
import com.alibaba.wireless.feature.PrivateFeatureCenter;
import com.alibaba.wireless.schedule.trigger.TriggerPoint;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.ut.core.DataTrackEventListener;
import com.ut.mini.UTPageHitHelper;
import com.ut.mini.module.plugin.UTPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DataTrackPlugin extends UTPlugin implements DataTrackEventListener {
    /**
     * Overwritten on each weexFragmentDisAppear and each 2001 event; only the 2001 path also fills
     * spm_cnt and spm_url.
     */
    public static UserTrackDo userTrackDo = new UserTrackDo();
    /**
     * Key that fetchBxConfig reads from SpacexServiceSupport under BehaviorManager.EC_BIZ_GROUP.
     */
    public static String BX_CONFIG_KEY = "behavix_config_android";
    /**
     * Holds the last entered page object and its unified scene name. pageEnter reads and
     * overwrites both; pageLeave clears the object when its activity is finishing.
     */
    public static Object lastPageObject = null;
    public static String lastPageName = "";

    /**
     * Only appended to, never cleared, so calling InitBx twice adds duplicate entries; contains
     * checks still give the same answer.
     */
    private static List<String> bxExposeList = new ArrayList<String>();

    public void InitBx() {
        fetchBxConfig();
    }

    @Override
    public int[] getAttentionEventIds() {
        // Event 2101 is listed here, but onEventDispatch builds no trigger for it and only passes
        // it on to super.
        return new int[]{2001, 2101, 2201, 1007, 19999};
    }

    private void doWeexPageEvent(String pageName, int eventId, String arg1, String arg2, String arg3, Map<String, String> args){
        // args must be non-null; a null map throws here.
        String targetUrl = args.get("URL");
        // Boolean.valueOf gives true only for "true", ignoring case, so a missing key counts as a
        // forward enter (trigger 9).
        boolean isBack = Boolean.valueOf(args.get("isBack"));
        // The scene name comes from the URL in args, not from pageName, and it is used for both
        // unify keys below.
        String unifySceneName = BehaviorManager.getInstance().getUnifyPageName(targetUrl);

        BehaviorManager.getInstance().setCurrentSceneName(unifySceneName);

        Map<String, Object> extraMap = new HashMap();
        // Args are copied first so the two unify keys overwrite any entries of the same name; the
        // caller's map is not changed.
        extraMap.putAll(args);
        extraMap.put("unifySceneName", unifySceneName);
        extraMap.put("unifyArg1Name", unifySceneName);

        // A disappear uses trigger 11, the same code onEventDispatch uses for event 2001.
        if ("weexFragmentDisAppear".equals(arg1)) {
            /**
             * Save the basic info of the page being left
             */
            userTrackDo.pageName = pageName;
            userTrackDo.sceneName = unifySceneName;
            userTrackDo.eventId = eventId;
            userTrackDo.arg1 = arg1;
            userTrackDo.arg2 = arg2;
            userTrackDo.arg3 = arg3;
            userTrackDo.args = args;

            TriggerPoint triggerPoint = new TriggerPoint(11, extraMap);
            BehaviorManager.getInstance().runIfMatch(triggerPoint);

        } else {

            /**
             * event 10 -> page enter by back
             * event 9 -> page enter by forward
             */
            boolean enterByBack = Boolean.valueOf(isBack);
            int triggerEvent = enterByBack ? 10 : 9;

            TriggerPoint triggerPoint = new TriggerPoint(triggerEvent, extraMap);
            BehaviorManager.getInstance().runIfMatch(triggerPoint);

        }
    }

    /**
     * Get target page url from the event args
     */
    private String getPageUrl(Map<String, String> map) {
        if (map == null) {
            return "";
        } else if (map.containsKey("url")) {
            return map.get("url");
        } else if (map.containsKey("h5_url")) {
            return map.get("h5_url");
        } else {
            return "";
        }
    }


    @Override
    public Map<String, String> onEventDispatch(String pageName, int eventId, String arg1, String arg2, String arg3, Map<String, String> args) {


        if ("weexFragmentAppear".equals(arg1) || "weexFragmentDisAppear".equals(arg1)) {

            doWeexPageEvent(pageName, eventId, arg1, arg2, arg3, args);
            return super.onEventDispatch(pageName, eventId, arg1, arg2, arg3, args);

        } else if (2001 == eventId && "weex".equals(args.get("spm-cnt-source"))) {

            return super.onEventDispatch(pageName, eventId, arg1, arg2, arg3, args);

        } else {

            /**
             * For the trigger condition, we need to unify the different pageNames for one scene.
             */
            String unifySceneName = BehaviorManager.getInstance().getUnifyPageName(pageName);
            String unifyArg1 = BehaviorManager.getInstance().getUnifyArg1(arg1);
            Map<String, Object> extraMap = new HashMap();
            extraMap.putAll(args);
            extraMap.put("unifySceneName", unifySceneName);
            extraMap.put("unifyArg1Name", unifyArg1);


            // -1 means no trigger point is built; any id not matched below is passed on untouched.
            int triggerEvent = -1;

            if (2001 == eventId) {
                String url = getPageUrl(args);
                if (!TextUtils.isEmpty(url)) {
                    String unifyPageUrl = BehaviorManager.getInstance().getUnifyPageName(url);
                    // The URL-based name replaces the pageName-based one only when unifying
                    // changes it. Example: if getUnifyPageName maps the url to "Page_X", the scene
                    // becomes Page_X; if it returns the url unchanged, the name from pageName
                    // stays.
                    if(!url.equals(unifyPageUrl)){
                        extraMap.put("unifySceneName", unifyPageUrl);
                        unifySceneName = unifyPageUrl;
                    }
                }

                /**
                 * Store the data related to the page into userTrackDo
                 */
                userTrackDo.sceneName = unifySceneName;
                userTrackDo.pageName = pageName;
                userTrackDo.eventId = eventId;
                userTrackDo.arg1 = arg1;
                userTrackDo.arg2 = arg2;
                userTrackDo.arg3 = arg3;
                userTrackDo.args = args;
                if (args != null) {
                    userTrackDo.spm_cnt = args.get("spm-cnt");
                    userTrackDo.spm_url = args.get("spm-url");
                }
                triggerEvent = 11;
            } else if (2201 == eventId) {
                triggerEvent = 13;
            } else if (1007 == eventId) {

                // For 1007 the literal "*" replaces the unified arg1, while 19999 below keeps the
                // unified arg1 under the same trigger 14.
                extraMap.put("unifyArg1Name", "*");
                triggerEvent = 14;


            } else if (19999 == eventId) {
                triggerEvent = 14;
            }

            if (triggerEvent >= 0) {
                TriggerPoint triggerPoint = new TriggerPoint(triggerEvent, extraMap);
                BehaviorManager.getInstance().runIfMatch(triggerPoint);
            }
            return super.onEventDispatch(pageName, eventId, arg1, arg2, arg3, args);
        }
    }


    @Override
    public void pageEnter(Object event, String pageName) {
        try {
            // For the two web-container activities, a name derived from the intent URL is unified
            // instead of pageName.
            String unifyArg = getWindvaneOrWeexUrl(event);
            String unifySceneName = "";
            if (TextUtils.isEmpty(unifyArg)) {
                unifySceneName = BehaviorManager.getInstance().getUnifyPageName(pageName);
            } else {
                unifySceneName = BehaviorManager.getInstance().getUnifyPageName(unifyArg);
            }
            BehaviorManager.getInstance().setCurrentSceneName(unifySceneName);

            Map<String, Object> extraMap = null;
            boolean isBack;
            // A non-empty "isBack" intent extra decides the direction, and only the exact value
            // "true" means back; otherwise the UT page state object's mIsBack is used.
            if (isUesCustomTab(event, unifySceneName)) {
                isBack = isTabPageAndIsBack(event, unifySceneName);
            } else {
                isBack = UTPageHitHelper.getInstance().getOrNewUTPageStateObject(event).mIsBack;
            }

            extraMap = getArgsFromActivity(event, unifySceneName);
            String unifyId0 = (String) extraMap.get(BehaviorManager.getInstance().getUnifyBizId(unifySceneName));


            // The same event object entering again under the same scene name returns early: no
            // trigger, no featureInput, and the last-page fields stay as they are.
            if (!TextUtils.isEmpty(lastPageName) && (lastPageObject != null) && lastPageName.equals(unifySceneName) && (lastPageObject == event)) {
                return;
            } else {
                /**
                 * event 10 -> page enter by back
                 * event 9 -> page enter by forward
                 */
                int triggerEvent = isBack ? 10 : 9;

                TriggerPoint triggerPoint = new TriggerPoint(triggerEvent, extraMap);
                BehaviorManager.getInstance().runIfMatch(triggerPoint);
                // The last-page fields are set only after runIfMatch returns, so an exception
                // there leaves the old values in place.
                lastPageName = unifySceneName;
                lastPageObject = event;

                PrivateFeatureCenter.getInstance().featureInput(triggerPoint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getWindvaneOrWeexUrl(Object event) {
        // Class.toString gives "class " plus the full name, so any class whose name contains
        // either substring matches.
        if (event instanceof Activity && (event.getClass().toString().contains("AliWindvaneActivity") || event.getClass().toString().contains("Weex2Activity"))) {
            Activity activity = ((Activity) event);
            Intent intent = activity.getIntent();
            if (null != intent && intent.getExtras() != null) {
                String url = ((Activity) event).getIntent().getStringExtra("URL");
                if (!TextUtils.isEmpty(url)) {
                    // for offer url
                    if (url.startsWith("https://m.shop.example/offer/")) {
                        // Every offer-detail URL under this prefix maps to one fixed page name
                        // instead of a camel-cased one.
                        return "Page_OfferDetail_jgdz";
                    }
                    // Other URLs become "Page_" plus the camel-case form from RHBCamelCaseUtil.
                    return "Page_" + RHBCamelCaseUtil.urlToCamelCase(url);
                }
            }
        }
        return "";
    }

    private boolean isUesCustomTab(Object object, String pageName) {
        // Any non-empty "isBack" value selects the intent path; the pageName argument does not
        // affect the result.
        return object != null && object instanceof Activity && !TextUtils.isEmpty(((Activity) object).getIntent().getStringExtra("isBack"));
    }

    private boolean isTabPageAndIsBack(Object object, String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            return false;
        } else if (object != null && object instanceof Activity && "true".equals(((Activity) object).getIntent().getStringExtra("isBack"))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void pageLeave(Object event, String pageName) {
        try {
            String unifyArg = getWindvaneOrWeexUrl(event);
            String unifySceneName = "";
            if (TextUtils.isEmpty(unifyArg)) {
                unifySceneName = BehaviorManager.getInstance().getUnifyPageName(pageName);
            } else {
                unifySceneName = BehaviorManager.getInstance().getUnifyPageName(unifyArg);
            }

            Map<String, Object> extraMap = new HashMap();
            extraMap.put("unifySceneName", unifySceneName);

            PrivateFeatureCenter.getInstance().setPrePage(unifySceneName);

            TriggerPoint triggerPoint = new TriggerPoint(11, extraMap);
            PrivateFeatureCenter.getInstance().featureInput(triggerPoint);

            PreSceneManager.getInstance().setPreSceneName(unifySceneName);

            // The static reference is dropped only when this activity is finishing and is the
            // stored one; lastPageName stays set.
            if (event instanceof Activity && ((Activity) event).isFinishing() && lastPageObject == event) {
                lastPageObject = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void viewAppear(String pageName, String arg1, Map<String, String> map, View view) {
        String unifySceneName = BehaviorManager.getInstance().getUnifyPageName(pageName);
        // bxExposeList is empty until InitBx has run, so before then this branch is never taken.
        if (bxExposeList.contains(unifySceneName)) {
            String unifyId0 = BehaviorManager.getInstance().getUnifyBizId(unifySceneName);
        }
    }

    @Override
    public void viewDisappear(String pageName, String arg1, Map<String, String> map, View view) {
        String unifySceneName = BehaviorManager.getInstance().getUnifyPageName(pageName);
        if (bxExposeList.contains(unifySceneName)) {
            String unifyId0 = BehaviorManager.getInstance().getUnifyBizId(unifySceneName);
        }
    }

    @Override
    public void viewClick(String pageName, String arg1, Map<String, String> map) {
        // map must be non-null because putAll is called on it; click events use trigger 12.
        String unifySceneName = BehaviorManager.getInstance().getUnifyPageName(pageName);
        String unifyId0 = BehaviorManager.getInstance().getUnifyBizId(unifySceneName);


        Map<String, Object> extraMap = new HashMap();
        extraMap.putAll(map);
        extraMap.put("unifySceneName", unifySceneName);
        extraMap.put("unifyArg1Name", BehaviorManager.getInstance().getUnifyArg1(arg1));

        TriggerPoint triggerPoint = new TriggerPoint(12, extraMap);
        BehaviorManager.getInstance().runIfMatch(triggerPoint);

    }

    @Override
    public void pageScrollStart(String pageName, String arg1, Map<String, String> map) {
        // Scroll start uses trigger 15 and scroll end uses 16, with the same extras as a click.
        String unifySceneName = BehaviorManager.getInstance().getUnifyPageName(pageName);

        Map<String, Object> extraMap = new HashMap();
        extraMap.putAll(map);
        extraMap.put("unifySceneName", unifySceneName);
        extraMap.put("unifyArg1Name", BehaviorManager.getInstance().getUnifyArg1(arg1));

        TriggerPoint triggerPoint = new TriggerPoint(15, extraMap);
        BehaviorManager.getInstance().runIfMatch(triggerPoint);
    }

    @Override
    public void pageScrollEnd(String pageName, String arg1, Map<String, String> map) {
        String unifySceneName = BehaviorManager.getInstance().getUnifyPageName(pageName);

        Map<String, Object> extraMap = new HashMap();
        extraMap.putAll(map);
        extraMap.put("unifySceneName", unifySceneName);
        extraMap.put("unifyArg1Name", BehaviorManager.getInstance().getUnifyArg1(arg1));

        TriggerPoint triggerPoint = new TriggerPoint(16, extraMap);
        BehaviorManager.getInstance().runIfMatch(triggerPoint);
    }

    /**
     * Changes the caller's map: when offerId exists and item_id does not, item_id is copied in
     * before sizing, so {offerId=7} gives two entries, "offerId=7" and "item_id=7", in key-set
     * order. Keys with null values leave a null slot in the array.
     */
    private String[] mapToArray(Map map) {
        String[] args;
        if (map != null && map.size() > 0) {
            if (map.containsKey("offerId") && !map.containsKey("item_id")) {
                map.put("item_id", map.get("offerId"));
            }

            args = new String[map.size()];
            int i = 0;
            Iterator<String> it = map.keySet().iterator();
            while (i < args.length) {
                String key = it.next().toString();
                if (map.get(key) != null) {
                    args[i] = key + "=" + map.get(key).toString();
                }
                i++;
            }
        } else {
            args = new String[0];
        }
        return args;
    }

    private Map<String, Object> getArgsFromActivity(Object event, String unifySceneName) {
        Map<String, Object> extraMap = new HashMap();
        if (event instanceof Activity) {
            /**
             * use url defined in intent
             */
            Intent intent = ((Activity) event).getIntent();
            if (intent != null) {
                // The URL is chosen in the order URL, then nav_url, then jump_url. A non-activity
                // event or an intent with none of these gives only the two unify keys.
                if (!TextUtils.isEmpty(intent.getStringExtra("URL"))) {
                    extraMap.put("url", intent.getStringExtra("URL"));
                } else if (!TextUtils.isEmpty(intent.getStringExtra("nav_url"))) {
                    extraMap.put("url", intent.getStringExtra("nav_url"));
                } else if (!TextUtils.isEmpty(intent.getStringExtra("jump_url"))) {
                    extraMap.put("url", intent.getStringExtra("jump_url"));
                }
            }
        }

        extraMap.put("unifySceneName", unifySceneName);
        extraMap.put("unifyArg1Name", unifySceneName);

        return extraMap;
    }

    private void fetchBxConfig(){
        try {
            // A missing config makes the cast give null, so getJSONArray throws. Any exception is
            // swallowed, and entries added before the failure stay in the list.
            JSONObject bxConfig = (JSONObject)SpacexServiceSupport.instance().getData(BehaviorManager.EC_BIZ_GROUP, BX_CONFIG_KEY);
            JSONArray exposes = bxConfig.getJSONArray("bxExpose");
            for(int i=0;i<exposes.size();++i){
                bxExposeList.add(exposes.getString(i));
            }

        } catch (Exception e) {

        }

    }
}
