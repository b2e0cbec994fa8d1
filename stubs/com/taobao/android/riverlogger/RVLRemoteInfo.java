// Stand-in for the river logger (com.taobao.android.riverlogger): where remote logging
// goes (a debug server url) and which commands it takes.
package com.taobao.android.riverlogger;

public class RVLRemoteInfo {
    public interface CommandFilter {
        boolean filter(String msg, String sid);
    }

    public final String server;
    public final CommandFilter filter;

    public RVLRemoteInfo(String server, CommandFilter filter) {
        this.server = server;
        this.filter = filter;
    }
}
