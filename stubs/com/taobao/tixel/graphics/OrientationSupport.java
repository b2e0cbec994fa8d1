/* Stand-in for the recording/editing engine (tixel): plain stand-in that lets the Java code run. */
package com.taobao.tixel.graphics;

/**
 * Image orientation helpers.
 */
public class OrientationSupport {

    /**
     * An image turned by orientation degrees after a horizontal flip is the same as one turned the
     * other way before the flip: the rotation to apply before flipping, in [0, 360).
     */
    public static int getRotationBeforeHorizontalFlip(int orientation) {
        return ((360 - orientation % 360) % 360);
    }
}
