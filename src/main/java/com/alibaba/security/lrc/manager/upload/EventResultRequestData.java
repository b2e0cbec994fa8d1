/*
 * Event report payload on top of BaseRequestModel: an eventData string, a timestamp and an int
 * type, all set by the caller after construction.
 */
package com.alibaba.security.lrc.manager.upload;

import android.content.Context;

import com.alibaba.security.client.smart.core.model.BaseRequestModel;
import com.alibaba.wireless.depdog.Dog;

/**
 * 事件上报
 */
public class EventResultRequestData extends BaseRequestModel {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 数据信息
     */
    public String eventData;

    /**
     * 时间戳
     */
    public long ts;

    /**
     * 上传类型
     */
    public int type;

    public String getEventData() {
        return eventData;
    }

    public long getTs() {
        return ts;
    }

    public int getType() {
        return type;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    /**
     * type is an unchecked int; 0 is both the default and a value a caller may set, so the two
     * cannot be told apart.
     */
    public void setType(int type) {
        this.type = type;
    }

    public EventResultRequestData(Context context) {
        super(context);
    }
}
