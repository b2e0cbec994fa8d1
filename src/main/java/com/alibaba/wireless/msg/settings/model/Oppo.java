/*
 * Supplies Oppo's built-in guides, also returned for the realme name. Each of the four settings
 * gets one image and a step text, and the oppo config entry may override them.
 */
package com.alibaba.wireless.msg.settings.model;

import java.util.Arrays;

public class Oppo extends BaseModel {

    public Oppo() {
        /**
         * 保持后台联网权限设置指引
         */
        keepPowerNet = Arrays.asList("https://images.example/imgextra/i1/O1CN01FbOvFJ1MctPgFw9Yc_!!6000000001456-1-tps-432-960.gif");

        /**
         * 保持后台启动权限设置指引
         */
        keepBack = Arrays.asList("https://images.example/imgextra/i3/O1CN01jKnCfM1j1YHkhasUz_!!6000000004488-1-tps-432-960.gif");

        /**
         * 任务界面锁定应用设置指引
         */
        openLock = Arrays.asList("https://images.example/imgextra/i4/O1CN01ZABieI1dqx2U0P7DC_!!6000000003788-1-tps-432-960.gif");
        /**
         * 通知权限设置
         */
        openNotify = Arrays.asList("https://images.example/imgextra/i4/O1CN01mTLAE12AFkBEirlzA_!!6000000008174-1-tps-432-960.gif");

        keepBackText = "操作步骤：设置-应用管理-应用列表-找到1688商家版应用-耗电管理｜耗电保护，【选择允许后台运行和自启动】";
        keepPowerNetText = "操作步骤：应用设置-应用管理-自启动管理-找到1688商家版应用，允许自启动、允许被其他应用唤醒、允许悬浮窗";
        openLockText = "操作步骤：手机右下功能健-找到1688商家版-点击锁定按钮｜或者下拉｜长按任务界面锁定1688商家版";
        // This text embeds a newline between its two numbered steps, so the second part begins on
        // its own line wherever the text is shown.
        openNotifyText = "操作步骤：1、应用设置-应用管理-找到1688商家版应用-通知管理，设置声音、锁屏、在屏幕顶部显示、横幅权限设置\n" +
                "  2、拉到底部 打开【系统默认通道】、【系统静默通道】这两个通知里面的所有权限";
    }
}
