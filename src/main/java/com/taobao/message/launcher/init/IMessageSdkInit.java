package com.taobao.message.launcher.init;

import com.taobao.message.launcher.UserParam;

/**
 * The app's step when the message SDK starts or stops for an account.
 */
public interface IMessageSdkInit {

    void onInit(UserParam userParam);

    void onUnInit(String identifier);
}
