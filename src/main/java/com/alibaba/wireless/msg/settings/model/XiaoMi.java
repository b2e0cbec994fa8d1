package com.alibaba.wireless.msg.settings.model;

/**
 * Built for "xiaomi" and "redmi". It holds step text only; the "xiaomi" config section supplies
 * the guide images.
 */
public class XiaoMi extends BaseModel {

    public XiaoMi() {
        keepBackText = "操作步骤：设置-应用设置-应用管理-找到1688商家版应用-省电策略，选择【无限制】";
        keepPowerNetText = "操作步骤：设置-应用设置-应用管理-找到1688商家版应用，打开【自启动】，在权限管理中允许后台弹出界面和锁屏显示";
        openLockText = "操作步骤：打开最近任务界面-长按或下拉1688商家版-点击锁定按钮";
        openNotifyText = "操作步骤：设置-通知管理-找到1688商家版应用，打开【允许通知】并开启悬浮、锁屏和声音提醒";
    }
}
