/*
 * Request payload that extends BaseRequestModel with a live id, a timestamp, a type code and the
 * fList string. VmDataUploadRequest serializes it to JSON as its body. The accessors only read and
 * write the fields.
 */
package com.alibaba.security.lrc.vm.upload;

import android.content.Context;

import com.alibaba.security.client.smart.core.model.BaseRequestModel;
import com.alibaba.wireless.depdog.Dog;

public class FVmContentData extends BaseRequestModel {
    public long liveNumId;

    public long ts;

    public int type;

    public String fList;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * Takes a Context only to forward it to the BaseRequestModel constructor.
     */
    public FVmContentData(Context context) {
        super(context);
    }

    public long getLiveNumId() {
        return liveNumId;
    }

    public long getTs() {
        return ts;
    }

    public int getType() {
        return type;
    }

    public String getfList() {
        return fList;
    }

    public void setLiveNumId(long liveNumId) {
        this.liveNumId = liveNumId;
    }

    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setfList(String fList) {
        this.fList = fList;
    }
}
