// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

import java.nio.ByteBuffer;

public interface IArtcExternalVideoRender {

    interface Observer {
        void onFrame(Frame frame);
    }

    class Frame {
        public ByteBuffer dataY;
        public ByteBuffer dataU;
        public ByteBuffer dataV;
        public int strideY;
        public int strideU;
        public int strideV;
        public int width;
        public int height;
    }

    void setObserver(Observer observer);
}
