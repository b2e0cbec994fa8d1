package com.taobao.mira.core.processor;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.context.MiraContext;
import com.taobao.mira.core.model.MediaIO;

/**
 * Speech recognition of the stream's audio. No recogniser runs on this device, so audio passes
 * through without a speech result.
 */
public class ASRProcessor extends Processor {

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public ASRProcessor(MiraContext miraContext) {
        super(miraContext);
    }

    @Override
    protected MediaIO processInner(MediaIO mediaIO) {
        return mediaIO;
    }

    @Override
    public boolean isRunning() {
        return false;
    }
}
