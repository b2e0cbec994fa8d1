/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.dom.v1;

public class AudioTrack {
    private String path;

    private String name;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
