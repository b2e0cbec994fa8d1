// Stand-in for the river logger inspector (com.taobao.android.riverlogger.inspector): one page's session with
// the inspector; it is open until closed with a reason.
package com.taobao.android.riverlogger.inspector;

public class InspectorSession {
    public final String sessionId;
    public final String url;
    public final String title;
    private String closeReason;
    private boolean closed;

    public InspectorSession(String sessionId, String url, String title) {
        this.sessionId = sessionId;
        this.url = url;
        this.title = title;
    }

    public void close(String reason) {
        if (closed) {
            return;
        }
        closed = true;
        closeReason = reason;
        Inspector.sessionClosed(this);
    }
}
