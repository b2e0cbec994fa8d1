/*
 * Serializable value pairing one score with the id of the frame it belongs to; ImageScore.run
 * returns these in an array.
 */
package com.taobao.mira.core.algorithm.animationimage;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

public class ImageScoreResult implements Serializable {
    public float score;
    public long frameId;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    /**
     * Takes the frame id first and the score second, the reverse of the field order.
     */
    public ImageScoreResult(long id, float score){
        this.score = score;
        this.frameId = id;
    }



}
