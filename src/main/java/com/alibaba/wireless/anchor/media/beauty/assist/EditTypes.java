/*
 * Two source-retained annotation types whose int constants number the beauty and face-shape
 * settings; after compilation only the plain integers remain. BeautyPosition gives three skin
 * effects (0, 15, 16) and fourteen shape items (1 to 14). AMBeautyPosition numbers shape items on
 * a separate scale that has gaps. The same feature carries different numbers in the two sets:
 * forehead, for example, is 4 in one and 6 in the other. ShapeData therefore keeps separate
 * setters and getters for each set, and an index must go to the method for its own set.
 */
package com.alibaba.wireless.anchor.media.beauty.assist;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EditTypes {

    /**
     * BeautyData uses this set for skin values. ShapeData uses it in setValueByIndex,
     * setRadiusByIndex and getRateValueByIndex.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BeautyPosition {
        /**
         * 磨皮光滑
         */
        int position_facial_cleaning = 0;
        /**
         * 牙齿美白
         */
        int position_whitenteeth = 16;

        /**
         * 气色红润
         */
        int position_healthy_complexion = 15;
        /**
         * 整形的开始标识
         */
        int position_facebeauty_back = -1;
        /**
         * 瘦脸
         */
        int position_thinface = 1;
        /**
         * 小脸
         */
        int position_littleface = 2;
        /**
         * 削脸
         */
        int position_shavedface = 3;
        /**
         * 高额头
         */
        int position_forehead = 4;
        /**
         * 瘦颧骨
         */
        int position_cheekbones = 5;
        /**
         * 大眼
         */
        int position_bigeye = 6;
        /**
         * 眼角 方向
         */
        int position_canthus = 7;
        /**
         * 眼间距
         */
        int position_eyespan = 8;
        /**
         * 缩鼻翼
         */
        int position_shrinknose = 9;
        /**
         * 鼻翼大小
         */
        int position_nosewing = 10;
        /**
         * 鼻高度
         */
        int position_noseheight = 11;
        /**
         * 下巴长度
         */
        int position_chin = 12;
        /**
         * 嘴巴大小
         */
        int position_mouth = 13;
        /**
         * 嘴高度
         */
        int position_mouthhight = 14;
    }

    /**
     * Only setAMValueByIndex and getAMValueByIndex in ShapeData switch on these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AMBeautyPosition {

        int position_alifacial_cleaning = 0;   // 磨皮

        int position_aliShavedface = 1;        // 削脸

        int position_aliThinFace = 2;            // 瘦脸

        int position_aliLongFace = 3;            // 长脸

        int position_aliLowerJaw = 4;            // 下颚

        /**
         * Like position_facebeauty_back, this -1 marker has no case in any shown switch, so
         * passing it changes nothing, and the getters return 0.0 for it.
         */
        int position_alifacebeauty_back = -1;   // 整形的开始标识


        int position_aliForehead = 6;            //额头


        int position_aliBigEye = 8;              //大眼


        int position_aliCanthus = 10;            //眼间距

        int position_aliEyeAngle1 = 9;            //眼角位置

        int position_aliThinNose = 14;           //瘦鼻翼

        int position_aliNosewing = 15;           //鼻翼大小

        int position_aliNasalHeight = 16;        //鼻子高低

        int position_aliEyeAngle2 = 12;           //眼角位置角度2


        int position_aliouthWidth = 18;            //口大小

        int position_aliMouthHigh = 20;            //嘴高低

        /**
         * This is the highest value in the set; ShapeData maps it to the philtrum field.
         */
        int position_alipMAX = 21;

        /**
         * The deprecated constants reuse live values (1, 2, 3, 4, 8, 18), so a switch treats
         * I_EYE_SIZE_FACTOR exactly like position_aliBigEye.
         */
        @Deprecated
        int I_CHEEK_WIDTH_FACTOR = 1; // 脸颊宽
        @Deprecated
        int I_JAW_WIDTH_FACTOR = 2; // 下颌角宽
        @Deprecated
        int I_FACE_HEIGHT_FACTOR = 3; // 脸型长度
        @Deprecated
        int I_CHIN_HEIGHT_FACTOR = 4; // 下巴长度
        // Eyes
        @Deprecated
        int I_EYE_SIZE_FACTOR = 8; // 眼睛大小
        //mouth
        @Deprecated
        int I_MOUTH_WIDTH_FACTOR = 18; // 嘴巴大小
    }
}
