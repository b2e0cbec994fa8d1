package com.taobao.mira.core.processor;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.IMiraCallback;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerForNative;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerResult;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mira.core.utils.ModelUtils;

/**
 * Recognises the room's items in video frames with the "smartPoint" model; the best match of a
 * frame becomes its result. Frames pass through unchanged while the model is not loaded.
 */
public class ItemRecognizerProcessor extends Processor {

    private boolean mInit;
    private volatile boolean mRunning;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public ItemRecognizerProcessor(MiraContext miraContext) {
        super(miraContext);
        String modelPath = ModelUtils.getModelPath("smartPoint");
        mInit = modelPath != null && ItemRecognizerForNative.create(modelPath) == 0;
    }

    @Override
    protected MediaIO processInner(MediaIO mediaIO) {
        mRunning = false;
        if (!mInit || mediaIO.videoData == null || mediaIO.videoData.nv21ImageBuffer == null) {
            return mediaIO;
        }
        mRunning = true;
        ItemRecognizerResult[] results = ItemRecognizerForNative.run(mediaIO.videoData.nv21ImageBuffer.array(),
                mediaIO.videoData.previewImgW, mediaIO.videoData.previewImgH, 0);
        ItemRecognizerResult best = null;
        if (results != null) {
            for (ItemRecognizerResult result : results) {
                if (result != null && (best == null || result.score > best.score)) {
                    best = result;
                }
            }
        }
        if (best != null) {
            mediaIO.type = IMiraCallback.Type.ITEM_RECOGNIZER;
            mediaIO.itemRecognizerResult = best;
        }
        mRunning = false;
        return mediaIO;
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    @Override
    public void destroy() {
        if (mInit) {
            ItemRecognizerForNative.reset();
            mInit = false;
        }
    }

    /**
     * A recognized frame saved for upload: the picture with the recognition drawn on it and the
     * original picture (local file paths).
     */
    public static class CombinationImage {
        public String mCombinationImgPath;
        public String mOrangeImgPath;
    }
}
