/*
 * Opens a page from a url, passing the optional "params" object as intent extras, and reports the
 * opened page's result back asynchronously. doAction takes an action string from the url and asks
 * CBUMessageInterceptor for a matching activity action. With no match it navigates through Navn;
 * with a match it starts that action inside the app's own package from the top activity and waits
 * for a result. onActivityResult then converts the returned extras to JSON and hands them to the
 * callback that doAction saved.
 */
package com.alibaba.wireless.cbumessage.ability.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.BaseAsyncAbility;
import com.alibaba.wireless.cbumessage.page.CBUMessageInterceptor;
import com.alibaba.wireless.cbumessage.util.DataConvertUtil;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.android.pie.aki.callback.Callback1Arg;
import com.taobao.application.common.ApmManager;

/**
 * 打开页面|异步
 */
public class AsyncOpenUrlAbility extends BaseAsyncAbility {

    /**
     * Request code shared by startActivityForResult in doAction and the check in onActivityResult,
     * so both must keep the same value.
     */
    public static final int REQUEST_CODE_OPEN_URL = 1001;
    /**
     * Set only in the mapped-action branch of doAction, and each such call replaces the previous
     * one.
     */
    Callback1Arg<Void, JSONObject> callback;

    @Override
    public void doAction(Context mContext, JSONObject abilityParams, Callback1Arg<Void, JSONObject> callback) {
        String url = abilityParams.getString("url");
        JSONObject params = abilityParams.getJSONObject("params");
        Bundle bundle = new Bundle();
        if (params != null && !params.isEmpty()){
            DataConvertUtil.jsonToBundle(bundle,params) ;
        }
        if (TextUtils.isEmpty(url)){
            return;
        }
        int queryIndex = url.indexOf("?");
        // The action is the text from index 39 up to the first '?', or to the end when there is no
        // query. It is empty when the url is shorter than 39 or its '?' comes before index 39.
        // E.g. a 45-character url with '?' at 42 gives the three characters at 39 to 41.
        String action = (url.length() < 39 || (queryIndex >= 0 && queryIndex < 39)) ? "" : queryIndex >= 0 ? url.substring(39,queryIndex):url.substring(39);
        // An empty lookup result selects plain url navigation below.
        String action1 = CBUMessageInterceptor.getActivityAction(action);
        if (TextUtils.isEmpty(action1)){
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // The extras ride on the intent given to Navn, but no result is awaited here, so the
            // callback is not kept.
            Navn.from().to(Uri.parse(url),intent);
        }else {
            Activity activity = ApmManager.getTopActivity();
            Intent intent = new Intent();
            intent.setPackage(AppUtil.getPackageName());
            intent.putExtras(bundle);
            intent.setAction(action1);
            activity.startActivityForResult(intent, REQUEST_CODE_OPEN_URL);
            this.callback = callback ;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Any other request code or a non-OK result leaves the callback uncalled.
        if (requestCode == REQUEST_CODE_OPEN_URL && resultCode == Activity.RESULT_OK){
            JSONObject res = new JSONObject() ;
            // E.g. a page that finished with extras {id: 1} yields {"data": {"id": 1}}.
            res.put("data",DataConvertUtil.bundleToJsonObject(result.getExtras()));
            callback.call(res);
        }
    }
}
