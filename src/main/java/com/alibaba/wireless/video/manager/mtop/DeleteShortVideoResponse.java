/*
 * Holds the reply to a short-video delete: the inherited response type exposes a nested Data
 * object whose single boolean field carries the outcome.
 */
package com.alibaba.wireless.video.manager.mtop;

import com.alibaba.wireless.depdog.Dog;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class DeleteShortVideoResponse extends BaseOutDo {
    private Data data;

    public static class Data implements IMTOPDataObject {
        public boolean result;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
            Dog.watch(4, "com.taobao.android:mtopsdk_allinone");
        }
    }

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    /**
     * Overrides the superclass accessor with the narrower Data type, so callers read result
     * without a cast; it returns null until setData runs.
     */
    @Override
    public Data getData() {
        return this.data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
