/*
 * Serializable pair of an item id and its match score, and the element type of the array that the
 * native recognizer's run returns.
 */
package com.taobao.mira.core.algorithm.itemrecognizer;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class ItemRecognizerResult implements Serializable {

    public long itemId;
    public float score;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public ItemRecognizerResult(long itemId, float score) {
        this.itemId = itemId;
        this.score = score;
    }
}
