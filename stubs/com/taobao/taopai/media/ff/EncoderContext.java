/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.taopai.media.ff;

public class EncoderContext {
    public EncoderContext() {
    }

    public EncoderContext(int arg0, int arg1, Object arg2) {
    }

    public EncoderContext(int arg0, int arg1, String arg2) {
    }
}
