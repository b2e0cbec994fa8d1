/*
 * Builds MtopApi request descriptors from an API name, a version and two flags, and holds the name
 * of the algorithm-config API. The shorter overloads default the version to "1.0" and both flags
 * to false.
 */
package com.taobao.opsin.core.api;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;

public class OpSinApiConst {

    public static String ALGORITHM_CONFIG;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
        ALGORITHM_CONFIG = "mtop.ali.cbu.wireless.merchant.resource.algorithmConfig";
    }

    public static MtopApi apiDefine(String apiName) {
        return apiDefine(apiName, "1.0", false, false);
    }

    public static MtopApi apiDefine(String apiName, boolean ecode, boolean session) {
        return apiDefine(apiName, "1.0", ecode, session);
    }

    /**
     * Each call creates a new MtopApi, so changing one returned descriptor does not affect
     * another.
     */
    public static MtopApi apiDefine(String apiName, String v, boolean ecode, boolean session) {
        MtopApi api = new MtopApi();
        api.API_NAME = apiName;
        api.VERSION = v;
        api.NEED_ECODE = ecode;
        api.NEED_SESSION = session;
        return api;
    }
}
