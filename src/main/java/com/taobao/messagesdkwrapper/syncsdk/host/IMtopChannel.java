package com.taobao.messagesdkwrapper.syncsdk.host;

import com.taobao.messagesdkwrapper.syncsdk.model.ResultCodeStringCallback;
import java.util.Map;

/**
 * Callback that the native message SDK calls through the wrapper.
 */
public interface IMtopChannel {
    void startRequest(String api, String version, Map<String, String> params, boolean needAccessToken, ResultCodeStringCallback callback);
}
