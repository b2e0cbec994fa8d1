/*
 * Navigation filter that reroutes browser intents to this app's Weex activity. The intent's URL
 * must carry __weex__=true and a position id or a page id. Before the activity starts, it begins
 * preloading bundles into memory in the background. Intents it does not handle continue down the
 * filter chain.
 */
package com.alibaba.wireless.roc.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.nav.Filter;
import com.alibaba.wireless.nav.FilterChain;
import com.alibaba.wireless.util.AppUtil;

public class WXFilter implements Filter {
    public static String WX_ACTION = "com.alibaba.android.weex.activity";
    public static String WX_CATEGORY = "com.alibaba.intent.category.WEEX";

    public static String WX_ORIGINAL_URL = "weex_original_url";
    //positionId or templateId
    public static String WX_TPL = "__positionId__";
    public static String WX_PID = "__pageId__";

    public static String WH_WX = "__weex__";

    @Override
    public void doFilter(Context context, Intent intent, FilterChain chain) {
        // A handled intent has already started an activity, so the chain stops here.
        if(weexFilter(context, intent, chain)){
            return;
        }
        chain.doFilter(context,intent,chain);
    }


    private boolean weexFilter(Context context, Intent intent, FilterChain chain){
        try {
            String action = intent.getAction();
            if(null != action && action.equals("com.alibaba.android.browser")){
                String url = intent.getStringExtra("URL");
                // A missing URL extra makes parsing throw, and the catch below turns that into
                // false.
                Uri uri = Uri.parse(url);
                String whwx = uri.getQueryParameter(WH_WX);
                if(!TextUtils.isEmpty(whwx) && "true".equals(whwx)){
                    String tplId = uri.getQueryParameter(WX_TPL);
                    String pid = uri.getQueryParameter(WX_PID);
                    // With neither id present, the intent is left for the rest of the chain.
                    if(TextUtils.isEmpty(tplId) && TextUtils.isEmpty(pid)){
                        return false;
                    }
                    AliThreadPool.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            CombineDependUtil.preloadMemoryCache();
                        }
                    });

                    // The full original URL is kept as an extra before the intent's action
                    // changes.
                    intent.putExtra(WX_ORIGINAL_URL,uri.toString().trim());
                    String wxRefresh = uri.getQueryParameter("_wx_refresh");
                    // setFlags replaces any flags already on the intent with NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if(TextUtils.equals(wxRefresh,"true")){
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    intent.setAction(WX_ACTION);
                    // Setting the package limits resolution of the Weex action to this app.
                    intent.setPackage(AppUtil.getApplication().getPackageName());
                    context.startActivity(intent);
                    return true;
                }

            }
        } catch (Exception e) {
            // Any exception is logged, and the intent then goes on down the chain.
            Log.e("Weex filter","weex url filter fail exception:"+e.getMessage());
        }
        return false;
    }
}
