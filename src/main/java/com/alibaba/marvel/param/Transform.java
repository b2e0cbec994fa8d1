/*
 * Writes a position, scale and rotation into a caller's map as decimal strings, with xPos and yPos
 * stored under xOffset and yOffset. The defaults come out as 0.5, 0.5, 1.0 and 0.0.
 */
package com.alibaba.marvel.param;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

@Keep
public class Transform {
    public double xPos = 0.5f;
    public double yPos = 0.5f;
    public double scale = 1;
    public double rotate = 0;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    public void toMap(Map<String, String> params) {
        params.put("xOffset", Double.toString(xPos));
        params.put("yOffset", Double.toString(yPos));
        params.put("scale", Double.toString(scale));
        params.put("rotate", Double.toString(rotate));
    }
}
