/*
 * Supplies Meizu's built-in guides: one image per list and a step text for each of the four
 * settings. They are used as they are unless remote config under the meizu key replaces them.
 */
package com.alibaba.wireless.msg.settings.model;

import java.util.Arrays;

public class MeiZu extends BaseModel {
    public MeiZu() {
        /**
         * 保持后台联网权限设置指引
         */
        keepPowerNet = Arrays.asList("https://images.example/imgextra/i2/O1CN01TvIp2u1c1Moi7Kj1w_!!6000000003540-1-tps-959-2133.gif");

        /**
         * 保持后台启动权限设置指引
         */
        keepBack = Arrays.asList("https://images.example/imgextra/i3/O1CN01LXSY0f1FtCCfFLSGD_!!6000000000544-1-tps-800-1778.gif");

        /**
         * 任务界面锁定应用设置指引
         */
        openLock = Arrays.asList("https://images.example/imgextra/i1/O1CN012Uidys1k1q9QjIkZk_!!6000000004624-1-tps-1080-2400.gif");
        /**
         * 通知权限设置
         */
        openNotify = Arrays.asList("https://images.example/imgextra/i2/O1CN01s0jMaP1wf1QR5dq2Z_!!6000000006334-1-tps-800-1778.gif");

        // Texts use arrow-separated steps. Each text pairs with the list of the same stem, as
        // ModelFactory overlays them in those pairs: keepBackText with keepBack, keepPowerNetText
        // with keepPowerNet, and so on.
        keepBackText = "操作步骤：手机管家 -> 隐私和权限 -> 后台管理 -> 找到1688商家版->点击弹框里面的【保持后台运行】";
        keepPowerNetText = "操作步骤：手机管家 -> 省电模式 -> 电量管理-【低电量模式不要开启】【极声电量模式不要开启】";
        openLockText = "操作步骤：手机右下功能健-找到1688商家版-点击锁定按钮｜或者下拉｜长按任务界面锁定1688商家版";
        openNotifyText = "操作步骤：设置应用管理->所有应用->找到1688商家版应用 ：1、应用通知管理：【打开里面所有的权限（锁屏、悬浮、红点）】 2、 权限管理 【打开悬浮窗】 、【锁屏显示】";
    }
}
