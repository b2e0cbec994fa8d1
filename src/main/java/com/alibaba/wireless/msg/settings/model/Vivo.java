/*
 * Supplies Vivo's built-in guides: one image and a step text for each of the four settings.
 * ModelFactory returns it for "vivo", and the vivo config entry may override it.
 */
package com.alibaba.wireless.msg.settings.model;

import java.util.Arrays;

public class Vivo extends BaseModel {

    public Vivo() {
        /**
         * 保持后台联网权限设置指引
         */
        keepPowerNet = Arrays.asList("https://images.example/imgextra/i3/O1CN011hZviq1s7LqFyJMYK_!!6000000005719-1-tps-480-1056.gif");

        /**
         * 保持后台启动权限设置指引
         */
        keepBack = Arrays.asList("https://images.example/imgextra/i2/O1CN019aabOh1orNAz2Q5CF_!!6000000005278-1-tps-480-1056.gif");

        /**
         * 任务界面锁定应用设置指引
         */
        openLock = Arrays.asList("https://images.example/imgextra/i4/O1CN01F1Dx3u1VLnANqxqZX_!!6000000002637-1-tps-960-2112.gif");
        /**
         * 通知权限设置
         */
        openNotify = Arrays.asList("https://images.example/imgextra/i1/O1CN01TY7vlD1fomOLNOxK3_!!6000000004054-1-tps-480-1056.gif");

        // The background-launch steps go through the battery settings, while the network steps go
        // through the per-app permission settings. openLockText is shared with the other brands.
        keepBackText = "操作步骤：设置-电池-后台耗电管理-找到1688商家版应用，【允许后台高耗电】";
        keepPowerNetText = "操作步骤：设置-应用与权限-应用管理-找到1688商家版应用-权限或者应用权限-单项权限设置，允许自启动、悬浮窗、桌面快捷方式、锁屏显示、后台弹出界面";
        openLockText = "操作步骤：手机右下功能健-找到1688商家版-点击锁定按钮｜或者下拉｜长按任务界面锁定1688商家版";
        openNotifyText = "操作步骤：应用设置-应用管理-找到1688商家版应用-通知，设置声音、锁屏和横幅权限设置，关闭智能通知控制";
    }
}
