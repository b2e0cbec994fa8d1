package com.taobao.opsin.core.model;

import java.nio.ByteBuffer;

/**
 * A camera preview frame (NV21) with its size and orientation.
 */
public class VideoData implements IRawData {

    public ByteBuffer nv21ImageBuffer;
    public int previewImgW;
    public int previewImgH;
    public int cameraOrientation;
    public long timestamp;
}
