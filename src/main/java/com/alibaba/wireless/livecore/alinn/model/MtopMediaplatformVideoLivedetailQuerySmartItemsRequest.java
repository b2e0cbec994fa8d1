/*
 * Plain data holder for the querySmartItems request. It holds an API name, a version, two flags
 * that start true and two parameters, each with an unchecked getter and setter.
 */
package com.alibaba.wireless.livecore.alinn.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class MtopMediaplatformVideoLivedetailQuerySmartItemsRequest implements IMTOPDataObject{


    private String API_NAME = "mtop.mediaplatform.video.livedetail.querySmartItems";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    /**
     * LiveId is a String here, while the addIntelligentWatch request keeps it as a long. It stays
     * null until it is set.
     */
    private String liveId = null;

    private boolean receiveAllGoods = false;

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

    public String getLiveId() {
        return this.liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }
    /**
     * The getter uses the get prefix rather than is, unlike the two flag getters above, so code
     * that looks up accessors by naming convention sees a different name.
     */
    public boolean getReceiveAllGoods() {
        return this.receiveAllGoods;
    }

    public void setReceiveAllGoods(boolean receiveAllGoods) {
        this.receiveAllGoods = receiveAllGoods;
    }
}
