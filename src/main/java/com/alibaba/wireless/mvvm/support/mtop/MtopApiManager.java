package com.alibaba.wireless.mvvm.support.mtop;

/**
 * Hands out a fresh MtopApi for an API name, version 1.0; an API whose name ends with
 * "RequireLogin" needs the session.
 */
public class MtopApiManager {

    private static final MtopApiManager INSTANCE = new MtopApiManager();

    public static MtopApiManager instance() {
        return INSTANCE;
    }

    public MtopApi getMtopRequest(String apiName) {
        MtopApi api = new MtopApi();
        api.API_NAME = apiName;
        api.VERSION = "1.0";
        api.NEED_SESSION = apiName != null && apiName.endsWith("RequireLogin");
        return api;
    }
}
