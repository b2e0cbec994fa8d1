// Stand-in for the video player SDK's environment: the SDK version a video query reports.
package com.taobao.avplayer;

public class DWEnvironment {

    public static final String VERSION = "1.0.0";
}
