/*
 * Opens registered message pages from URLs under a fixed prefix. The page name is cut from the URL
 * after that prefix and looked up in a static map filled by registerActivity. The matching
 * activity is then started by intent action, with the incoming intent's extras copied over. Any
 * URL under the prefix counts as handled, even when no page is registered for it.
 */
package com.alibaba.wireless.cbumessage.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.wireless.nav.Interceptor;
import com.alibaba.wireless.nav.util.NTool;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.application.common.ApmManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CBUMessageInterceptor implements Interceptor {

    /**
     * Static, so registrations made through registerActivity before any interceptor is created are
     * still visible to every instance.
     */
    private static Map<String, String> mActivityMap = new ArrayMap<String, String>();

    private List<String> mUrl = new ArrayList<>();

    public CBUMessageInterceptor() {
        mUrl.add("http://msg.seller.app.example/synergia");
    }


    public static void registerActivity(String pageName, String action) {
        CBUMessageInterceptor.mActivityMap.put(pageName, action);
    }

    public static String getActivityAction(String pageName) {
        return CBUMessageInterceptor.mActivityMap.get(pageName);
    }

    @Override
    public void setConfig(String s) {

    }

    @Override
    public boolean intercept(Context context, Uri uri, Intent intent) {
        return handleUrl(context, uri, intent);
    }

    private boolean handleUrl(final Context context, Uri uri, final Intent intent) {
        if (isWWCardUrl(uri)) {
            String url = uri.toString();
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // page name follows the registered prefix and its trailing slash
            String pageName = "";
            if (url.contains("?")) {
                // The prefix is 38 characters, so index 39 skips it and its slash; for prefix plus
                // /GroupMember?id=1 this yields GroupMember. Math.min keeps a ? placed earlier
                // than index 39 from breaking substring and gives an empty name instead.
                pageName = url.substring(Math.min(39, url.indexOf("?")), url.indexOf("?"));
            } else {
                pageName = url.substring(Math.min(39, url.length()));
            }

            String action = mActivityMap.get(pageName);
            // An unregistered page or a null intent still returns true, so the URL is consumed and
            // only a toast is shown.
            if (TextUtils.isEmpty(action) || intent == null) {
                ToastUtil.showToast("正在初始化");
                return true;
            } else {
                String query = uri.getQuery();
                // The query string is passed to NTool.parseUrlParam with the incoming intent,
                // whose extras are then copied onto the new intent.
                NTool.parseUrlParam(query, intent);
                // The new page is started from the current top activity, not from the context
                // passed in, so a top activity must exist at this point.
                Activity activity = ApmManager.getTopActivity();
                Intent intent1 = new Intent();
                // Setting the package keeps the action from resolving to components outside this
                // app.
                intent1.setPackage(AppUtil.getPackageName());
                intent1.setAction(action);
                intent1.putExtras(intent);
                activity.startActivity(intent1);
                return true;
            }
        }
        return false;
    }

    /**
     * A plain string prefix match on the full URL, tested against each prefix added in the
     * constructor.
     */
    private boolean isWWCardUrl(Uri uri) {
        for (String url : mUrl) {
            if (uri.toString().startsWith(url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getKey() {
        return "ww_sgu_interceptor";
    }
}
