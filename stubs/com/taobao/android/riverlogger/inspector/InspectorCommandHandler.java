// Stand-in for the river logger inspector (com.taobao.android.riverlogger.inspector): one inspector command.
package com.taobao.android.riverlogger.inspector;

import org.json.JSONObject;

public interface InspectorCommandHandler {
    void handle(JSONObject params, InspectorCommandContext context);
}
