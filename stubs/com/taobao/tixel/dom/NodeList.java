/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom;

import java.util.ArrayList;

public class NodeList<T extends Node> extends ArrayList<T> {
    public int getLength() {
        return size();
    }

    public T item(int index) {
        return index >= 0 && index < size() ? get(index) : null;
    }
}
