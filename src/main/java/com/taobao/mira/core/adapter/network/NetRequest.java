package com.taobao.mira.core.adapter.network;

import java.util.HashMap;
import java.util.Map;

/**
 * A call in plain form: API name and version, its flags and its parameters as strings.
 */
public class NetRequest {
    public String apiName;
    public String version;
    public boolean needEcode;
    public boolean needSession;
    public Map<String, String> dataParams = new HashMap<>();
}
