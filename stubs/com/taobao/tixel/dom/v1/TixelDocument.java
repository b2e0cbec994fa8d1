/* Stand-in for the recording/editing engine (tixel): a plain document tree (nodes, tracks, times in seconds) that lets the Java code run. */
package com.taobao.tixel.dom.v1;

import com.taobao.tixel.dom.Document;
import com.taobao.tixel.dom.Metadata;
import com.taobao.tixel.dom.Node;

public class TixelDocument extends Document {
    private final TrackGroup documentElement;

    private Metadata metadata;

    private int height;

    private int width;

    private float duration;

    public TixelDocument() {
        documentElement = createNode(TrackGroup.class);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setCanvasSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /** Seconds. */
    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public TrackGroup getDocumentElement() {
        return documentElement;
    }

    public <T extends Node> T createNode(Class<T> type) {
        try {
            T node = type.getDeclaredConstructor().newInstance();
            node.setOwnerDocument(this);
            return node;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("not a node type: " + type, e);
        }
    }
}
