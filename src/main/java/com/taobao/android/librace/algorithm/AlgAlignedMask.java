/*
 * Holds a list of AlgSegmentData masks that can be read by index.
 */
package com.taobao.android.librace.algorithm;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;

@Keep
public class AlgAlignedMask {
    private ArrayList<AlgSegmentData> mMasks = new ArrayList<>();

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    @Keep
    public int GetMaskCount() {
        return mMasks.size();
    }

    @Keep
    public AlgSegmentData GetAlignedMask(int index) {
        // An index outside 0 to count-1 throws IndexOutOfBoundsException.
        return mMasks.get(index);
    }

    @Keep
    public void addMasks(ArrayList<AlgSegmentData> masks) {
        // Replaces the current list with the reference that was passed in.
        mMasks = masks;
    }
}
