/*
 * Serializable holder of three skin-effect levels plus an enabled flag. Values are written by
 * BeautyPosition index and read through named getters.
 */
package com.alibaba.wireless.anchor.media.beauty.business.face;

import com.alibaba.wireless.anchor.media.beauty.assist.EditTypes;

import java.io.Serializable;

public class BeautyData implements Serializable {

    public float whitenTeeth; // 牙齿美白
    public float skinType ;    //  气色红润
    public float skinBeauty ;  //磨皮光滑
    public boolean isEnabled;//默认为false

    /**
     * Loads the defaults; before this runs, all three levels are 0.0. isEnabled is left unchanged.
     */
    public void init(){
        skinBeauty  = 50;
        skinType  = 0;
        whitenTeeth = 50;
    }

    /**
     * Only indices 0, 16 and 15 match. Any other index, including shape indices and -1, changes
     * nothing.
     */
    public void setValueByIndex(float rate,int index) {
        switch (index) {
            case EditTypes.BeautyPosition.position_facial_cleaning:
                skinBeauty = rate;
                break;
            case EditTypes.BeautyPosition.position_whitenteeth:
                whitenTeeth = rate;
                break;
            case EditTypes.BeautyPosition.position_healthy_complexion:
                skinType = rate;
        }

    }

    public float getSmoothSkin() {
        return skinBeauty;
    }

    /**
     * Returns skinType, the value stored at position_healthy_complexion (15).
     */
    public float getSkinWhitening() {
        return skinType;
    }

    public float getTeethWhitening() {
        return whitenTeeth;
    }
}
