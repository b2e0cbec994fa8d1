// Stand-in for the image loader's ticket: one request, which can be cancelled before it is delivered.
package com.taobao.phenix.intf;

public class PhenixTicket {

    private final String url;
    private volatile boolean cancelled;
    private volatile boolean done;

    PhenixTicket(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean cancel() {
        boolean was = !done && !cancelled;
        cancelled = true;
        return was;
    }

    public boolean isDone() {
        return done;
    }

    boolean isCancelled() {
        return cancelled;
    }

    void setDone() {
        done = true;
    }
}
