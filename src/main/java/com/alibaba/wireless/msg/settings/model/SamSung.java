/*
 * Supplies Samsung's built-in guides: one image per setting and step texts. They are used when
 * ModelFactory is given "samsung" and no samsung config entry overrides them.
 */
package com.alibaba.wireless.msg.settings.model;

import java.util.Arrays;

public class SamSung extends BaseModel {

    /**
     * Each field is assigned exactly once. The lists are fixed-size, so ModelFactory replaces them
     * as a whole instead of editing them.
     */
    public SamSung() {
        /**
         * 保持后台联网权限设置指引
         */
        keepPowerNet = Arrays.asList("https://images.example/imgextra/i2/O1CN01MXqxdE1rjze4mQUaM_!!6000000005668-1-tps-960-2080.gif");

        /**
         * 保持后台启动权限设置指引
         */
        keepBack = Arrays.asList("https://images.example/imgextra/i4/O1CN01U4hmwG26FVW75fnsD_!!6000000007632-1-tps-640-1387.gif");

        /**
         * 任务界面锁定应用设置指引
         */

        openLock = Arrays.asList("https://images.example/imgextra/i3/O1CN017S4ssi1ziB018TJzl_!!6000000006747-1-tps-799-1733.gif");

        /**
         * 通知权限设置
         */
        openNotify = Arrays.asList("https://images.example/imgextra/i1/O1CN01pdUZ5s1tKSnYhylLE_!!6000000005883-1-tps-960-2080.gif");

        keepBackText = "操作步骤：设置-应用程序-找到1688商家版应用- 1、电池:【允许后台活动】 2、移动数据：【允许后台流量使用】、【启用流量节省允许应用程序】";
        keepPowerNetText = "智能管理器 -> 自动运行应用程序 -> 打开1688商家版对应的开关";
        openLockText = "操作步骤：手机右下功能健-找到1688商家版-点击锁定按钮｜或者下拉｜长按任务界面锁定1688商家版";
        openNotifyText = "操作步骤：设置-应用程序-找到1688商家版应用 ：1、通知：【打开里面所有的权限】 2、 显示在顶部 【允许权限】 ";

    }
}
