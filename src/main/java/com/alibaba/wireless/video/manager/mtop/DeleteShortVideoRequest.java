/*
 * Describes a request that deletes one short video by its id. The fields hold the API name, the
 * version, whether ecode and session are needed, and the target id, and each is read and replaced
 * through its own getter and setter. Nothing is checked or derived: every value keeps the default
 * below until a setter changes it.
 */
package com.alibaba.wireless.video.manager.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DeleteShortVideoRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.alibaba.wireless.live.deleteshortvideo";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;
    /**
     * Stays 0 until setShortVideoId is called, because a long field defaults to zero and no
     * constructor sets it.
     */
    private long shortVideoId;
    private String VERSION = "1.0";

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
    }

    public String getAPI_NAME() {
        return this.API_NAME;
    }

    public void setAPI_NAME(String apiName) {
        this.API_NAME = apiName;
    }

    public String getVERSION() {
        return this.VERSION;
    }

    public void setVERSION(String version) {
        this.VERSION = version;
    }

    public boolean isNEED_ECODE() {
        return this.NEED_ECODE;
    }

    public void setNEED_ECODE(boolean needEcode) {
        this.NEED_ECODE = needEcode;
    }

    public boolean isNEED_SESSION() {
        return this.NEED_SESSION;
    }

    public void setNEED_SESSION(boolean needSession) {
        this.NEED_SESSION = needSession;
    }

    public long getShortVideoId() {
        return this.shortVideoId;
    }

    public void setShortVideoId(long shortVideoId) {
        this.shortVideoId = shortVideoId;
    }
}
