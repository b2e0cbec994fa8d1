// Stand-in for the RTC engine (artc): a device the push engine drives; it keeps what it is told and reports its states.
package com.taobao.artc.api;

import android.view.Surface;

public interface IArtcExternalVideoCapturer {

    enum CapturerType {
        PRI,
        SUB
    }

    enum MixMode {
        NONE,
        NEED_MIX,
        NEED_SCALE,
        NEED_MIX_SCALE
    }

    interface Observer {
        void onExternalVideoCaptureInitialized();

        void onExternalVideoCaptureStarted();

        void onExternalVideoCaptureStopped();

        void onExternalVideoCaptureMixMode(MixMode mixMode);
    }

    class FrameInfo {
        public int preCostMs;
    }

    void setObserver(CapturerType type, Observer observer);

    void setVideoSize(CapturerType type, int width, int height);

    Surface getSurface(CapturerType type);

    void updateFrameInfo(CapturerType type, FrameInfo frameInfo);
}
