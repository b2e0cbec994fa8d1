/*
 * Base class for asynchronous abilities: subclasses must supply doAction, which reports through
 * the callback, and may override the no-op activity-result hook.
 */
package com.alibaba.wireless.cbumessage.ability;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.pie.aki.callback.Callback1Arg;

public abstract class BaseAsyncAbility implements IBaseAsyncAbility {
    @Override
    public abstract void doAction(Context mContext, JSONObject jsonParam, Callback1Arg<Void, JSONObject> complete) ;

    /**
     * Activity 中的回调事件
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
