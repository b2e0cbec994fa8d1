/*
 * Collects per-face detection results keyed by face id: a rectangle, an ordered list of points, a
 * boolean gender flag and an integer action. Rectangle, flag and action setters overwrite any
 * earlier value for the same id. Point additions accumulate in a list.
 */
package com.taobao.android.librace.algorithm;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.HashMap;

@Keep
public class AlgFaceInfo {
    public static final String TAG = "AlgFaceInfo";

    private int mFaceCount = 0;
    private HashMap<Integer, AlgRect> mFaceRectMap = new HashMap<>();
    private HashMap<Integer, ArrayList<AlgPoint>> mFace106Map = new HashMap<>();
    private HashMap<Integer, Boolean> mMaleMap = new HashMap<>();
    private HashMap<Integer, Integer> mFaceActionMap = new HashMap<>();

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    @Keep
    public int GetFaceCount() {
        return mFaceCount;
    }

    @Keep
    public ArrayList<AlgPoint> GetFace106Vector(int face_id) {
        // Returns null when no points were added for that face id.
        return mFace106Map.get(face_id);
    }

    @Keep
    public int GetFaceAction(int face_id) {
        // Unboxing means an id with no recorded action throws NullPointerException rather than
        // returning a default.
        return mFaceActionMap.get(face_id);
    }

    @Keep
    public boolean IsMale(int face_id) {
        // Unboxing means an id with no recorded flag throws NullPointerException.
        return mMaleMap.get(face_id);
    }

    @Keep
    public AlgRect GetRect(int face_id) {
        return mFaceRectMap.get(face_id);
    }

    @Keep
    public void addFacePoint(int face_id, float x, float y) {
        AlgPoint point = new AlgPoint(x, y);
        if (!mFace106Map.containsKey(face_id)) {
            mFace106Map.put(face_id, new ArrayList<AlgPoint>());
        }
        // Points keep insertion order, so the index into this list follows the order the points
        // were added.
        mFace106Map.get(face_id).add(point);
    }

    @Keep
    public void addMaleInfo(int face_id, boolean lables) {
        mMaleMap.put(face_id, lables);
    }

    @Keep
    public void addFaceAction(int face_id, int lables) {
        mFaceActionMap.put(face_id, lables);
    }

    @Keep
    public void addFaceRect(int face_id, float left, float top, float right, float bottom) {
        AlgRect rect = new AlgRect(left, top, right, bottom);
        // A second rectangle added for the same id replaces the first one.
        mFaceRectMap.put(face_id, rect);
    }
}
