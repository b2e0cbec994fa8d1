package com.taobao.taopai.business.util;

public interface TrackRecyclerViewHelper {
    void trackExposureOfItemWhenIDLE();

    void setDataPrepared(boolean arg0);

    public interface HelperCallback {
        /** The item at position was shown. */
        void onTrack(int position);
    }
}
