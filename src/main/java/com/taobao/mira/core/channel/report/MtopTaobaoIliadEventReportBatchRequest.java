/*
 * Holds the parameters of the batch event upload: a fixed API name and version, two flags, and the
 * anchor id, live id and event JSON. MiraDataReport sets the last three before it passes the
 * object to the network adapter. Every field is private and has a get/set pair.
 */
package com.taobao.mira.core.channel.report;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.adapter.network.INetDataObject;

public class MtopTaobaoIliadEventReportBatchRequest implements INetDataObject {

    private String API_NAME = "mtop.taobao.iliad.event.report.anchor.batch";

    private String VERSION = "1.0";

    private boolean NEED_ECODE = true;

    private boolean NEED_SESSION = true;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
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


    /**
     * anchorId and liveId stay 0 when MiraDataReport skips an empty or non-numeric id, since
     * nothing else assigns them before the request is sent.
     */
    private long anchorId = 0;

    private long liveId = 0;

    /**
     * Holds the serialized JSON array of EventModel objects. It stays null until setLiveEventsJson
     * is called.
     */
    private String liveEventsJson = null;

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public String getLiveEventsJson() {
        return liveEventsJson;
    }

    public void setLiveEventsJson(String liveEventsJson) {
        this.liveEventsJson = liveEventsJson;
    }

}
