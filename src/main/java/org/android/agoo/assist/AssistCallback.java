package org.android.agoo.assist;

import android.content.Context;

/**
 * Told when a phone maker's push channel has been registered.
 */
public interface AssistCallback {

    void onRegisterXiaomi(Context context, String appId, String appKey);

    void onRegisterHuawei(Context context, String appId);

    void onRegisterOppo(Context context, String appKey, String appSecret);

    void onRegisterVivo(Context context);

    void onRegisterFlyme(Context context, String appId, String appKey);

    void onRegisterHonor(Context context);
}
