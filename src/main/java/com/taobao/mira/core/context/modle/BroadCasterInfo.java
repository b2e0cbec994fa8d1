/*
 * Plain holder for the anchor's profile. ReportUtils copies accountId into each event as the
 * anchor id.
 */
package com.taobao.mira.core.context.modle;

import com.alibaba.wireless.depdog.Dog;

public class BroadCasterInfo {
    //主播ID
    public String accountId;
    //主播昵称
    public String accountName;
    //主播头像
    public String headImg;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
