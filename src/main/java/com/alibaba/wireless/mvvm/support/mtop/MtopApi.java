package com.alibaba.wireless.mvvm.support.mtop;

import java.util.HashMap;

/**
 * Describes one mtop call: API name, version, whether the call needs ecode and a session, and the
 * class its response is read into. The request parameters are the entries of this map.
 */
public class MtopApi extends HashMap<String, Object> {

    public String API_NAME;

    public String VERSION = "1.0";

    public boolean NEED_ECODE = false;

    public boolean NEED_SESSION = false;

    public Class<?> responseClass;
}
