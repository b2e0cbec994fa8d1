package com.alibaba.wireless.livecore.common;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;

/**
 * Factory for the MtopApi descriptors of the live-room calls.
 */
public class LiveRoomApiConst {

    public static MtopApi apiDefine(String name, boolean needEcode, boolean needSession) {
        return apiDefine(name, "1.0", needEcode, needSession);
    }

    public static MtopApi apiDefine(String name, String version, boolean needEcode, boolean needSession) {
        MtopApi api = new MtopApi();
        api.API_NAME = name;
        api.VERSION = version;
        api.NEED_ECODE = needEcode;
        api.NEED_SESSION = needSession;
        return api;
    }
}
