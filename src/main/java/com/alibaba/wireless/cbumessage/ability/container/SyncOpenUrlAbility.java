/*
 * Opens a page from a url without waiting for any result, returning an empty JSON object straight
 * away. It takes the action from the url at the same fixed offset as the async variant. When
 * CBUMessageInterceptor maps that action to an activity action, the page starts in the app's
 * package with "params" as extras; otherwise the url goes to Navn.
 */
package com.alibaba.wireless.cbumessage.ability.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.IBaseSyncAbility;
import com.alibaba.wireless.cbumessage.page.CBUMessageInterceptor;
import com.alibaba.wireless.cbumessage.util.DataConvertUtil;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.application.common.ApmManager;

/**
 * 打开页面|同步
 */
public class SyncOpenUrlAbility implements IBaseSyncAbility {

    @Override
    public JSONObject doAction(Context mContext, JSONObject abilityParams) {
        JSONObject res = new JSONObject() ;
        String url = abilityParams.getString("url");
        JSONObject params = abilityParams.getJSONObject("params");
        Bundle bundle = new Bundle();
        if (params != null && !params.isEmpty()){
            DataConvertUtil.jsonToBundle(bundle,params) ;
        }
        if (TextUtils.isEmpty(url)){
            return res;
        }
        int qIndex = url.indexOf("?");
        // Here a url that is too short, or has an early '?', yields null instead of an empty
        // string, and the next line then skips the lookup. E.g. a 30-character url gives null, so
        // navigation goes through Navn.
        String action = url.length() < 39 || (qIndex >= 0 && qIndex < 39) ? null : (qIndex >= 0 ? url.substring(39,qIndex):url.substring(39));
        String action1 = action == null ? null : CBUMessageInterceptor.getActivityAction(action);
        if (TextUtils.isEmpty(action1)){
            // The bundle built above is not passed on in this branch; only the url is used.
            Navn.from().to(Uri.parse(url));
        }else {
            Activity activity = ApmManager.getTopActivity();
            Intent intent = new Intent();
            intent.setPackage(AppUtil.getPackageName());
            intent.setAction(action1);
            intent.putExtras(bundle);
            // startActivity rather than startActivityForResult, so nothing comes back to this
            // ability.
            activity.startActivity(intent);
        }

        return res;
    }
}
