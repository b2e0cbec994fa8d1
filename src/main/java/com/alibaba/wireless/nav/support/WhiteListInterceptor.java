/*
 * Blocks in-app navigation to hosts outside a host whitelist and sends such URLs to the external
 * browser instead. Two regex lists are checked: one filled from SpaceX config through parseConfig
 * and setConfig, and one filled from an Orange namespace. A third Orange list names hosts that
 * skip the outbound confirmation. intercept decides, handleUriNoInList rewrites the intent and
 * opens the browser, and trackFlowOut records the exit. Each list is replaced under its own lock,
 * and readers take the same lock.
 */
package com.alibaba.wireless.nav.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.NavMonitor;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.nav.util.NavTool;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.device.DeviceIDManager;
import com.taobao.orange.OConfigListener;
import com.taobao.orange.OrangeConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * White list interceptor
 */

public class WhiteListInterceptor extends SpaceXClient implements Interceptor {

    public static final String TAG = "WhiteListInterceptor";

    /**
     * Global switch shared by all instances: when false, intercept lets every URL through.
     */
    public static boolean enableWhiteListInterceptor = true;

    //White list
    private final List<String> mWhiteList = new ArrayList<>();
    //Orange 白名单
    private final List<String> mOrangeWhiteList = new ArrayList<>();
    //外跳 白名单
    private final List<String> mNavOutAlertWhiteList = new ArrayList<>();

    /**
     * Orange namespace whose custom config is a JSON string array of host regexes.
     */
    private final String NS_NAV_WHITE_LIST = "android_navigate_white_list";

    /**
     * Orange namespace listing exact hosts that open in the browser without the confirmation step.
     */
    private final String NS_NAV_OUT_ALERT_WHITE_LIST = "nav_out_alert_white_list";

    public WhiteListInterceptor() {
        //注册手动收集信息
        NavMonitor.instance().register(new NavMonitor.NavCollectAction() {
            @Override
            public String collect() {
                return JSON.toJSONString(mWhiteList);
            }

            @Override
            public String actionName() {
                return "mWhiteList";
            }
        });

        // orange whitelist
        OrangeConfig.getInstance().registerListener(
                new String[]{NS_NAV_WHITE_LIST, NS_NAV_OUT_ALERT_WHITE_LIST},
                new OConfigListener() {
                    @Override
                    public void onConfigUpdate(String namespace, Map<String, String> map) {
                        // One listener serves both namespaces. The namespace argument picks which
                        // list to rebuild, and the value is reread from getCustomConfig rather
                        // than taken from the map.
                        if (NS_NAV_WHITE_LIST.equals(namespace)) {
                            List<String> list = null;
                            try {
                                String orangeWhiteList =
                                        OrangeConfig.getInstance().getCustomConfig(NS_NAV_WHITE_LIST, "");
                                list = JSONObject.parseArray(orangeWhiteList, String.class);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            // A parse failure or a null or empty array leaves the current list as
                            // it was, so Orange cannot clear this list by pushing [].
                            if (list != null && !list.isEmpty()) {
                                synchronized (mOrangeWhiteList) {
                                    mOrangeWhiteList.clear();
                                    mOrangeWhiteList.addAll(list);
                                }
                            }

                        } else if (NS_NAV_OUT_ALERT_WHITE_LIST.equals(namespace)) {
                            String orangeWhiteList = OrangeConfig.getInstance().getCustomConfig(NS_NAV_OUT_ALERT_WHITE_LIST, "[]");
                            List<String> list = null;
                            try {
                                list = JSONObject.parseArray(orangeWhiteList, String.class);
                            } catch (Exception e) {
                                Log.e(TAG, "parse orange config " + NS_NAV_OUT_ALERT_WHITE_LIST, e);
                            }
                            if (list != null && !list.isEmpty()) {
                                synchronized (mNavOutAlertWhiteList) {
                                    mNavOutAlertWhiteList.clear();
                                    mNavOutAlertWhiteList.addAll(list);
                                }
                            }
                        }
                    }
                },
                true);

    }

    @Override
    public boolean intercept(Context context, Uri matchedUri, Intent nav) {
        // Only the SpaceX list is checked for emptiness: while it is empty, every URL passes even
        // if the Orange list has entries.
        if (mWhiteList == null || mWhiteList.isEmpty() || !enableWhiteListInterceptor) {
            Log.w(TAG, "Warnning : white list is empty");
            return false;
        } else {
            if (inList(matchedUri)) {
                return false;
            } else {
                // A URL that is not whitelisted is handed to the browser, its exit is tracked as
                // not in the whitelist, and true is returned.
                handleUriNoInList(matchedUri, nav, context);
                trackFlowOut(context, matchedUri, false);
                return true;
            }
        }
    }

    protected void handleUriNoInList(Uri matchedUri, Intent nav, Context context) {
        String storeOutflow = matchedUri.getQueryParameter("__OutFlowEncode__");
        // When the query carries __OutFlowEncode__=1, the prev_url and jump_url extras are
        // URL-encoded once as UTF-8; for example, & and = become %26 and %3D. If encoding throws,
        // the unencoded value is written back.
        if (storeOutflow != null && storeOutflow.equals("1")) {
            if (nav.hasExtra("prev_url")) {
                String prevUrl = nav.getStringExtra("prev_url");
                if (prevUrl != null && !prevUrl.isEmpty()) {
                    try {
                        prevUrl = URLEncoder.encode(prevUrl, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    nav.putExtra("prev_url", prevUrl);
                }
            }

            if (nav.hasExtra("jump_url")) {
                String jumpUri = nav.getStringExtra("jump_url");
                if (jumpUri != null && !jumpUri.isEmpty()) {
                    try {
                        jumpUri = URLEncoder.encode(jumpUri, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        Log.e(TAG, e.getMessage());
                    }
                    nav.putExtra("jump_url", jumpUri);
                }
            }
        }
        // 获取fullUrl的解析结果，以及host
        String fullUrl = NTool.getFullUrl(matchedUri, nav);
        Uri uri = Uri.parse(fullUrl);
        String host = uri.getHost();
        // uri被置换，所以要把intent里面的data也置换
        nav.setData(uri);
        // 判断外跳白名单
        boolean enableOutAlert = !nav.getBooleanExtra("NavOutAlertDisabled", false);

        // 各业务方能自行控制 外跳效果
        boolean inOutAlertList;
        // The out-alert list is matched by exact host string, not by regex, so an entry for a.b.c
        // does not cover x.a.b.c.
        synchronized (mNavOutAlertWhiteList) {
            inOutAlertList = host != null && mNavOutAlertWhiteList.contains(host);
        }
        // Confirmation is shown unless the caller set NavOutAlertDisabled, the host is null, or
        // the host is in the out-alert list. Each confirmed exit is also reported as event 2101
        // with the full URL.
        if (enableOutAlert && host != null && !inOutAlertList) {
            // 统一加外跳监控 ut
            Map<String, String> params = new HashMap<>();
            params.put("url", fullUrl);
            DataTrack.getInstance().customEvent(TAG, 2101, "risk_url_open_intercept", "", "", params);

            //不在外跳白名单
            NavTool.openByBrowserWithConfirm(context, nav);
        } else {
            NavTool.openWithBrowser(context, nav);
        }
    }

    /**
     * Each entry is compiled as a regex and must match the whole host, so the entry a\.b\.c
     * matches a.b.c but not x.a.b.c. The SpaceX list is tried first, then the Orange list. A URL
     * with no host is never in the list.
     */
    public boolean inList(Uri matched) {
        if (TextUtils.isEmpty(matched.getHost())) {
            return false;
        }
        synchronized (mWhiteList) {
            for (String whiteHost : mWhiteList) {
                Pattern pattern = Pattern.compile(whiteHost);
                if (pattern.matcher(matched.getHost()).matches()) {
                    return true;
                }
            }
        }

        // orange 白名单
        synchronized (mOrangeWhiteList) {
            for (String whiteHost : mOrangeWhiteList) {
                Pattern pattern = Pattern.compile(whiteHost);
                if (pattern.matcher(matched.getHost()).matches()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean shouldIntercept(Context context, Uri matchedUri, Intent nav) {
        // Unlike intercept, this ignores the global switch and list emptiness: any URL whose host
        // matches neither list, including one with no host, is reported as needing interception.
        return !inList(matchedUri);
    }

    @Override
    public String getKey() {
        return "white_list";
    }

    @Override
    public void setConfig(String data) {
        // Empty input is ignored and unparsable input leaves the list unchanged, but a valid empty
        // array clears it, which turns interception off in intercept.
        if (TextUtils.isEmpty(data)) {
            return;
        }
        List<String> whiteList = null;
        try {
            whiteList = JSON.parseArray(data, String.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (whiteList != null) {
            synchronized (mWhiteList) {
                mWhiteList.clear();
                mWhiteList.addAll(whiteList);
            }
        }
    }

    @Override
    protected void parseConfig(JSON data) {
        if (data != null) {
            // The JSON is turned back into text so SpaceX data goes through the same parsing as
            // string config; it must be an array of host regex strings.
            setConfig(data.toJSONString());
        }
    }

    private void trackFlowOut(Context context, Uri uri, boolean inWhiteList) {
        HashMap<String, String> map = new HashMap<>(5);
        // intercept always passes false here, since it only tracks URLs that failed the whitelist
        // check.
        map.put("inH5WhiteList", String.valueOf(inWhiteList));
        map.put("url", uri.toString());
        map.put("deviceId", DeviceIDManager.getInstance().getDeviceID(context));
        DataTrack.getInstance().customEvent("", "amug_h5_white_list", map);
    }
}
