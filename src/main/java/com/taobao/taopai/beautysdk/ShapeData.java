/*
 * Stores face-reshaping strengths, most paired with a radius, and two index schemes read and write
 * them. setValueByIndex, setRadiusByIndex and getRateValueByIndex use the BeautyPosition codes 1
 * to 14, while setAMValueByIndex and getAMValueByIndex use the sparser AMBeautyPosition codes.
 * Both schemes share the same fields, so a value written under one scheme is read back under the
 * other wherever the two map to the same field. init() loads default strengths, and clone() gives
 * a field-by-field copy, which is a full copy here because every field is a primitive.
 */
package com.taobao.taopai.beautysdk;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShapeData implements Serializable,Cloneable {
    public boolean isOvalEye; // 默认 true 圆眼， false 电眼
    public float bigEye;
    public float bigEyeRadius; //大眼

    public float cheekBones; // 瘦颧骨
    public float cheekBonesRadius;

    public float forehead; // 小头
    public float foreheadRadius;

    /**
     * smile and smileRadius are set only by init; none of the index methods reads or writes them.
     */
    public float smile; // 微笑嘴角
    public float smileRadius;

    public float shrinkNose; // 瘦鼻
    public float shrinkNoseRadius;

    public float mouth;// 口周调整
    public float mouthRadius;

    public float chin; //下巴调整
    public float chinRadius;

    public float shavedFace; //削脸
    public float shavedFaceRadius;

    public float thinFace; //瘦脸
    public float thinFaceRadius;

    public float littleFace; //小脸
    public float littleFaceRadius;

    public float noseWing; //缩鼻翼
    public float noseWingRadius;

    public float noseHeight; //提鼻子
    public float noseHeightRadius;

    public float mouthHeight; //嘴唇厚度
    public float mouthHeightRadius;

    public float canthus; //眼角
    public float canthusRadius;

    /**
     * canthus2 is reached only through AM index 12, and canthus2Radius is set by no index method
     * at all.
     */
    public float canthus2; //眼角
    public float canthus2Radius;

    public float eysSpan;//眼距
    public float eysSpanRadius;

    /**
     * philtrum has no radius and is reached only through AM index 21; the BeautyPosition setter
     * and getter skip it.
     */
    public float philtrum; //人中

    public boolean isEnabled;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * Resets every strength and radius, including the fields no index method can reach, but leaves
     * isEnabled untouched.
     */
    public void init() {
        isOvalEye = true;
        // 77 / 2.0f is float division, so the radius is 38.5 rather than the 38 that integer
        // division would give.
        bigEyeRadius = 77 / 2.0f;
        bigEye = 20; // 默认 20
        cheekBonesRadius = 0;
        cheekBones = 17; // default 17
        foreheadRadius = 0;
        forehead = 50;
        shrinkNose = 10;
        shrinkNoseRadius = 0;
        mouthRadius = 0;
        mouth = 61;
        smileRadius = 50;
        smile = 0; //  default 0
        chinRadius = 50;;
        chin = 50; //  default 50
        shavedFace = 40;
        shavedFaceRadius = 5;
        thinFace = 40;
        thinFaceRadius = 6;
        littleFace = 40;
        littleFaceRadius = 7;
        canthus = 50;
        canthusRadius = 0;
        canthus2 = 50;
        canthus2Radius = 0;
        eysSpan = 50;
        eysSpanRadius = 0;
        mouthHeight = 50;
        mouthHeightRadius = 0;
        noseWing = 50;
        noseWingRadius = 0;
        noseHeight = 50;
        noseHeightRadius = 0;
        philtrum=0;
    }


    /**
     * super.clone() cannot throw here because the class implements Cloneable; if it ever did, the
     * stack trace would be printed and null returned.
     */
    @Override
    public Object clone() {
        ShapeData o = null;
        try {
            o = (ShapeData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Maps BeautyPosition codes 1 to 14 onto radius fields; for example, setRadiusByIndex(6f, 1)
     * sets thinFaceRadius to 6. Indices 0, 15, 16 and any other value fall to default and change
     * nothing.
     */
    public void setRadiusByIndex(float value, int index) {
        switch (index) {
            case 1:
                thinFaceRadius = value;
                break;
            case 2:
                littleFaceRadius = value;
                break;
            case 3:
                shavedFaceRadius = value;
                break;
            case 4:
                foreheadRadius = value;
                break;
            case 5:
                cheekBonesRadius = value;
                break;
            case 6:
                bigEyeRadius = value;
                break;
            case 7:
                canthusRadius = value;
                break;
            case 8:
                eysSpanRadius = value;
                break;
            case 9:
                shrinkNoseRadius = value;
                break;
            case 10:
                noseWingRadius = value;
                break;
            case 11:
                noseHeightRadius = value;
                break;
            case 12:
                chinRadius = value;
                break;
            case 13:
                mouthRadius = value;
                break;
            case 14:
                mouthHeightRadius = value;
                break;
            default:
                break;

        }
    }

    /**
     * Uses the same 1 to 14 mapping as setRadiusByIndex, but writes the strength fields; for
     * example, index 6 writes bigEye.
     */
    public void setValueByIndex(float value, int index) {
        switch (index) {
            case 1:
                thinFace = value;
                break;
            case 2:
                littleFace = value;
                break;
            case 3:
                shavedFace = value;
                break;
            case 4:
                forehead = value;
                break;
            case 5:
                cheekBones = value;
                break;
            case 6:
                bigEye = value;
                break;
            case 7:
                canthus = value;
                break;
            case 8:
                eysSpan = value;
                break;
            case 9:
                shrinkNose = value;
                break;
            case 10:
                noseWing = value;
                break;
            case 11:
                noseHeight = value;
                break;
            case 12:
                chin = value;
                break;
            case 13:
                mouth = value;
                break;
            case 14:
                mouthHeight = value;
                break;
            default:
                break;

        }
    }

    /**
     * The AM codes reach the fields in a different order: 1 writes shavedFace, 2 thinFace, 3
     * littleFace, 4 chin, 18 mouth and 20 mouthHeight. Indices 0, 5, 7, 11, 13, 17, 19 and
     * anything above 21 change nothing. Only strengths are written; there is no AM radius setter.
     */
    public void setAMValueByIndex(float value, int index) {
        switch (index) {
            case 1:
                shavedFace = value;
                break;
            case 2:
                thinFace = value;
                break;
            case 3:
                littleFace = value;
                break;
            case 4:
                chin = value;
                break;
            case 6:
                forehead = value;
                break;
            case 8:
                bigEye = value;
                break;
            case 9:
                canthus = value;
                break;
            case 10:
                eysSpan = value;
                break;
            case 12:
                canthus2 = value;
                break;
            case 14:
                shrinkNose = value;
                break;
            case 15:
                noseWing = value;
                break;
            case 16:
                noseHeight = value;
                break;
            case 18:
                mouth = value;
                break;
            case 20:
                mouthHeight = value;
                break;
            case 21:
                philtrum = value;
                break;
            default:
                break;

        }
    }

    /**
     * An index with no case returns 0.0, because zhi starts at 0.0f and stays there.
     */
    public float getRateValueByIndex(int index) {
        float zhi = 0.0f;
        switch (index) {
            case 1:
                zhi = thinFace;
                break;
            case 2:
                zhi = littleFace;
                break;
            case 3:
                zhi = shavedFace;
                break;
            case 4:
                zhi = forehead;
                break;
            case 5:
                zhi = cheekBones;
                break;
            case 6:
                zhi = bigEye;
                break;
            case 7:
                zhi = canthus;
                break;
            case 8:
                zhi = eysSpan;
                break;
            case 9:
                zhi = shrinkNose;
                break;
            case 10:
                zhi = noseWing;
                break;
            case 11:
                zhi = noseHeight;
                break;
            case 12:
                zhi = chin;
                break;
            case 13:
                zhi = mouth;
                break;
            case 14:
                zhi = mouthHeight;
                break;
            default:
                break;

        }
        // new BigDecimal(float) takes the exact binary value of the float and then rounds it
        // half-up to one decimal before converting back to float; for example, 40.25f becomes 40.3
        // and 17f stays 17.0.
        return new BigDecimal(zhi).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Reads through the same AM mapping as setAMValueByIndex and rounds like getRateValueByIndex;
     * after init(), index 8 returns 20.0 and index 21 returns 0.0.
     */
    public float getAMValueByIndex(int index) {
        float zhi = 0.0f;
        switch (index) {
            case 1:
                zhi = shavedFace;
                break;
            case 2:
                zhi = thinFace;
                break;
            case 3:
                zhi = littleFace;
                break;
            case 4:
                zhi = chin;
                break;
            case 6:
                zhi = forehead;
                break;
            case 8:
                zhi = bigEye;
                break;
            case 9:
                zhi = canthus;
                break;
            case 10:
                zhi = eysSpan;
                break;
            case 12:
                zhi = canthus2;
                break;
            case 14:
                zhi = shrinkNose;
                break;
            case 15:
                zhi = noseWing;
                break;
            case 16:
                zhi = noseHeight;
                break;
            case 18:
                zhi = mouth;
                break;
            case 20:
                zhi = mouthHeight;
                break;
            case 21:
                zhi = philtrum;
                break;
            default:
                break;

        }
        return new BigDecimal(zhi).setScale(1,BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
