/*
 * Parameter holder for the task submit call. Besides the preset API name, version and two flags,
 * it carries resourceId, bizScene, clientVer and bizLine. SpeechIdentifyBusiness.request fills all
 * four business fields and hands the object to RemoteBusiness.build. Any field left unset keeps
 * its default of null or 0.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.speechidentify;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SpeechIdentifyRequest implements IMTOPDataObject {
    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    // API name
    private String API_NAME = "mtop.taobao.mutimedia.biz.asr.submit";

    // 版本号
    private String VERSION = "1.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * Filled from the bean's mUploadResult; null until setResourceId runs.
     */
    private String resourceId = null;

    private String bizScene = null;

    /**
     * Declared as a long, so an int passed to the setter widens; the submit path sets it to 1.
     */
    private long clientVer = 0;

    /**
     * The submit path sets a bizLine value that differs from the one the query request is given.
     */
    private String bizLine = null;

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

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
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
}
