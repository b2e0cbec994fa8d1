// Stand-in for the river logger inspector (com.taobao.android.riverlogger.inspector): a handler of a
// command domain of the debug inspector.
package com.taobao.android.riverlogger.inspector;

import java.util.Map;

public interface InspectorAgent {
    Map<String, InspectorCommandHandler> getCommands();

    void connectionChanged(boolean connected);

    void sessionClosed(String sessionId);
}
