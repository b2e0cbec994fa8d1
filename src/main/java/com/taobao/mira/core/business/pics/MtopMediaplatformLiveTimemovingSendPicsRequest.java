/*
 * Request object for the mtop.mediaplatform.live.timemoving.send.pics call: an API name, version
 * and flags with defaults, plus business parameters that start null. TimemovingSendPicsBusiness
 * fills every business field once its four uploads have finished, then passes the object directly
 * to the network adapter.
 */
package com.taobao.mira.core.business.pics;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.INetDataObject;

public class MtopMediaplatformLiveTimemovingSendPicsRequest implements INetDataObject {
    private String API_NAME = "mtop.mediaplatform.live.timemoving.send.pics";
    private String VERSION = "1.0";
    /**
     * By default no ecode is required and a session is required.
     */
    private boolean NEED_ECODE = false;
    private boolean NEED_SESSION = true;

    /**
     * Carries the caller's int type as a string; for example, type 1 becomes "1".
     */
    private String genFrom = null;
    private String itemId = null;
    /**
     * Filled from the broadcaster info in the MiraContext.
     */
    private String accountId = null;
    /**
     * pic1 and originPic1 receive the uploaded URLs of the first image's combination file and
     * mOrangeImgPath file, and pic2 and originPic2 receive the same pair for the second image. A
     * failed, cancelled or skipped upload leaves the matching field null.
     */
    private String pic1 = null;
    private String originPic1 = null;
    /**
     * Echoes the content id that was passed to TimemovingSendPicsBusiness.report.
     */
    private String contentId = null;
    private String pic2 = null;
    private String originPic2 = null;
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

    public String getAccountId() {return accountId;}

    public void setAccountId(String accountId) {this.accountId = accountId;}

    public String getPic1() {return pic1;}

    public void setPic1(String pic1) {this.pic1 = pic1;}

    public String getOriginPic2() {return originPic2;}

    public void setOriginPic2(String originPic2) {this.originPic2 = originPic2;}

    public String getOriginPic1() {return originPic1;}

    public void setOriginPic1(String originPic1) {this.originPic1 = originPic1;}

    public String getContentId() {return contentId;}

    public void setContentId(String contentId) {this.contentId = contentId;}

    public String getPic2() {return pic2;}

    public void setPic2(String pic2) {this.pic2 = pic2;}

    public String getLiveId() {return liveId;}

    public void setLiveId(String liveId) {this.liveId = liveId;}

    public String getContentType() {return contentType;}

    public void setContentType(String contentType) {this.contentType = contentType;}
}
