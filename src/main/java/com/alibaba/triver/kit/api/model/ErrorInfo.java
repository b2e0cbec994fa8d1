/*
 * Error-page content: title, subtitle, code, message, logo, bottom-button settings and an optional
 * guide link. The button action is one of three enum values, each with its own action string.
 */
package com.alibaba.triver.kit.api.model;

import com.alibaba.wireless.depdog.Dog;

public class ErrorInfo {

    /**
     * Each constant's action string equals its own name, for example back.getAction() returns
     * "back".
     */
    public enum buttonActionType {
        refresh("refresh"),
        back("back"),
        update("update");

        /**
         * Package-private and set only by the enum constructor.
         */
        String mAction;

        buttonActionType(String action) {
            this.mAction = action;
        }

        public String getAction(){
            return mAction;
        }
    }

    /**
     * 标题
     */
    public String errorTitle;

    /**
     * 副标题
     */
    public String subTitle;

    /**
     * 错误代码
     */
    public String errorCode;

    /**
     * 错误信息
     */
    public String errorMsg;

    /**
     * 图标
     */
    public String errorLogo;

    /**
     * 底部按钮文本
     */
    public String buttonText;

    /**
     * 底部按钮类型
     */
    public String buttonType;

    /**
     * 底部按钮URL
     */
    public String buttonUrl;

    /**
     * 底部按钮操作
     */
    public buttonActionType buttonAction;

    /**
     * 猜你想搜标题
     */
    public String guideTip;

    /**
     * 猜你想搜入口
     */
    public String guideTipUrl;

    static {
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }

    /**
     * Leaves every field null, including buttonAction.
     */
    public ErrorInfo() {
    }

    /**
     * Sets only the five text fields. The button and guide fields stay null until they are
     * assigned.
     */
    public ErrorInfo(String errorTitle, String subTitle, String errorCode, String errorMsg, String errorLogo) {
        this.errorTitle = errorTitle;
        this.subTitle = subTitle;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorLogo = errorLogo;
    }
}
