/*
 * Supplies OnePlus's built-in guides: one image per setting and step texts. ModelFactory builds it
 * only for the exact name "oneplus" and may then overwrite its fields from the oneplus config
 * entry.
 */
package com.alibaba.wireless.msg.settings.model;

import java.util.Arrays;

public class OnePlus extends BaseModel {

    public OnePlus() {
        /**
         * 保持后台联网权限设置指引
         */
        keepPowerNet = Arrays.asList("https://images.example/imgextra/i4/O1CN01haOrhv25ABIDYs3DS_!!6000000007485-1-tps-800-1778.gif");

        /**
         * 保持后台启动权限设置指引
         */
        keepBack = Arrays.asList("https://images.example/imgextra/i1/O1CN01ydk0Nd22anSmSN0et_!!6000000007137-1-tps-800-1778.gif");

        /**
         * 任务界面锁定应用设置指引
         */
        openLock = Arrays.asList("https://images.example/imgextra/i3/O1CN01h47HLW245JTKFklHI_!!6000000007339-1-tps-959-2133.gif");
        /**
         * 通知权限设置
         */
        openNotify = Arrays.asList("https://images.example/imgextra/i1/O1CN01O2Ihqi27DxnZOULeN_!!6000000007764-1-tps-800-1778.gif");

        // These steps all start from the app-info page under settings. openLockText matches the
        // text used by the other brands.
        keepBackText = "操作步骤：设置-应用和通知-找到1688商家版应用-应用信息-高级-电池【不优化】";
        keepPowerNetText = "操作步骤：设置-应用和通知-找到1688商家版应用-应用信息-移动数据和WLAN【允许后台数据】【不限制数据流量用量】";
        openLockText = "操作步骤：手机右下功能健-找到1688商家版-点击锁定按钮｜或者下拉｜长按任务界面锁定1688商家版";
        openNotifyText = "操作步骤：设置-应用和通知-找到1688商家版应用-应用信息-1、通知【打开全部权限】2、显示在其他应用的上层【打开】 ";
    }

}
