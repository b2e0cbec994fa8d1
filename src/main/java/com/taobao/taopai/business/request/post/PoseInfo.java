/*
 * Bundles a pose template for matching. It holds the template id, a TemplateRes with two int
 * resource values for the overlay and cover images, and a ModelInfo. All of it is set once in the
 * constructor. The fields are protected or package-private and no accessors exist in this class.
 */
package com.taobao.taopai.business.request.post;

import com.alibaba.wireless.depdog.Dog;

public class PoseInfo {
    protected String mTemplateId;
    protected ModelInfo mModelInfo;
    protected TemplateRes mTemplateRes;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public PoseInfo(String templateId,  int overlayImg, int coverImg, int matchTemplateId) {
        this.mTemplateId = templateId;
        this.mTemplateRes =  new TemplateRes(overlayImg, coverImg);
        // The engine "aliNN" and algorithm "pose" are fixed for every pose; only the match
        // template id varies, and the model file name is empty.
        this.mModelInfo = new ModelInfo("aliNN", "pose", matchTemplateId, "");
    }

    /**
     *  模板素材资源
     */
    static class TemplateRes {
        int mOverlayImg;
        int mCoverImg;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        /**
         * Stores both int values unchanged; no check is made that they refer to existing
         * resources.
         */
        public TemplateRes(int overlayImg, int coverImg) {
            this.mOverlayImg = overlayImg;
            this.mCoverImg = coverImg;
        }
    }

    /**
     * 算法信息
     */
    static class ModelInfo {
        String mEngine;
        String mAlgorithmType;
        int mMatchTemplateId;
        String mModelFile;

        static {
            Dog.watch(266, "com.taobao.android:taopai_lab");
        }

        /**
         * Plain holder for the engine, the algorithm type, the template id to match and the model
         * file name.
         */
        public ModelInfo(String engine, String algorithmType, int matchTemplateId, String fileName) {
            this.mEngine = engine;
            this.mAlgorithmType = algorithmType;
            this.mMatchTemplateId = matchTemplateId;
            this.mModelFile = fileName;
        }
    }

}
