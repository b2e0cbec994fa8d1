/*
 * Text styling flattened into a string map: doubles as decimal strings, alignments as ints, colors
 * as unsigned numbers and each flag as 1 or 0. These are written after any extras from BaseParam,
 * so the fields win when a key clashes.
 */
package com.alibaba.marvel.param;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

@Keep
public class TextConfig extends BaseParam {
    public double shadowOffsetX = -2f;
    public double shadowOffsetY = -2f;
    public double outlineSize = 3f;
    public int hAlignment = 1;
    public int vAlignment = 0;
    public int textColor = 0xFFFFFFFF;
    public int outlineColor = 0xFF000000;
    public int shadowColor = 0xFF888888;
    public boolean shadowEnable = false;
    public boolean outlineEnable = false;
    public boolean bold = false;
    public boolean italics = false;
    public boolean underline = false;
    public String fontFile = "";

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    @Override
    public void toMap(Map<String, String> params) {
        super.toMap(params);
        params.put("ShadowOffsetX", Double.toString(shadowOffsetX));
        params.put("ShadowOffsetY", Double.toString(shadowOffsetY));
        params.put("OutlineSize", Double.toString(outlineSize));
        params.put("AlignmentH", Integer.toString(hAlignment));
        params.put("AlignmentV", Integer.toString(vAlignment));
        // Masking with 0xFFFFFFFFL keeps all 32 bits but drops the sign. The default 0xFFFFFFFF,
        // which is -1 as an int, is written as 4294967295 rather than -1; 0xFF888888 becomes
        // 4287137928.
        params.put("TextColor", Long.toString(textColor & 0xFFFFFFFFL));
        params.put("OutlineColor", Long.toString(outlineColor & 0xFFFFFFFFL));
        params.put("ShadowColor", Long.toString(shadowColor & 0xFFFFFFFFL));
        // Each boolean becomes "1" or "0", so the defaults write "0" for all five flags.
        params.put("ShadowEnable", Integer.toString(shadowEnable ? 1:0));
        params.put("OutlineEnable", Integer.toString(outlineEnable ? 1:0));
        params.put("Bold", Integer.toString(bold ? 1:0));
        params.put("Italics", Integer.toString(italics ? 1:0));
        params.put("Underline", Integer.toString(underline ? 1:0));
        // fontFile goes in unconverted, so a null field puts a null value into the map.
        params.put("FontFile", fontFile);
    }
}
