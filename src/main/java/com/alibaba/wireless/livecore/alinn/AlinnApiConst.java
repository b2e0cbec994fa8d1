/*
 * Holds mtop API names as strings and builds MtopApi descriptors from a name plus version, ecode
 * and session flags. The shorter overloads fill in the defaults.
 */
package com.alibaba.wireless.livecore.alinn;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;

public class AlinnApiConst {
    public static String OPSIN_RESULT = "mtop.alibaba.cbu.wprc.content.record";

    /**
     * Defaults to version "1.0" with both ecode and session turned off.
     */
    public static MtopApi apiDefine(String name) {
        return apiDefine(name, "1.0", false, false);
    }

    /**
     * Keeps version "1.0" and lets the caller choose the two flags.
     */
    public static MtopApi apiDefine(String name, boolean needEcode, boolean needSession) {
        return apiDefine(name, "1.0", needEcode, needSession);
    }

    /**
     * Each call returns a new descriptor, so adding parameters to one request never touches
     * another.
     */
    public static MtopApi apiDefine(String name, String version, boolean needEcode, boolean needSession) {
        MtopApi api = new MtopApi();
        api.API_NAME = name;
        api.VERSION = version;
        api.NEED_ECODE = needEcode;
        api.NEED_SESSION = needSession;
        return api;
    }

    public static String GET_DEMAND_OFFER_INFO_BY_LIVE_ID = "mtop.alibaba.wireless.live.demand.getDemandOfferInfoByLiveId";
    public static String GET_DEMAND_OFFER_INFO_BY_OFFER_ID = "mtop.alibaba.wireless.live.demand.getDemandOfferInfoByOfferId";
    public static String GET_DEMAND_OFFER_INFO_BATCH = "mtop.alibaba.wireless.live.demand.getDemandOfferInfoBatch";
    public static String POST_INTELLIGENT_RESULT = "mtop.alibaba.wireless.live.demand.postIntelligentResult";
    public static String LOG_INTELLIGENT_RESULT = "mtop.alibaba.wireless.live.demand.logIntelligentResult";
}
