/*
 * Request object for the mtop.mediaplatform.live.timemoving.gen call, exposing the API name,
 * version, flags and business parameters through bean getters and setters. TimemovingGenBusiness
 * fills it and passes it to NetUtils.convertToNetRequest before sending.
 */
package com.taobao.mira.core.business;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.INetDataObject;

public class MtopMediaplatformLiveTimemovingGenRequest implements INetDataObject {
    /**
     * These defaults are not final, so the setters can change the API name and version per
     * instance.
     */
    private String API_NAME = "mtop.mediaplatform.live.timemoving.gen";
    private String VERSION = "1.0";
    /**
     * By default no ecode is required and a session is required.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;

    /**
     * Business fields start null; TimemovingGenBusiness.report sets genFrom to "2", contentType to
     * "item", and the item and live ids from its arguments.
     */
    private String genFrom = null;
    private String itemId = null;
    private String liveId = null;
    private String contentType = null;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public String getAPI_NAME() { return API_NAME;}

    public void setAPI_NAME(String API_NAME) {this.API_NAME = API_NAME;}

    public String getVERSION() { return VERSION;}

    public void setVERSION(String VERSION) {this.VERSION = VERSION;}

    public boolean isNEED_ECODE() {return NEED_ECODE;}

    public void setNEED_ECODE(boolean NEED_ECODE) {this.NEED_ECODE = NEED_ECODE;}

    public boolean isNEED_SESSION() {return NEED_SESSION;}

    public void setNEED_SESSION(boolean NEED_SESSION) {this.NEED_SESSION = NEED_SESSION;}

    public String getGenFrom() {return genFrom;}

    public void setGenFrom(String genFrom) {this.genFrom = genFrom;}

    public String getItemId() {return itemId;}

    public void setItemId(String itemId) {this.itemId = itemId;}

    public String getLiveId() {return liveId;}

    public void setLiveId(String liveId) {this.liveId = liveId;}

    public String getContentType() {return contentType;}

    public void setContentType(String contentType) {this.contentType = contentType;}
}
