/*
 * Holds a ruler's mark values, their label texts, one recorded x position per mark and the
 * selected value. The view first passes the marks through setScaleMark. It then adds positions
 * with addPoint until isFull reports that every mark has one. After that it calls
 * getScrollDistance with the centre position to pick the nearest mark and learn how far the centre
 * is from it. A mark counts as selected only when it is exactly equal to the current value as a
 * float.
 */
package com.alibaba.wireless.videoclip.magicwand.common.view.changespeed;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

public class RulerHelper {
    /**
     * Thirty values: steps of 0.1 from 0.1 to 2.0, then steps of 0.2 up to 4.0.
     */
    public static final float[] DEFAULT_SCALE_MARK = new float[]{0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f, 1.7f, 1.8f, 1.9f, 2.0f, 2.2f, 2.4f, 2.6f, 2.8f, 3.0f, 3.2f, 3.4f, 3.6f, 3.8f, 4.0f};
    private int mCenterPointX;
    private float mCurValue;
    private float[] mScaleMark;
    private List<String> texts = new ArrayList();
    private List<Integer> mPoints = new ArrayList();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public int getCounts() {
        return this.mScaleMark.length;
    }

    /**
     * Index 0 and every fifth index after it (4, 9, 14 and so on) are long. With the default
     * marks, that gives long lines at 0.1, 0.5, 1.0, 1.5, 2.0, 3.0 and 4.0.
     */
    public boolean isLongLine(int index) {
        return index == 0 || (index + 1) % 5 == 0;
    }

    /**
     * Marks are replaced, but texts are appended to the existing list rather than reset.
     */
    public void setScaleMark(float[] marks) {
        this.mScaleMark = marks;
        for (int i = 0; i < marks.length; i++) {
            this.texts.add(String.valueOf(marks[i]));
        }
    }

    public String getTextByIndex(int index) {
        if (index < 0 || index >= this.texts.size()) {
            return "";
        }
        // The label is the float's String.valueOf form plus "x", so 1.0f gives "1.0x".
        return this.texts.get(index) + "x";
    }

    public void setCenterPoint(int x) {
        this.mCenterPointX = x;
    }

    public int getCenterPointX() {
        return this.mCenterPointX;
    }

    public void setCurrentValue(float value) {
        this.mCurValue = value;
    }

    public boolean isCurrent(int index) {
        return index < 0 || index >= this.mScaleMark.length ? false : Float.compare(this.mScaleMark[index], this.mCurValue) == 0;
    }

    // Snaps the position to the nearest mark, updates the current value and returns the offset from that mark
    public int getScrollDistance(int curPoint) {
        // Example with points 0, 13, 26 and curPoint 20: interval 0..13 does not contain 20. In
        // interval 13..26, 20-13=7 is more than 13/2=6, so mark 2 is selected and -6 is returned.
        // A curPoint exactly equal to the first point matches no branch, so the method returns 0
        // and the value stays unchanged. No points also gives 0.
        int i = 0;
        while (i < this.mPoints.size()) {
            int cur = this.mPoints.get(i).intValue();
            if (i == 0 && curPoint < cur) {
                setCurrentValue(this.mScaleMark[0]);
                return curPoint - cur;
            } else if (i == this.mPoints.size() - 1 && curPoint > cur) {
                setCurrentValue(this.mScaleMark[this.texts.size() - 1]);
                return curPoint - cur;
            } else {
                int next = i + 1;
                if (next < this.mPoints.size()) {
                    int nextPoint = this.mPoints.get(next).intValue();
                    if (curPoint > cur && curPoint <= nextPoint) {
                        if (curPoint - cur <= (nextPoint - cur) / 2) {
                            setCurrentValue(this.mScaleMark[i]);
                            return curPoint - cur;
                        }
                        setCurrentValue(this.mScaleMark[next]);
                        return curPoint - nextPoint;
                    }
                }
                i = next;
            }
        }
        return 0;
    }

    public float getCurrentValue() {
        return this.mCurValue;
    }

    public void addPoint(int point) {
        this.mPoints.add(Integer.valueOf(point));
    }

    public boolean isFull() {
        // Becomes true once one position has been recorded per mark, and that ends the recording
        // pass in the view's draw.
        return this.mPoints.size() >= this.mScaleMark.length;
    }
}
