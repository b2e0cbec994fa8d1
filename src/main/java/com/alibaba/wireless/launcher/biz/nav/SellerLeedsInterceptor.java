/*
 * Holds back navigations to configured pages until the seller has submitted lead information.
 * Rules come from the SpaceX config through parseConfig and setJSONConfig and are kept in mConfig,
 * keyed by domain and matched against UrlParser.getUrl of the URI. When a rule applies and the
 * user is logged in, the original context, URI and intent are stored and the rule's leeds page
 * opens. A WindVane listener then waits for "seller_submit_leeds_event" with isSubmit true, marks
 * the session and replays the stored navigation through Navn. When logged out, login starts and
 * the navigation is consumed without being stored.
 */
package com.alibaba.wireless.launcher.biz.nav;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.nav.support.SpaceXClient;
import com.alibaba.wireless.nav.util.UrlParser;
import com.alibaba.wireless.user.AliMemberHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

// 需判断卖家是否填写线索的allinone puzzle 地址
public class SellerLeedsInterceptor extends SpaceXClient implements Interceptor {

    private static final String TAG = SellerLeedsInterceptor.class.getSimpleName();
    /**
     * Stays null until the first setJSONConfig call, so intercept declines every URL before any
     * config arrives.
     */
    private Map<String, LeedsDomainInfo> mConfig; //  接收config服务配置
    /**
     * The pending navigation: set together in leeds and cleared together in clear, where a null
     * mLastUrl means nothing is pending.
     */
    private Context mLastContext;
    private Uri mLastUrl;
    private Intent mLastIntent;

    private LeedsEventListener mLeedsEventListener = new LeedsEventListener(this);

    public SellerLeedsInterceptor() {
        LeedsSessionManager.getInstance().init();
    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        if (mConfig == null || mConfig.size() == 0) {
            return false;
        }
        String formatUrl = UrlParser.getUrl(uri.toString());
        LeedsDomainInfo config;
        // Locks the same map that setJSONConfig clears and refills, so a lookup never sees it half
        // rebuilt.
        synchronized (mConfig) {
            config = mConfig.get(formatUrl);
        }
        if (config == null || TextUtils.isEmpty(config.getLeedsUrl())) {
            return false;
        }

        // Both branches consume the navigation; in the login branch the target is not remembered.
        if (needLeeds(uri, config)) {
            if (AliMemberHelper.getService().isLogin()) {
                leeds(context, uri, intent, config.getLeedsUrl());
            } else {
                AliMemberHelper.getService().login(true);
            }
            return true;
        }

        return false;
    }

    private void leeds(Context context, Uri uri, Intent intent, String url) {
        // Any earlier pending navigation and its listener registration are dropped first, so only
        // the latest intercepted target is replayed.
        WVEventService.getInstance().removeEventListener(mLeedsEventListener);
        cancelIntercept();

        // 将当前的url与intent暂存，后续直接导航到该url
        mLastContext = context;
        mLastUrl = uri;
        mLastIntent = intent;
        WVEventService.getInstance().addEventListener(mLeedsEventListener);

        // 跳转到线索页面，填写线索后再导航至暂存的url
        Nav.from(context).to(Uri.parse(url));
    }


    private void cancelIntercept() {
        clear();
    }

    /**
     * Runs from the listener after a lead is submitted: it replays the stored target with its
     * original intent, then unregisters and clears. With nothing pending, it only clears.
     */
    private void continueIntercept() {
        if (mLastUrl == null) {
            clear();
            return;
        }
        Navn.from(mLastContext).to(mLastUrl, mLastIntent);
        WVEventService.getInstance().removeEventListener(mLeedsEventListener);
        clear();
    }

    private void clear() {
        mLastUrl = null;
        mLastIntent = null;
        mLastContext = null;
    }

    /**
     * 判断是否需要填写线索
     *
     * @param uri
     * @param config
     */
    private boolean needLeeds(Uri uri, LeedsDomainInfo config) {
        // Leads are needed only while the session has none. With isLogin true, the rule covers
        // every URL outside the exclude list. With isLogin false, it covers only URLs inside the
        // list, which then acts as an include list: for example, ["a/.*"] catches "a/x" but not
        // "b/x".
        if (config.isLogin() && !hasLeeds() && !inExclude(config.getExcludeList(), UrlParser.getUrl(uri.toString()))) {
            Log.d(TAG, "need leeds url : " + uri.toString() + ", domain : " + config);
            return true;
        } else if (!config.isLogin() && !hasLeeds() && inExclude(config.getExcludeList(), UrlParser.getUrl(uri.toString()))) {
            Log.d(TAG, "need leeds url : " + uri.toString() + ", domain : " + config);
            return true;
        } else {
            Log.d(TAG, "don't need leeds url : " + uri.toString() + ", domain : " + config);
            return false;
        }
    }

    private boolean hasLeeds() {
        return LeedsSessionManager.getInstance().isHasLeeds();
    }

    private boolean inExclude(List<String> excludeList, String url) {
        return match(excludeList, url);
    }

    /**
     * 排除列表支持正则表达式
     *
     * @param excludeList
     * @param url
     */
    private boolean match(List<String> excludeList, String url) {
        // A null or empty list never matches. Each regex is compiled on every call and must match
        // the whole URL, because matches() is used rather than find().
        if (excludeList == null || excludeList.size() == 0) {
            return false;
        }
        for (String regex : excludeList) {
            Pattern pattern = Pattern.compile(regex);
            if (pattern.matcher(url).matches()) {
                return true;
            }
        }
        return false;
    }

    public void setJSONConfig(JSON config) {
        if (mConfig == null) {
            mConfig = new HashMap<String, LeedsDomainInfo>();
        }
        if (config == null) {
            return;
        }
        List<LeedsDomainInfo> configList = new ArrayList<LeedsDomainInfo>();
        if (config instanceof JSONArray) {
            Log.d(TAG, "setJSONConfig start,time is:" + System.currentTimeMillis());
            JSONArray configArray = (JSONArray) config;
            for (int i = 0; i < configArray.size(); i++) {
                configList.add(LeedsDomainInfo.copyFromJSON(configArray.getJSONObject(i)));
            }
            Log.d(TAG, "setJSONConfig end,time is:" + System.currentTimeMillis());
        }

        // A non-array or empty array keeps the previous rules; a non-empty array replaces them
        // all, and a later entry overrides an earlier one with the same domain.
        if (configList.isEmpty()) {
            return;
        }

        synchronized (mConfig) {
            mConfig.clear();
            for (LeedsDomainInfo domainInfo : configList) {
                mConfig.put(domainInfo.getDomain(), domainInfo);
            }
        }
    }


    @Override
    public String getKey() {
        return "seller_leeds_interceptor";
    }

    @Override
    public void setConfig(String config) {

    }

    @Override
    protected void parseConfig(JSON config) {
        if (null != config) {
            setJSONConfig(config);
        }
    }

    @Override
    protected String getBizGroupKey(){
        return "com.alibaba.seller.urlRules";
    }

    @Override
    protected String getDataKey() {
        return "seller_need_leeds_url";
    }

    private static class LeedsEventListener implements WVEventListener {

        SellerLeedsInterceptor interceptor;

        public LeedsEventListener(SellerLeedsInterceptor interceptor) {
            this.interceptor = interceptor;
        }

        @Override
        public WVEventResult onEvent(int event, WVEventContext ctx, Object... params) {
            switch (event) {
                // Only event 3005 is handled: its first parameter must be a JSON string, and
                // messages that fail to parse or parse to null are ignored.
                case 3005:
                    Object firstParam = params[0];
                    if (firstParam instanceof String) {
                        String message = (String) firstParam;
                        JSONObject msgObj;
                        try {
                            msgObj = JSON.parseObject(message);
                        } catch (Exception e) {
                            break;
                        }
                        if (msgObj == null) {
                            break;
                        }
                        String luaevent = msgObj.getString("event");
                        JSONObject param = msgObj.getJSONObject("param");
                        boolean isSubmit = false;
                        // The lead is recorded before the replay, so needLeeds returns false if
                        // the replayed navigation reaches this interceptor again.
                        if ("seller_submit_leeds_event".equals(luaevent) && param != null) {
                            isSubmit = param.getBooleanValue("isSubmit");
                            if (isSubmit) {
                                LeedsSessionManager.getInstance().setLeeds();
                                interceptor.continueIntercept();
                            }
                        }
                    }
                    break;
            }
            return null;
        }
    }

}
