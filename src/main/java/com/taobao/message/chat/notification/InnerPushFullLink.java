package com.taobao.message.chat.notification;

import android.os.Bundle;

import com.taobao.message.kit.util.MsgLog;

import java.util.UUID;

/**
 * The full-link log of in-app banners: a shown and a tapped banner are logged with the message id
 * and the banner's trace id.
 */
public class InnerPushFullLink {

    private static final String TAG = "im_chain_inner_push";

    public static String buildTraceId() {
        return UUID.randomUUID().toString();
    }

    public static void notificationShowStep(String msgId, String traceId, Bundle param) {
        MsgLog.i(TAG, "show msgId=", msgId, " traceId=", traceId, " pushTraceId=", param == null ? null : param.getString("PushTraceId"));
    }

    public static void notificationClickStep(String msgId, String traceId, Bundle param) {
        MsgLog.i(TAG, "click msgId=", msgId, " traceId=", traceId, " pushTraceId=", param == null ? null : param.getString("PushTraceId"));
    }
}
