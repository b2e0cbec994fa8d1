// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

public class ArtcExternalVideoProcess {
    public static class VideoFrame {
        public java.nio.ByteBuffer buffer;
        public int width;
        public int height;
        public int rotationDegree;
        public int textureId;
    }
}
