package com.alibaba.wireless.cbumessage.ability;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;

/**
 * A native-page ability that answers at once: the result holds type (onSuccess / onFailure),
 * isSuccess and data.
 */
public interface IBaseSyncAbility {
    JSONObject doAction(Context mContext, JSONObject jsonParam);
}
