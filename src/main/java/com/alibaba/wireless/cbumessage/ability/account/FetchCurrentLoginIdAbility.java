/*
 * Reports the current member's login id in the shape {type, isSuccess, data}.
 */
package com.alibaba.wireless.cbumessage.ability.account;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.cbumessage.ability.IBaseSyncAbility;
import com.alibaba.wireless.user.AliMemberHelper;

public class FetchCurrentLoginIdAbility implements IBaseSyncAbility {

    @Override
    public JSONObject doAction(Context mContext, JSONObject jsonParam) {
        JSONObject finalResult = new JSONObject();
        JSONObject data = new JSONObject();
        // A null or empty login id gives type onFailure with an empty data object. isSuccess is
        // true either way, so callers must check type.
        if (!TextUtils.isEmpty(AliMemberHelper.getService().getLoginId())) {
            data.put("loginId", AliMemberHelper.getService().getLoginId());
            finalResult.put("type", "onSuccess");
        } else {
            finalResult.put("type", "onFailure");
        }
        finalResult.put("isSuccess", true);
        finalResult.put("data", data);
        return finalResult;
    }
}
