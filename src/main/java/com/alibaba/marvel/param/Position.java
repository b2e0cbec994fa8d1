/*
 * Writes an x and y position into a caller's map as decimal strings under PosX and PosY; both
 * default to 0.5.
 */
package com.alibaba.marvel.param;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

@Keep
public class Position {
    public double xPos = 0.5f;
    public double yPos = 0.5f;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public void toMap(Map<String, String> params) {
        params.put("PosX", Double.toString(xPos));
        params.put("PosY", Double.toString(yPos));
    }
}
