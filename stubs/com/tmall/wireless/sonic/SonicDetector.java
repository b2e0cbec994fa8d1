// Stand-in for the sonic (ultrasonic token) detection engine (com.tmall.wireless.sonic), a native
// library: detection begins and ends as asked, but no microphone sound reaches it here, so no
// token is ever detected.
package com.tmall.wireless.sonic;

public class SonicDetector {

    public interface IDetectListener {
        void onDetected(String token);

        void onDetectBegin();

        void onDetectEnd();

        void onDetectError(int errorCode, String errorMsg);
    }

    private IDetectListener mListener;
    private boolean mReleased;

    public void startDetect(IDetectListener listener) {
        if (mReleased) {
            if (listener != null) {
                listener.onDetectError(-1, "detector released");
            }
            return;
        }
        mListener = listener;
        if (listener != null) {
            listener.onDetectBegin();
        }
    }

    public void stopDetect() {
        IDetectListener listener = mListener;
        mListener = null;
        if (listener != null) {
            listener.onDetectEnd();
        }
    }

    public void relase() {
        mListener = null;
        mReleased = true;
    }
}
