/*
 * Reply listing recommended tags as plain strings; the list stays null until filled from a
 * response.
 */
package com.taobao.taopai.business.request.inputRecommendTag;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.util.ArrayList;

public class InputRecommendTagModel implements Serializable {
    public ArrayList<String> result;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }
}
