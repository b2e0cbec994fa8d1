// Stand-in for the river logger inspector (com.taobao.android.riverlogger.inspector): the session a command
// came from and the way its answer goes back.
package com.taobao.android.riverlogger.inspector;

import org.json.JSONObject;

public interface InspectorCommandContext {
    String getSessionId();

    void callbackSuccess(JSONObject result);

    void callbackFailed(int code, String msg);
}
