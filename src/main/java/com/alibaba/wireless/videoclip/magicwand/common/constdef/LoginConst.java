/*
 * Holds the extra key and values that tell the login flow which screen sent the user, plus user
 * role codes. Each set uses -1 for none and distinct values for the rest.
 */
package com.alibaba.wireless.videoclip.magicwand.common.constdef;

/**
 * 登录模块相关配置常量
 *
 */
public interface LoginConst {

    /**
     * 登录跳转来源KEY
     */
    String LOGIN_SOURCE_KEY = "login_source";

    /**
     * 基础剪辑跳转login
     */
    int LOGIN_SOURCE_VALUE_BASIC_EDIT = 0;

    /**
     * 拍摄收藏
     */
    int LOGIN_SOURCE_VALUE_SHOOT_FAVORITE = 1;

    /**
     * 拍摄使用
     */
    int LOGIN_SOURCE_VALUE_SHOOT_USE = 2;

    /**
     * 裁剪收藏
     */
    int LOGIN_SOURCE_VALUE_CUT_FAVORITE = 3;

    /**
     * 裁剪使用
     */
    int LOGIN_SOURCE_VALUE_CUT_USE = 4;

    /**
     * 口播视频导出
     */
    int LOGIN_SOURCE_VALUE_SPEECH_EDIT = 5;

    /**
     * 不属于任何跳转login场景
     */
    int LOGIN_SOURCE_VALUE_NONE = -1;


    /**
     *  用户角色
     */
    int ROLE_NONE = -1;
    int ROLE_UGC = 0;
    int ROLE_DAREN = 1;
    int ROLE_SELLER = 2;
}
