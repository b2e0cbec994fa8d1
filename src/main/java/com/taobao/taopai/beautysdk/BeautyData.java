/*
 * Holds three float beauty levels and an enabled flag; the levels are set directly, by init()
 * defaults, or through setValueByIndex using the EditTypes.BeautyPosition codes, and the getters
 * expose them under other names.
 */
package com.taobao.taopai.beautysdk;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class BeautyData implements Serializable {
    public float skinBeauty = 0; //磨皮
    public float skinType = 0; //美白
    public float whitenTeeth = 0; //白牙
    public boolean isEnabled;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public float getSmoothSkin() {
        return skinBeauty;
    }

    public float getSkinWhitening() {
        return skinType;
    }

    public float getTeethWhitening() {
        return whitenTeeth;
    }

    /**
     * Defaults are smoothing 50, whitening 0 and teeth 50; isEnabled keeps whatever value it had.
     */
    public void init() {
        skinBeauty = 50;
        skinType = 0;
        whitenTeeth = 50;
    }

    /**
     * Only indices 0, 15 and 16 change a field; any other index is ignored.
     */
    public void setValueByIndex(float value, int index) {
        switch (index) {
            case 0:
                skinBeauty = value;
                break;

            case 15:
                skinType = value;
                break;
            case 16:
                whitenTeeth = value;
            default:
                break;

        }
    }
}
