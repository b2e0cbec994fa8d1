/*
 * Shows the "text" parameter as a native toast through ToastUtil, then returns an empty JSON
 * object immediately without waiting for anything.
 */
package com.alibaba.wireless.cbumessage.ability.event;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.IBaseSyncAbility;
import com.alibaba.wireless.util.ToastUtil;

/**
 *  native 弹消息
 *
 */
public class ToastAbility implements IBaseSyncAbility {
    @Override
    public JSONObject doAction(Context mContext, JSONObject abilityParams) {

        ToastUtil.show(mContext, abilityParams.getString("text"));
        return new JSONObject();
    }
}
