/*
 * Parameter holder for the result query call. Besides the preset API name, version and two flags,
 * it carries bizScene, clientVer, bizLine and taskId. SpeechResultQueryBusiness builds a fresh
 * instance for every poll, so each query sends the same four values, taken from fixed strings and
 * from the bean.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechresult;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SpeechQueryRequest implements IMTOPDataObject {
    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    // API name
    private String API_NAME = "mtop.taobao.mutimedia.biz.asr.query";

    // 版本号
    private String VERSION = "1.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * Set to the same bizScene value the submit request uses.
     */
    private String bizScene = null;

    /**
     * Declared as a long like the submit request's field; every poll sets it to 1.
     */
    private long clientVer = 0;

    private String bizLine = null;

    /**
     * Set from IdentifyBean.mSubmitResult on every poll; null until set.
     */
    private String taskId = null;

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String aPI_NAME) {
        this.API_NAME = aPI_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String vERSION) {
        this.VERSION = vERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean nEED_ECODE) {
        this.NEED_ECODE = nEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean nEED_SESSION) {
        this.NEED_SESSION = nEED_SESSION;
    }

    public String getBizScene() {
        return bizScene;
    }

    public void setBizScene(String bizScene) {
        this.bizScene = bizScene;
    }

    public long getClientVer() {
        return clientVer;
    }

    public void setClientVer(long clientVer) {
        this.clientVer = clientVer;
    }

    public String getBizLine() {
        return bizLine;
    }

    public void setBizLine(String bizLine) {
        this.bizLine = bizLine;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
