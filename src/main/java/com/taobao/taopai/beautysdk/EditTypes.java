/*
 * Groups integer position codes for two face-editing panels as source-retained annotation types,
 * so they exist only at compile time and serve as named int codes that the index-based setters and
 * getters in BeautyData and ShapeData switch on.
 */
package com.taobao.taopai.beautysdk;

import com.alibaba.wireless.depdog.Dog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EditTypes {
    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public EditTypes() {}

    /**
     * Code 0 and codes 15 and 16 are the cases in BeautyData.setValueByIndex, and codes 1 to 14
     * are the cases in ShapeData.setValueByIndex, setRadiusByIndex and getRateValueByIndex; -1
     * matches no case in any of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BeautyPosition {
        int position_facebeauty_back = -1;
        int position_facial_cleaning = 0;//磨皮美白
        int position_thinface = 1;//瘦脸
        int position_littleface = 2;//小脸
        int position_shavedface = 3;//削脸
        int position_forehead = 4;//小头
        int position_cheekbones = 5;//瘦颧骨
        int position_bigeye = 6;//增加大眼
        int position_canthus = 7;//圆眼角
        int position_eyespan = 8;//眼距
        int position_shrinknose = 9;//瘦鼻
        int position_nosewing = 10;//缩鼻翼
        int position_noseheight = 11;//提鼻子
        int position_chin = 12;//下巴调整
        int position_mouth = 13;//嘴唇厚度
        int position_mouthhight = 14;//人中加长
        int position_healthy_complexion = 15;//自然粉
        int position_whitenteeth = 16;//白牙

    }

    /**
     * These codes are sparse (5, 7, 11, 13, 17 and 19 are unused) and are the indices of
     * ShapeData.setAMValueByIndex and getAMValueByIndex, where 21, named position_alipMAX here, is
     * also the case that reads and writes philtrum.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AMBeautyPosition {
        int position_alifacebeauty_back = -1;
        int position_alifacial_cleaning = 0;//磨皮美白
        int position_aliShavedface = 1;//削脸
        int position_aliThinFace = 2;//瘦脸
        int position_aliLongFace = 3;//长脸
        int position_aliLowerJaw = 4;//下颌
        int position_aliForehead = 6;//额头
        int position_aliBigEye = 8;//大眼
        int position_aliEyeAngle1 = 9;//眼角
        int position_aliCanthus = 10;//眼距
        int position_aliEyeAngle2 = 12;//眼角
        int position_aliThinNose = 14;//瘦鼻
        int position_aliNosewing = 15;//鼻翼
        int position_aliNasalHeight = 16;//鼻高
        int position_aliouthWidth = 18;//嘴型
        int position_aliMouthHigh = 20;//嘴中高
        int position_alipMAX = 21;
    }
}
