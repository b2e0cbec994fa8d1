// Replacement for the update SDK's call adapter: sends a request object through the mtop gateway (the
// backend stand-in) and answers the response's data, or null when the call failed.
package com.taobao.update.adapter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public class UpdateAdapter {

    public JSONObject invokePullApi(Serializable request, Context context, String remoteCallName, boolean invokeMtop) {
        if (!invokeMtop) {
            return null;
        }
        MtopResponse response = new MtopBuilder(Mtop.instance(context), request, null).syncRequest();
        if (response == null || !response.isApiSuccess() || response.getDataJsonObject() == null) {
            return null;
        }
        return JSON.parseObject(response.getDataJsonObject().toString());
    }
}
