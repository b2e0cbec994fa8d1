/*
 * Groups AlgPoint coordinates by body id, in the order they were added, and exposes a body count
 * together with each body's point list.
 */
package com.taobao.android.librace.algorithm;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public class AlgBodyPose {
    public static final String TAG = "AlgBodyPose";
    private int mBodyCount;
    private HashMap<Integer, ArrayList<AlgPoint>> mBodyPointMap = new HashMap<Integer, ArrayList<AlgPoint>>();

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }
    
    @Keep
    public int GetBodyCount() {
        return mBodyCount;
    }

    @Keep
    public ArrayList<AlgPoint> GetBodyPoint(int bodyId) {
        // Returns null for a body id that has no points.
        return mBodyPointMap.get(bodyId);
    }

    @Keep
    public void addBodyPoint(int bodyId, float x, float y) {
        AlgPoint point = new AlgPoint(x,y);
        // The list for a body is created the first time its id is seen, and later calls append to
        // it.
        if (!mBodyPointMap.containsKey(bodyId)) {
            mBodyPointMap.put(bodyId, new ArrayList<AlgPoint>());
        }
        mBodyPointMap.get(bodyId).add(point);
    }
}
