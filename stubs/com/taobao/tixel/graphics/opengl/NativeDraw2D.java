/* Stand-in for the editing engine's (tixel) native 2D drawing: nothing is drawn on the host, so the program loader is not read. */
package com.taobao.tixel.graphics.opengl;

import com.taobao.taopai.tracking.Tracker;

import java.nio.ByteBuffer;
import java.util.concurrent.Callable;

public class NativeDraw2D extends Draw2D {

    public NativeDraw2D(Callable<ByteBuffer> programLoader, int version, int capabilities, Tracker tracker) {
    }
}
