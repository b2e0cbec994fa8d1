/*
 * Stores a rectangle and an integer action per hand id, plus a hand count, in two independent
 * maps.
 */
package com.taobao.android.librace.algorithm;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

@Keep
public class AlgHandInfo {
    public static final String TAG = "AlgHandInfo";

    private int mHandCount = 0;
    private HashMap<Integer, AlgRect> mHandRectMap = new HashMap<>();
    private HashMap<Integer, Integer> mHandActionMap = new HashMap<>();

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    @Keep
    public int GetHandCount() {
        return mHandCount;
    }

    @Keep
    public AlgRect GetHandRect(int hand_id) {
        // Returns null for an id with no rectangle.
        return mHandRectMap.get(hand_id);
    }

    @Keep
    public int GetHandAction(int hand_id) {
        // Unboxing means an id with no recorded action throws NullPointerException.
        return mHandActionMap.get(hand_id);
    }

    @Keep
    public void addHandRect(int face_id, float left, float top, float right, float bottom) {
        AlgRect rect = new AlgRect(left, top, right, bottom);
        mHandRectMap.put(face_id, rect);
    }

    /**
     * Package-private, unlike the rectangle setter, and overwrites any earlier action for the same
     * id.
     */
    @Keep
    void addHandAction(int handId, int hand_action) {
        mHandActionMap.put(handId, hand_action);
    }
}
