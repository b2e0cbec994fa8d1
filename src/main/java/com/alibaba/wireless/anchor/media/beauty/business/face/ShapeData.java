/*
 * Serializable, cloneable set of face-shape settings: a strength per feature, a radius for most
 * features, and a few extra fields. Values come in by feature index, either on the BeautyPosition
 * scale (setValueByIndex, setRadiusByIndex) or on the AMBeautyPosition scale (setAMValueByIndex).
 * They go out through getRateValueByIndex or getAMValueByIndex, which round to one decimal. init
 * loads defaults; without it every field starts at 0 or false. clone copies the whole state into
 * an independent object.
 */
package com.alibaba.wireless.anchor.media.beauty.business.face;

import com.alibaba.wireless.anchor.media.beauty.assist.EditTypes;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShapeData  implements Serializable,Cloneable {
    /**
     * Set to true by init; no index method reads or writes it.
     */
    public boolean isOvalEye;
    public float forehead;      //额头
    public float thinFace;      //瘦脸
    public float bigEye;        //大眼
    public float mouth;         //嘴巴大小
    public float canthus;       //眼角
    public float chin;          //下巴
    public float eysSpan;        //眼间距
    public float littleFace;    //小脸
    public float shavedFace;    //削脸
    public float noseWing;      //鼻翼大小
    public float mouthHeight;   //嘴高低
    public float noseHeight;   //鼻子高低
    public float shrinkNose;    //瘦鼻翼
    public float cheekBones;    //瘦颧骨
    /**
     * Reached only through the AMBeautyPosition index position_aliEyeAngle2 (12); the
     * BeautyPosition methods never touch it.
     */
    public float canthus2;      //眼角位置

     /**
      * Reached only through position_alipMAX (21) on the AM scale.
      */
     public  float philtrum;   //人中

    /**
     * The radius fields are written by init and setRadiusByIndex. No method here reads them, and
     * nothing on the AM scale sets them.
     */
    public float bigEyeRadius;
    public float thinFaceRadius ;
    public float littleFaceRadius ;
    public float shavedFaceRadius ;
    public float foreheadRadius;
    public float cheekBonesRadius ;

    /**
     * Only init writes smile and smileRadius; no index method has a case for either.
     */
    public float smile; //微笑

    public float smileRadius;

    public float canthusRadius;
    /**
     * canthus2Radius is set only by init, because setRadiusByIndex has no case for it.
     */
    public float canthus2Radius;
    public float eysSpanRadius;
    public float noseWingRadius;
    public float mouthRadius;
    public float mouthHeightRadius;
    public float noseHeightRadius;
    public float shrinkNoseRadius;
    public float chinRadius;

    /**
     * init does not touch this flag, so it keeps whatever it held before.
     */
    public boolean isEnabled;//默认为false
    /**
     * Loads defaults for every value and radius except isEnabled, so calling it again discards
     * earlier edits. For example, bigEye becomes 20 with radius 38.5, thinFace becomes 40 with
     * radius 6, and features such as chin, canthus and noseHeight become 50.
     */
    public  void init() {
        isOvalEye = true;
        bigEyeRadius = 38.5f;
        bigEye = 20 ;
        cheekBonesRadius = 0;
        cheekBones = 17;
        foreheadRadius = 0;
        forehead = 50;
        shrinkNoseRadius = 0;
        shrinkNose =10;
        mouthRadius = 0;
        mouth = 61;
        smileRadius = 50;
        smile = 0 ;
        chinRadius = 50;
        chin = 50;
        shavedFaceRadius = 5;
        shavedFace = 40;
        thinFaceRadius = 6;
        thinFace =40;
        littleFaceRadius =7;
        littleFace =40;
        canthusRadius = 0;
        canthus = 50;
        canthus2Radius = 0;
        canthus2 =50;
        eysSpanRadius = 0;
        eysSpan = 50;
        mouthHeightRadius = 0;
        mouthHeight = 50;
        noseWingRadius = 0;
        noseWing = 50;
        noseHeightRadius = 0;
        noseHeight = 50;
        philtrum = 0;
    }



    /**
     * Shallow copy through Object.clone. Every field is a primitive, so the copy shares no state
     * with the original.
     */
    @Override
    public Object clone() {
        // This stays null only if super.clone throws, which it does not here because the class
        // implements Cloneable.
        ShapeData stu2 = null;
        try{
            //调用Object的clone()方法，返回的是Object类型
            stu2 = (ShapeData)super.clone();
        }catch(CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return stu2;
    }



    /**
     * Writes the radius for a BeautyPosition shape index 1 to 14, mapping each index to the same
     * feature as setValueByIndex. Skin indices 0, 15 and 16, the -1 marker and any other value
     * fall through with no change. canthus2Radius and smileRadius have no case.
     */
    public void setRadiusByIndex(float rate,int index) {
        switch (index) {
            case EditTypes.BeautyPosition.position_forehead:
                foreheadRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_chin:
                chinRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_eyespan:
                eysSpanRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_canthus:
                canthusRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_bigeye:
                bigEyeRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_mouth:
                mouthRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_mouthhight:
                mouthHeightRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_thinface:
                thinFaceRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_cheekbones:
                cheekBonesRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_nosewing:
                noseWingRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_shrinknose:
                shrinkNoseRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_littleface:
                littleFaceRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_shavedface:
                shavedFaceRadius = rate;
                break;
            case EditTypes.BeautyPosition.position_noseheight:
                noseHeightRadius = rate;
                break;
        }

    }

    /**
     * Writes the strength for a BeautyPosition shape index; position_bigeye (6), for example, sets
     * bigEye. Indices outside 1 to 14 are ignored, so this method cannot reach canthus2, philtrum
     * or smile.
     */
    public void setValueByIndex(float rate,int index) {
        switch (index) {
            case EditTypes.BeautyPosition.position_forehead:
                forehead = rate;
                break;
            case EditTypes.BeautyPosition.position_chin:
                chin = rate;
                break;
            case EditTypes.BeautyPosition.position_eyespan:
                eysSpan = rate;
                break;
            case EditTypes.BeautyPosition.position_canthus:
                canthus = rate;
                break;
            case EditTypes.BeautyPosition.position_bigeye:
                bigEye = rate;
                break;
            case EditTypes.BeautyPosition.position_mouth:
                mouth = rate;
                break;
            case EditTypes.BeautyPosition.position_mouthhight:
                mouthHeight = rate;
                break;
            case EditTypes.BeautyPosition.position_thinface:
                thinFace = rate;
                break;
            case EditTypes.BeautyPosition.position_cheekbones:
                cheekBones = rate;
                break;
            case EditTypes.BeautyPosition.position_nosewing:
                noseWing = rate;
                break;
            case EditTypes.BeautyPosition.position_shrinknose:
                shrinkNose = rate;
                break;
            case EditTypes.BeautyPosition.position_littleface:
                littleFace = rate;
                break;
            case EditTypes.BeautyPosition.position_shavedface:
                shavedFace = rate;
                break;
            case EditTypes.BeautyPosition.position_noseheight:
                noseHeight = rate;
                break;
        }

    }


    /**
     * Writes strength on the AMBeautyPosition scale, whose numbers differ from BeautyPosition.
     * Several features map under another name: aliCanthus (10) sets eysSpan, aliLongFace (3) sets
     * littleFace, aliLowerJaw (4) sets chin, aliThinNose (14) sets shrinkNose, and aliEyeAngle1
     * (9) sets canthus. cheekBones has no case, and unmatched values such as 0, -1 or 5 are
     * ignored. A deprecated constant with a shared value, like I_EYE_SIZE_FACTOR (8), lands on the
     * aliBigEye case.
     */
    public void setAMValueByIndex(float rate, @EditTypes.AMBeautyPosition int index) {
        switch (index) {
            case EditTypes.AMBeautyPosition.position_aliForehead:
                forehead = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliBigEye:
                bigEye = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliCanthus:
                eysSpan = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliThinFace:
                thinFace = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliLongFace:
                littleFace = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliShavedface:
                shavedFace = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliThinNose:
                shrinkNose = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliNosewing:
                noseWing = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliLowerJaw:
                chin = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliNasalHeight:
                noseHeight = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliouthWidth:
                mouth = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliMouthHigh:
                mouthHeight = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliEyeAngle1:
                canthus = rate;
                break;
            case EditTypes.AMBeautyPosition.position_aliEyeAngle2:
                canthus2 = rate;
                break;
            case EditTypes.AMBeautyPosition.position_alipMAX:
                philtrum = rate;
                break;

        }

    }


    /**
     * Reads the strength for a BeautyPosition index with the same mapping as setValueByIndex; an
     * unmatched index leaves rate at 0 and returns 0.0. The result is rounded to one decimal, half
     * up: a thinFace of 40.25 gives 40.3, while 38.5 stays 38.5.
     */
    public float getRateValueByIndex(int index) {
        float rate= 0 ;
        switch (index) {
            case EditTypes.BeautyPosition.position_forehead:
                rate = forehead;
                break;
            case EditTypes.BeautyPosition.position_chin:
                rate = chin;
                break;
            case EditTypes.BeautyPosition.position_eyespan:
                rate = eysSpan;
                break;
            case EditTypes.BeautyPosition.position_canthus:
                rate = canthus;
                break;
            case EditTypes.BeautyPosition.position_bigeye:
                rate = bigEye;
                break;
            case EditTypes.BeautyPosition.position_mouth:
                rate = mouth;
                break;
            case EditTypes.BeautyPosition.position_mouthhight:
                rate = mouthHeight;
                break;
            case EditTypes.BeautyPosition.position_thinface:
                rate = thinFace;
                break;
            case EditTypes.BeautyPosition.position_cheekbones:
                rate = cheekBones;
                break;
            case EditTypes.BeautyPosition.position_nosewing:
                rate = noseWing;
                break;
            case EditTypes.BeautyPosition.position_shrinknose:
                rate = shrinkNose;
                break;
            case EditTypes.BeautyPosition.position_littleface:
                rate = littleFace;
                break;
            case EditTypes.BeautyPosition.position_shavedface:
                rate = shavedFace;
                break;
            case EditTypes.BeautyPosition.position_noseheight:
                rate = noseHeight;
                break;
        }
        // The float widens to double, and BigDecimal keeps its exact binary value. So a float
        // stored slightly above a half step, such as 0.15f, rounds up to 0.2.
        BigDecimal   bd   =   new   BigDecimal(rate);
        bd   =   bd.setScale(1,BigDecimal.ROUND_HALF_UP);
        // floatValue returns the nearest float, so 40.3 comes back as the float closest to it, not
        // an exact decimal.
        return bd.floatValue();

    }

    /**
     * Reads with the same mapping as setAMValueByIndex and is the only getter that reaches
     * canthus2 and philtrum. Unmatched values return 0.0, and rounding works as in
     * getRateValueByIndex.
     */
    public float getAMValueByIndex(@EditTypes.AMBeautyPosition int index) {
        float rate= 0 ;
        switch (index) {
            case EditTypes.AMBeautyPosition.position_aliForehead:
                rate = forehead;
                break;
            case EditTypes.AMBeautyPosition.position_aliBigEye:
                rate = bigEye;
                break;
            case EditTypes.AMBeautyPosition.position_aliCanthus:
                rate = eysSpan;
                break;
            case EditTypes.AMBeautyPosition.position_aliThinFace:
                rate = thinFace;
                break;
            case EditTypes.AMBeautyPosition.position_aliLongFace:
                rate = littleFace;
                break;
            case EditTypes.AMBeautyPosition.position_aliShavedface:
                rate = shavedFace;
                break;
            case EditTypes.AMBeautyPosition.position_aliThinNose:
                rate = shrinkNose;
                break;
            case EditTypes.AMBeautyPosition.position_aliNosewing:
                rate = noseWing;
                break;
            case EditTypes.AMBeautyPosition.position_aliLowerJaw:
                rate = chin;
                break;
            case EditTypes.AMBeautyPosition.position_aliNasalHeight:
                rate = noseHeight;
                break;
            case EditTypes.AMBeautyPosition.position_aliouthWidth:
                rate = mouth;
                break;
            case EditTypes.AMBeautyPosition.position_aliMouthHigh:
                rate = mouthHeight;
                break;
            case EditTypes.AMBeautyPosition.position_aliEyeAngle1:
                rate = canthus;
                break;
            case EditTypes.AMBeautyPosition.position_aliEyeAngle2:
                rate = canthus2;
                break;
            case EditTypes.AMBeautyPosition.position_alipMAX:
                rate = philtrum;
                break;
        }
        BigDecimal   bd   =   new   BigDecimal(rate);
        bd   =   bd.setScale(1,BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();

    }
}
