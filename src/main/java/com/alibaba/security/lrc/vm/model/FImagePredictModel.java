/*
 * Extends ImagePredictModel with a list of FImagePreModel entries, plus a pose range, an id
 * prefix, an angle and a quality score. All of these are public mutable fields, and the class has
 * no logic.
 */
package com.alibaba.security.lrc.vm.model;

import com.alibaba.security.client.smart.core.model.ImagePredictModel;
import com.alibaba.wireless.depdog.Dog;

import java.util.List;

public class FImagePredictModel extends ImagePredictModel {

    public List<FImagePreModel> preModels;
    public float[] pPoseRange;
    public String faceIdPrefix;
    public int angle;
    public float fQualityScore;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }
}
