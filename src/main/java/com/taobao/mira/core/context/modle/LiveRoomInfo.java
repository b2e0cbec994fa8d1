/*
 * Plain holder for the live room. ReportUtils uses liveId as each event's feedId.
 */
package com.taobao.mira.core.context.modle;

import com.alibaba.wireless.depdog.Dog;

public class LiveRoomInfo {
    //直播间ID
    public String liveId;
    //直播流地址
    public String streamUrl;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
