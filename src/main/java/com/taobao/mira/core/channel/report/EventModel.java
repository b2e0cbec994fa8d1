/*
 * Carries one reported event as public fields, which ReportUtils fills and fastjson serializes
 * into the array sent by MiraDataReport. The type and subType fields default to "0" and count
 * defaults to 1 unless a caller overrides them.
 */
package com.taobao.mira.core.channel.report;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.INetDataObject;

public class EventModel implements INetDataObject {
    //主播ID
    public String accountId;
    //算法的英文标记，如asr、security
    public String action;
    //算法的ID
    public String algoCode;
    //json字符串，根据不同的action，自定义字段
    public String extendJson;
    //直播间的ID，作为直播间的唯一标识
    public String feedId;
    //用于指代event所属的场景类型，如taobaolivemira
    public String scene;
    //事件的类型，事件的子类型，默认为0
    public String type = "0";
    public String subType = "0";
    //毫秒值，事件发生的时间戳
    public String timestamp;
    //次数
    public int count = 1;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }
}
