// Stand-in for the Weex 2 (muise) renderer's DOM-storage inspector agent
// (com.taobao.android.weex_framework.devtool): the inspector's view of page storage. No inspector
// connects in this host, so it offers no commands.
package com.taobao.android.weex_framework.devtool;

import com.taobao.android.riverlogger.inspector.InspectorAgent;
import com.taobao.android.riverlogger.inspector.InspectorCommandHandler;

import java.util.Collections;
import java.util.Map;

class WeexDOMStorageInspectorAgent implements InspectorAgent {

    @Override
    public Map<String, InspectorCommandHandler> getCommands() {
        return Collections.emptyMap();
    }

    @Override
    public void connectionChanged(boolean connected) {
    }

    @Override
    public void sessionClosed(String sessionId) {
    }
}
