package com.taobao.mira.core.model;

import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * A camera preview frame (NV21) of the stream: its size, orientation and the time it was taken.
 */
public class VideoData implements Serializable {

    public transient ByteBuffer nv21ImageBuffer;
    public int previewImgW;
    public int previewImgH;
    public int cameraOrientation;
    public int rotation;
    public long timestamp;
    public int textureId;
}
