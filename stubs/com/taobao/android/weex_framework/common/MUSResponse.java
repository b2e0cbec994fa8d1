// Stand-in for the Weex 2 (muise) renderer (com.taobao.android.weex_framework): the answer to a network
// request made for a page.
package com.taobao.android.weex_framework.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MUSResponse {
    public String statusCode;
    public Map<String, List<String>> headers;
    public byte[] originalData;
    public Map<String, Object> extendParams = new HashMap<>();
}
