/*
 * Snaps a RecyclerView to the item nearest the centre, like LinearSnapHelper, but first hands the
 * chosen target view to an optional SnapHelperCallback each time a snap distance is computed.
 */
package com.taobao.taopai.business.degrade.record;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;

public class CustomSnapHelper extends LinearSnapHelper {

    private SnapHelperCallback mCallback;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    public void setSnapHelperCallback(SnapHelperCallback callback) {
        mCallback = callback;
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // The listener hears about the target before the distance is computed; with no callback
        // set, this behaves exactly like the parent class.
        if (null != mCallback) {
            mCallback.onTargetViewFind(targetView);
        }
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }

    public interface SnapHelperCallback {
        void onTargetViewFind(View targetView);
    }
}
