/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom.shape;

import com.taobao.tixel.dom.v1.Track;

public class PathShape2D extends Track {
}
