/*
 * Finishes the current page and hands every ability parameter back to the page that opened it as
 * result extras, returning an empty JSON object at once.
 */
package com.alibaba.wireless.cbumessage.ability.container;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.IBaseSyncAbility;
import com.alibaba.wireless.cbumessage.util.DataConvertUtil;
import com.taobao.application.common.ApmManager;

/**
 *  关闭当前页面|同步
 */
public class CloseCurrentPageAbility implements IBaseSyncAbility {

    @Override
    public JSONObject doAction(Context mContext, JSONObject abilityParams) {
        JSONObject res = new JSONObject();
        Activity activity = null ;
        // Uses the given context when it is an Activity, otherwise falls back to the top activity
        // tracked by ApmManager.
        if (mContext instanceof  Activity){
            activity = (Activity)mContext;
        }else {
            activity = ApmManager.getTopActivity();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        DataConvertUtil.jsonToBundle(bundle,abilityParams);
        intent.putExtras(bundle);
        // RESULT_OK must be set before finish so that a caller waiting on a result, such as
        // AsyncOpenUrlAbility, receives these extras.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        return res ;
    }
}
