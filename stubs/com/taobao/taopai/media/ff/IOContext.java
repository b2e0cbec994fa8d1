/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run.
 * The engine's I/O context of one output/input URI. No native I/O layer is on this host: acquire
 * hands out no native handle (0) and close only marks it closed. */
package com.taobao.taopai.media.ff;

import com.taobao.taopai.tracking.Tracker;

public class IOContext {
    private final String uri;
    private boolean closed;

    public IOContext(String uri, boolean write, Tracker tracker, int policyBitSet) {
        this.uri = uri;
    }

    /** Takes the context for its owner; the native handle (none here: 0). */
    public long acquire(Object owner) {
        if (closed) {
            throw new IllegalStateException("closed: " + uri);
        }
        return 0;
    }

    public void close() {
        closed = true;
    }
}
