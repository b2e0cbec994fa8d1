/*
 * Declares the five IM startup steps. BaseIMInit.init runs the first four in order, and
 * initChatSetting runs separately through initSetting.
 */
package com.alibaba.wireless.im.init;

import android.app.Application;

import java.util.HashMap;

public interface BaseIMInitInterface {

    /**
     * 用于初始化控件
     */
    void initWidget();

    /**
     * 初始化消息sdk
     *
     * @param params
     * @param application
     */
    void initMessageSdk(HashMap<String, Object> params, Application application);

    /**
     * 用户的登陆登出操作
     */
    void initLoginSetting();

    /**
     * 用于初始化消息ui配置信息
     */
    void initMessageUIConfig();

    /**
     * 聊天设置
     */
    void initChatSetting();
}
