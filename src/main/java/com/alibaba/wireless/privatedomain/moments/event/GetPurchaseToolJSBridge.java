/*
 * Handles two JS bridge actions. "changeSelectedTab" reads selectedType from the JSON params and
 * switches tab in place when the hosting Activity is a MomentsActivity; otherwise it navigates to
 * the moments page URL carrying that type. "getEditStatus" returns the edit status of a hosting
 * PurchaseOrderActivity as {"status":...}. Unknown actions, null params or an unmatched host
 * return false.
 */
package com.alibaba.wireless.privatedomain.moments.event;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.privatedomain.home.MomentsActivity;
import com.alibaba.wireless.privatedomain.purchase.PurchaseOrderActivity;
import com.alibaba.wireless.roc.component.page.PageContext;
import com.alibaba.wireless.windvane.AliWvApiPlugin;
import com.alibaba.wireless.windvane.jsapi.JSAPIUtil;

import java.util.HashMap;

public class GetPurchaseToolJSBridge extends AliWvApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        if (action.equals("changeSelectedTab") && params != null) {
            // selectType first holds the raw JSON params and is then overwritten with the
            // extracted selectedType field.
            String selectType = params;

            JSONObject jo = JSON.parseObject(selectType);
            selectType = jo.getString("selectedType");

            if(getActivity() instanceof MomentsActivity){
                ((MomentsActivity)getActivity()).changeTab(selectType);
            }
            else{
                Navn nav = Navn.from();
                // A missing selectedType falls back to "cart", and a given one is URL-encoded so
                // it cannot break the query; e.g. "a&b" becomes "a%26b".
                String type = selectType != null ? Uri.encode(selectType) : "cart";
                Uri uri = Uri.parse("https://moments.m.1688.com/index.htm?selectedType=" + type + "&spm=a262eq.24636826.0.0");
                nav.to(uri);
            }

            // Returns true after either branch, even when selectedType was absent.
            return true;

        } else if (action.equals("getEditStatus") && params != null) {
            // Unlike the tab branch, this checks getContext directly and does not unwrap a
            // PageContext.
            if(getContext() instanceof PurchaseOrderActivity){
                // Any exception from getEditStatus is printed and reported as unhandled (false),
                // and no callback is sent.
                try {
                    final String status = ((PurchaseOrderActivity) getContext()).getEditStatus();
                    JSAPIUtil.callbackSucess(callback, new HashMap<String, Object>(){
                        {
                            put("status", status);
                        }
                    });
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }

            }
        }
        return false;
    }

    /**
     * Resolves the hosting Activity: mContext itself if it is one, else a PageContext's base
     * context if that is an Activity, else null.
     */
    private Activity getActivity() {
        if (mContext instanceof Activity) {
            return (Activity) mContext;
        } else if (mContext instanceof PageContext) {
            Context baseContext = ((PageContext) mContext).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
