/*
 * Bridges tracking calls from web pages in WindVane webviews to the native tracking layer. execute
 * maps an action name to a handler. toUT and toUT2 parse a JSON payload and route it by its event
 * id (2001 page view, 2201 exposure, 2101 click, 19999 custom), either to changeArgsPoplayer for
 * pop-up style webviews or to changeArgs for webviews hosted in an Activity. The realtime-debug
 * actions switch UTTeamWork debugging on or off. toUT2 payloads use the keys funcId, spm-cnt and
 * spm-url, where toUT payloads use functype, spmcnt and spmpre, and most steps write a DLog record
 * under a numeric code.
 */
package com.alibaba.wireless.ut.extra.api;

import android.app.Activity;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.ut.SpmManager;
import com.alibaba.wireless.ut.UTLog;
import com.alibaba.wireless.ut.core.IDataTrack;
import com.alibaba.wireless.ut.extra.webtrace.PopHybrid;
import com.alibaba.wireless.ut.extra.webtrace.SpmLoyalHolder;
import com.alibaba.wireless.ut.session.SessionTrackManager;
import com.alibaba.wireless.ut.spm.SpmDataCenter;
import com.alibaba.wireless.ut.util.CamelCaseUtil;
import com.alibaba.wireless.valve.ParamGroup;
import com.alibaba.wireless.valve.Valve;
import com.alibaba.wireless.windvane.jsapi.BaseAliWvApiPlugin;
import com.alibaba.wireless.windvane.web.AliWebView;
import com.alibaba.wireless.windvane.web.fragment.LazyAliWindvaneFragment;
import com.ut.mini.UTHybridHelper;
import com.ut.mini.internal.UTTeamWork;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class WVUserTrack extends BaseAliWvApiPlugin {

    public static final String PLUGINNAME = "WVTBUserTrack";

    /**
     * Canonical Activity class names for which changeArgs skips all 2001 page-view handling;
     * isContextInBlackList matches them exactly.
     */
    private static Set<String> spm_black_list = new HashSet<String>() {{
        add("com.alibaba.wireless.live.business.player.LiveVideoActivity");
        add("com.alibaba.wireless.anchor.live.ArtcLiveActivity");
        add("com.alibaba.wireless.anchor.assistant.AsstArtcLiveActivity");
        add("com.alibaba.wireless.detail_dx.activity.OfferDetailActivityDX");
    }};

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        // Log fields are filled only when a callback with a webview exists; otherwise the DLog
        // records below carry an empty map.
        Map<String,String> e = new HashMap<>();
        if(callback != null && callback.getWebview() != null){
            e.put("action",action);
            e.put("params",params);
            e.put("token",callback.getToken());
            e.put("scene",callback.getWebview().toString());
            e.put("url",callback.getWebview().getUrl());
        }
        // toUT and toUT2 share one path; the flag picks the JSON key names and, in changeArgs, the
        // UTHybridHelper method.
        if ("toUT".equals(action)) {
            e.put("msg","toUT");
            DLog.iR("WVUserTrack","10000",e,null);
            toUT(params, callback, false);
            return true;
        }

        if ("toUT2".equals(action)) {
            e.put("msg","toUT2");
            DLog.iR("WVUserTrack","10001",e,null);
            toUT(params, callback, true);
            return true;
        }

        if ("turnOnUTRealtimeDebug".equals(action)) {
            turnOnUTRealtimeDebug(params, callback);
            return true;
        }

        if ("turnOffUTRealtimeDebug".equals(action)) {
            turnOffUTRealtimeDebug(params, callback);
            return true;
        }

        if ("turnOnRealtimeDebug".equals(action)) {
            turnOnRealtimeDebug(params, callback);
            return true;
        }

        if ("turnOffRealtimeDebug".equals(action)) {
            turnOffRealtimeDebug(params, callback);
            return true;
        }

        // Unknown actions return false, telling the bridge the call was not handled here.
        return false;
    }

    public final void toUT(String params, WVCallBackContext callback, boolean isUt2) {
        // Without a webview or its context nothing is tracked; the call is logged under 10009 and
        // reported back as "context null".
        if(callback == null ||callback.getWebview() == null || callback.getWebview().getContext() == null){
            Map<String,String> e = new HashMap<>();
            e.put("params",""+params);
            e.put("msg","toUT"+(isUt2?"2":""));
            DLog.iR("WVUserTrack","10009",e,null);
            callback.error("context null");
            return;
        }
        // Pop-up and live webviews are recognised by their toString text or by being a PopHybrid,
        // and are tracked against the webview URL instead of an Activity.
        if(callback.getWebview().toString().contains("AliPopWebView")
                || callback.getWebview().toString().contains("LiveWebView")
                || callback.getWebview().toString().contains("InteractionWebView")
                || callback.getWebview() instanceof PopHybrid){
            changeArgsPoplayer(callback.getWebview().getUrl(),params,isUt2,callback);

        } else if (mContext instanceof Activity) {
            // The Activity is chosen in this order: the plugin's mContext, the AliWebView's own
            // context, then the webview's context; if none is an Activity, nothing is tracked.
            changeArgs((Activity) mContext, params, isUt2,callback);
        } else if (callback.getWebview() instanceof AliWebView) {
            changeArgs((Activity)((AliWebView)callback.getWebview()).getWebViewContext(), params, isUt2,callback);
        } else if (callback.getWebview().getContext() instanceof Activity){
            changeArgs((Activity)callback.getWebview().getContext(),params,isUt2,callback);
        }
        // Reached after every branch, including when no Activity was found.
        callback.success();
    }

    private void changeArgsPoplayer(String url,String params, boolean isUt2,WVCallBackContext callback){
        String pageName = "";
        if(callback != null && callback.getWebview() != null){
            Map<String,String> e = new HashMap<>();
            e.put("token",callback.getToken());
            e.put("scene",callback.getWebview().toString());
            e.put("url",callback.getWebview().getUrl());
            e.put("msg","toUT"+(isUt2?"2":""));
            DLog.iR("WVUserTrack","10020",e,null);
        }
        // toUT2 payloads name the spm key spm-cnt, and toUT payloads name it spmcnt.
        String spm_km = isUt2?"spm-cnt":"spmcnt";
        try {
            JSONObject jo = JSON.parseObject(params);

            if (jo != null) {

                // A non-empty logkey replaces the default event key.
                String eventKey = "h5_pop_component";
                String aliasKey = jo.getString("logkey");
                if (!TextUtils.isEmpty(aliasKey)) {
                    eventKey = jo.getString("logkey");
                }

                HashMap<String, String> map = new HashMap<>();
                // Every JSON entry is copied in its string form, including logkey, url and the
                // event id.
                for (Map.Entry<String, Object> item : jo.entrySet()) {
                    map.put(item.getKey(), jo.getString(item.getKey()));
                }

                // pageName stays empty when the payload has no url.
                if (TextUtils.isEmpty(jo.getString("url")) == false) {
                    pageName = CamelCaseUtil.urlToCamelCase(jo.getString("url"));
                }

                // 2001 is a page view and needs the spm value; without it the method returns with
                // neither tracking nor an error. The spm is registered for the camel-cased webview
                // URL, removed from the properties, and an exposure is sent under that name with
                // an empty control name.
                if ("2001".equals(getEventId(jo,isUt2))) {
                    String spmCnt = (String) jo.get(spm_km);
                    if (spmCnt == null) {
                        return;
                    }
                    map.remove(spm_km);
                    String cName = CamelCaseUtil.urlToCamelCase(url);
                    SpmManager.getInstance().addViewSpmCnt(cName, spmCnt, "h5");
                    DataTrack.getInstance().viewExpose("", cName, 0L, map);
                } else if ("2201".equals(getEventId(jo,isUt2))) {
                    // The url-derived name goes in as the control name and the event key as the
                    // page name; the click and custom branches below use the same order.
                    DataTrack.getInstance().viewExpose(pageName, eventKey, 0L, map);
                } else if("2101".equals(getEventId(jo,isUt2))) {
                    DataTrack.getInstance().viewClick(pageName, eventKey, map);
                }else if("19999".equals(getEventId(jo,isUt2))){
                    DataTrack.getInstance().customEvent(pageName, eventKey, map);
                }
            }
        }catch (Exception ex){
            // Any failure, such as a payload that is not a JSON object or an spm value that is not
            // a string, is reported through callback.error.
            ex.printStackTrace();
            callback.error(ex.getMessage());
        }
    }

    private void changeArgs(Activity context, String params, boolean isUt2,WVCallBackContext callback) {
        // another holds the call's identity; extra starts as a copy of it and gathers every log
        // field, so the final 100000 record shows how far the call got.
        Map<String,String> another = new HashMap<>();
        String traceKey = "";
        if(callback != null && callback.getWebview() != null){
            String msg = "toUT" + (isUt2?"2":"");
            String token = callback.getToken();
            another.put("token",token);
            another.put("scene",callback.getWebview().toString());
            another.put("url",callback.getWebview().getUrl());
            another.put("msg",msg);
            // traceKey is "toUT" or "toUT2", an underscore and the token; it is added to the
            // properties as wvTBUserTrack and stays empty without a webview.
            traceKey = msg + "_" +token;
        }
        DLog.iR("WVUserTrack","10010",another,null);
        Map<String,String> extra = new HashMap<>(another);
        String spm_key = isUt2?"spm-cnt":"spmcnt";
        try {
            String spmPreKey = isUt2?"spm-url":"spmpre";
            boolean isBlackPage = false;
            // For blacklisted or SpmLoyalHolder activities only 2001 events are dropped; exposure,
            // click and custom events still go through.
            if (isContextInBlackList(context) || context instanceof SpmLoyalHolder) {
                isBlackPage = true;
            }

            JSONObject jo = JSON.parseObject(params);
            if(jo != null){

                String eventKey = "h5_component";
                String aliasKey = jo.getString("logkey");
                if(!TextUtils.isEmpty(aliasKey)){
                    eventKey = jo.getString("logkey");
                }

                HashMap<String, String> map = new HashMap<>();

                // Put in first, so a payload key of the same name overrides it.
                map.put("wvTBUserTrack",traceKey);

                for (Map.Entry<String, Object> item : jo.entrySet()) {
                    map.put(item.getKey(), jo.getString(item.getKey()));
                }
                extra.putAll(map);

                String controlName =  "";
                if(TextUtils.isEmpty(jo.getString("url")) == false){
                    controlName = CamelCaseUtil.urlToCamelCase(jo.getString("url"));
                }

                if("2001".equals(getEventId(jo,isUt2))) {
                    // move h5 spm to native
                    if (isBlackPage == false) {
                        // When this Valve group's isWindvanePageUTOpt flag is on and a search
                        // result page hosts the webview in a LazyAliWindvaneFragment, the page
                        // view is attached to that fragment instead of being sent through
                        // UTHybridHelper.
                        ParamGroup paramGroup = (ParamGroup) Valve.get("AB_", "202203141100_2");
                        if (paramGroup != null
                                && paramGroup.getValueAsBoolean("isWindvanePageUTOpt",false)
                                && context.getClass().getCanonicalName().contains("SearchResultActivity")
                                && callback.getWebview() != null
                                && ((AliWebView)callback.getWebview()).getFragmentWeakReference().get() instanceof LazyAliWindvaneFragment) {
                            DataTrack.getInstance().updatePageProperty(context, map);
                            LazyAliWindvaneFragment fragment = (LazyAliWindvaneFragment) ((AliWebView) callback.getWebview()).getFragmentWeakReference().get();
                            String spmCnt = map.get(spm_key);
                            if (fragment != null) {
                                fragment.setSpm(spmCnt);
                                // The fragment's spm is registered under its page name prefixed
                                // with Page_.
                                SpmDataCenter.getInstance().addSpm("Page_" + fragment.getPageName(), spmCnt, "custom", "page");
                            }
                        } else if (mContext != null) {
                            // The payload url becomes the decor view's page-name tag, but only
                            // when mContext is an Activity with a window.
                            if (mContext instanceof Activity && ((Activity)mContext).getWindow() != null) {
                                if (!TextUtils.isEmpty(jo.getString("url"))) {
                                    ((Activity)mContext).getWindow().getDecorView().setTag(IDataTrack.ID_UT_PAGE_NAME,jo.getString("url"));
                                }
                            }
                            // The session layer is told of the page change before its 2001 session
                            // data is merged into the properties, so the hybrid page view carries
                            // that data.
                            SessionTrackManager.getInstance().onPageLeave(context, controlName,map);
                            map.putAll(SessionTrackManager.getInstance().attachSessionData("2001", null));

                            extra.putAll(map);
                            // Both calls log under the same code, 12001; only the UTHybridHelper
                            // method differs.
                            if (isUt2){
                                DLog.iR("WVUserTrack","12001",extra,null);
                                UTHybridHelper.getInstance().h5UT2(map, mContext);
                            }else {
                                DLog.iR("WVUserTrack","12001",extra,null);
                                UTHybridHelper.getInstance().h5UT(map, mContext);
                            }
                        }else{
                            // Without mContext no page view is sent; only this record is logged.
                            DLog.iR("WVUserTrack","120019",extra,null);
                        }

                        String spmPre = (String) jo.get(spmPreKey);
                        String url = (String) jo.get("url");
                        // A url in the payload always wins over the payload's own spm-pre value:
                        // spmPre becomes the url's spm query parameter, or null if it has none.
                        // For example, a url whose query has spm=a.b.c gives a.b.c.
                        if (url != null) {
                            Uri uri = Uri.parse(url);
                            spmPre = uri.getQueryParameter("spm");
                        }
                        // An empty or missing value leaves the previous spm-pre untouched.
                        if (!TextUtils.isEmpty(spmPre)) {
                            SpmManager.getInstance().setSpm_pre(spmPre,"h5");
                        }

                        jo.remove(spm_key);
                        jo.remove(spmPreKey);
                        // Page properties are set from map, which holds every payload entry plus
                        // any merged session data.
                        UTLog.pageProperties(context,map);
                    }
                } else if("2201".equals(getEventId(jo,isUt2))){
                    // Exposure, click and custom events pass the url-derived name as the control
                    // name and the event key as the page name, and each logs under its own code.
                    DLog.iR("WVUserTrack","12201",extra,null);
                    DataTrack.getInstance().viewExpose(controlName, eventKey, 0L, map);
                } else if ("2101".equals(getEventId(jo,isUt2)))  {
                    DLog.iR("WVUserTrack","12101",extra,null);
                    DataTrack.getInstance().viewClick(controlName, eventKey, map);
                } else if ("19999".equals(getEventId(jo,isUt2))) {
                    DLog.iR("WVUserTrack","19999",extra,null);
                    DataTrack.getInstance().customEvent(controlName, eventKey, map);
                }

            }
        } catch (Exception e) {
            // The error text and stack trace join extra, so the 99999 record carries the call's
            // data up to the failure.
            extra.put("error",e.getMessage());
            extra.put("stacktrace", Arrays.toString(e.getStackTrace()));
            DLog.iR("WVUserTrack","99999",extra,null);
            e.printStackTrace();
            callback.error(e.getMessage());
        }
        // Logged after both success and failure.
        DLog.iR("WVUserTrack","100000",extra,null);
    }

    /**
     * Returns null when the key is missing, and null matches no event branch.
     */
    private String getEventId(JSONObject jo,boolean isUt2){
        if(isUt2){
            return jo.getString("funcId");
        }else{
            return jo.getString("functype");
        }
    }

    private boolean isContextInBlackList(Activity context) {
        return spm_black_list.contains(context.getClass().getCanonicalName());
    }

    /**
     * Empty params skip straight to success. Otherwise every value is turned into a string, e.g.
     * true becomes "true", and debugging starts only if the object has at least one key.
     */
    public final void turnOnUTRealtimeDebug(String params, WVCallBackContext callback) {
        if (!isEmpty(params)) {
            try{
                JSONObject object = JSONObject.parseObject(params);
                Set<String> keys = object.keySet();
                Map<String, String> pair = new HashMap<String,String>();
                if (keys != null && keys.size() > 0) {
                    for (String key : keys) {
                        pair.put(key, String.valueOf(object.get(key)));
                    }
                    UTTeamWork.getInstance().turnOnRealTimeDebug(pair);
                }
            } catch (JSONException e) {
                callback.error();
            }
        }
        callback.success();
    }

    /**
     * Ignores params and just switches UTTeamWork realtime debugging off.
     */
    public final void turnOffUTRealtimeDebug(String params, WVCallBackContext callback) {
        try{
            UTTeamWork.getInstance().turnOffRealTimeDebug();
        } catch (JSONException e) {
            callback.error();
        }
        callback.success();
    }

    /**
     * Behaves like turnOnUTRealtimeDebug under a second action name.
     */
    public final void turnOnRealtimeDebug(String params, WVCallBackContext callback) {
        if (!isEmpty(params)) {
            try{
                JSONObject object = JSONObject.parseObject(params);
                Set<String> keys = object.keySet();
                Map<String, String> pair = new HashMap<String,String>();
                if (keys != null && keys.size() > 0) {
                    for (String key : keys) {
                        pair.put(key, String.valueOf(object.get(key)));
                    }
                    UTTeamWork.getInstance().turnOnRealTimeDebug(pair);
                }
            } catch (JSONException e) {
                callback.error();
            }
        }
        callback.success();
    }

    /**
     * Behaves like turnOffUTRealtimeDebug.
     */
    public final void turnOffRealtimeDebug(String params, WVCallBackContext callback) {
        try{
            UTTeamWork.getInstance().turnOffRealTimeDebug();
        } catch (JSONException e) {
            callback.error();
        }
        callback.success();
    }

    /**
     * Only null and the empty string count as empty; whitespace does not.
     */
    private boolean isEmpty(String param) {
        if (param == null || "".equals(param)) {
            return true;
        }
        return false;
    }
}
