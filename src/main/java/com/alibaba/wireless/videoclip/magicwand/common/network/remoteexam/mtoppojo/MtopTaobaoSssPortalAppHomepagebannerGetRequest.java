/*
 * Holds the settings for one remote request: the API name, the version and two flags. Each is
 * preset by a field initializer and can be read or replaced through its getter and setter. No
 * business parameters are carried, so every instance describes the same parameterless call unless
 * a setter changes it.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.remoteexam.mtoppojo;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopTaobaoSssPortalAppHomepagebannerGetRequest implements IMTOPDataObject {
    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    // API name
    private String API_NAME = "mtop.taobao.sss.portal.app.homepagebanner.get";

    // 版本号
    private String VERSION = "1.0";

    /**
     * Starts true, as does NEED_SESSION below; only its setter changes it for one instance.
     */
    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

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
}
