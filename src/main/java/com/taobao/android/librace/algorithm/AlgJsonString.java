/*
 * Holds a single string value that is exposed through GetString.
 */
package com.taobao.android.librace.algorithm;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public class AlgJsonString {

    private String mStr;

    static {
        Dog.watch(350, "com.taobao.android:librace");
    }

    @Keep
    public String GetString() {
        return mStr;
    }
}
