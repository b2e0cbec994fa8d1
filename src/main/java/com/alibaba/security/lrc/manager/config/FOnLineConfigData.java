/*
 * Nested configuration holder: FOnLineConfigData groups a threshold block and a model block, each
 * its own Serializable static class with public fields and plain accessors. Nothing is validated
 * or defaulted, so unset floats read as 0 and unset arrays or strings read as null.
 */
package com.alibaba.security.lrc.manager.config;

import com.alibaba.wireless.depdog.Dog;

import java.io.Serializable;

/**
 * 前端模型阈值配置
 */
public class FOnLineConfigData implements Serializable {
    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    /**
     * 模型阈值
     */
    public FOnLineConfigAlgoThresholdModel algoThreshold;

    /**
     * 在线模型
     */
    public FOnLineConfigModel model;

    public FOnLineConfigAlgoThresholdModel getAlgoThreshold() {
        return algoThreshold;
    }

    public FOnLineConfigModel getModel() {
        return model;
    }

    public void setAlgoThreshold(FOnLineConfigAlgoThresholdModel algoThreshold) {
        this.algoThreshold = algoThreshold;
    }

    public void setModel(FOnLineConfigModel model) {
        this.model = model;
    }

    /**
     * Holds three thresholds; fPoseRange is an array whose length this class does not fix.
     */
    public static class FOnLineConfigAlgoThresholdModel implements Serializable {
        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        /**
         * Floats read 0.0 when never set, which cannot be told apart from an explicit zero.
         */
        public float fComparisonThreshold;
        public float fQuality;
        /**
         * The setter stores the caller's array reference as is, so later changes to that array
         * show through getfPoseRange.
         */
        public float[] fPoseRange;

        public float getfComparisonThreshold() {
            return fComparisonThreshold;
        }

        public float[] getfPoseRange() {
            return fPoseRange;
        }

        public float getfQuality() {
            return fQuality;
        }

        public void setfComparisonThreshold(float fComparisonThreshold) {
            this.fComparisonThreshold = fComparisonThreshold;
        }

        public void setfPoseRange(float[] fPoseRange) {
            this.fPoseRange = fPoseRange;
        }

        public void setfQuality(float fQuality) {
            this.fQuality = fQuality;
        }
    }

    /**
     * Holds string pairs: amu and smu each have a companion field suffixed Md5, and each of the
     * four is set on its own. Nothing here checks that a pair stays in step.
     */
    public static class FOnLineConfigModel implements Serializable {
        static {
            Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
        }

        public String amu;
        public String amuMd5;
        public String smu;
        public String smuMd5;

        public String getAmu() {
            return amu;
        }

        public String getAmuMd5() {
            return amuMd5;
        }

        public String getSmu() {
            return smu;
        }

        public String getSmuMd5() {
            return smuMd5;
        }

        public void setAmu(String amu) {
            this.amu = amu;
        }

        public void setAmuMd5(String amuMd5) {
            this.amuMd5 = amuMd5;
        }

        public void setSmu(String smu) {
            this.smu = smu;
        }

        public void setSmuMd5(String smuMd5) {
            this.smuMd5 = smuMd5;
        }
    }


}
