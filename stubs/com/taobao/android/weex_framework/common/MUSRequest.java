// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): a network request made
// for a page, with the instance it is made for.
package com.taobao.android.weex_framework.common;

import com.taobao.android.weex_framework.devtool.NetworkResourceType;

import java.util.Map;

public class MUSRequest {
    public static class RequestContext {
        public int instanceId;
        public NetworkResourceType resourceType = NetworkResourceType.Other;
    }

    public String traceId;
    public String url;
    public String method;
    public Map<String, String> params;
    public String body;
    public RequestContext requestContext;
}
