/*
 * Holds the parameters of the home config call: the API name, the API version string, the ecode
 * and session flags, and the key and version fields a caller sets before sending. All fields are
 * private and reached through getters and setters. By default the request needs neither ecode nor
 * session.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class HomeConfigRequest implements IMTOPDataObject {

    /**
     * The uppercase VERSION is the API version string; it is separate from the long version field
     * further down.
     */
    private String API_NAME = "mtop.alibaba.tspeditor.app.config.get";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = false;

    /**
     * key starts as null and version as 0 until a caller sets them.
     */
    private String key = null;
    private long version = 0;

    static {
        Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }
}
