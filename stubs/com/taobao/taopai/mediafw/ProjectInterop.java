/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.mediafw;

import com.taobao.taopai.mediafw.impl.SeekingTimeEditor;
import com.taobao.tixel.dom.v1.AudioTrack;

public class ProjectInterop {
    public static SeekingTimeEditor newSeekingTimeEditor(AudioTrack arg0) {
        return null;
    }
}
