/*
 * Bean for one property animation inside an animation entry, filled by fastjson from the JSON
 * payload; -1 marks an unset start or end value.
 */
package com.taobao.android.muise_sdk.module.animation;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

@Keep
public class AnimationSubProp implements Serializable {

    private String type;
    private float valueFrom = -1f;
    private float valueTo = -1f;

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    float getValueFrom() {
        return valueFrom;
    }

    public void setValueFrom(float valueFrom) {
        this.valueFrom = valueFrom;
    }

    float getValueTo() {
        return valueTo;
    }

    public void setValueTo(float valueTo) {
        this.valueTo = valueTo;
    }

    /**
     * Zero counts as set, so a target of 0 is accepted; only negatives, like the -1 default, mean
     * unset.
     */
    public static boolean isValid(float value) {
        return value >= 0;
    }
}
