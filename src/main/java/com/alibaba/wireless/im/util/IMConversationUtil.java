package com.alibaba.wireless.im.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.im.service.conversation.model.AccountTopModel;
import com.alibaba.wireless.util.AppUtil;

/**
 * The pin state of the account rows, kept on the device by account id.
 */
public class IMConversationUtil {

    private static final String PREFS = "im_account_top";

    public static void setTopModel(String accountId, AccountTopModel model) {
        prefs().edit().putString(accountId, JSON.toJSONString(model)).apply();
    }

    /**
     * The stored pin state; an account never pinned is unpinned (position 1).
     */
    public static AccountTopModel getTopModel(String accountId) {
        String value = prefs().getString(accountId, null);
        AccountTopModel model = value == null ? null : JSON.parseObject(value, AccountTopModel.class);
        return model != null ? model : new AccountTopModel();
    }

    private static SharedPreferences prefs() {
        return AppUtil.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
