// Stand-in for the river logger inspector (com.taobao.android.riverlogger.inspector): the debug inspector.
// No inspector connects in this host, so connected() is false; agents and sessions are kept
// for when one would, and events are dropped.
package com.taobao.android.riverlogger.inspector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Inspector {
    private static final List<InspectorAgent> sAgents = new ArrayList<>();
    private static final Map<String, InspectorSession> sSessions = new HashMap<>();
    public static boolean connected() {
        return false;
    }

    public static synchronized void registerAgent(InspectorAgent agent, String domain) {
        sAgents.add(agent);
    }

    public static synchronized void openSession(InspectorSession session, Set<String> disabledBridges) {
        sSessions.put(session.sessionId, session);
    }

    static synchronized void sessionClosed(InspectorSession session) {
        sSessions.remove(session.sessionId);
        for (InspectorAgent agent : sAgents) {
            agent.sessionClosed(session.sessionId);
        }
    }

    public static void emitEvent(String method, String params, String sessionId) {
        // dropped: no inspector is connected
    }
}
