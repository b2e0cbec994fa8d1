package com.taobao.taopai.business.util;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

/**
 * Reports each item of a list once when it comes into view, checked when the list comes to rest
 * and only once the list's data is loaded.
 */
public class TrackRecyclerViewHelper {

    public interface HelperCallback {
        /** The item at position was shown. */
        void onTrack(int position);

        int getDataSize();
    }

    private final HelperCallback callback;

    private final LinearLayoutManager layoutManager;

    private final HashSet<Integer> tracked = new HashSet<>();

    private boolean dataPrepared;

    public TrackRecyclerViewHelper(HelperCallback callback, LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.callback = callback;
        this.layoutManager = layoutManager;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    trackExposureOfItemWhenIDLE();
                }
            }
        });
    }

    public void setDataPrepared(boolean prepared) {
        this.dataPrepared = prepared;
        if (prepared) {
            trackExposureOfItemWhenIDLE();
        }
    }

    /** Reports the items in view that were not reported yet. */
    public void trackExposureOfItemWhenIDLE() {
        if (!dataPrepared) {
            return;
        }
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first < 0) {
            return;
        }
        for (int i = first; i <= last && i < callback.getDataSize(); i++) {
            if (tracked.add(i)) {
                callback.onTrack(i);
            }
        }
    }
}
