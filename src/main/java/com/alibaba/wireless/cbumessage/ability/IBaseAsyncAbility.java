package com.alibaba.wireless.cbumessage.ability;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.pie.aki.callback.Callback1Arg;

/**
 * A native-page ability that answers later through complete.
 */
public interface IBaseAsyncAbility {
    void doAction(Context mContext, JSONObject jsonParam, Callback1Arg<Void, JSONObject> complete);
}
