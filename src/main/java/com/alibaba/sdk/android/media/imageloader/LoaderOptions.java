/*
 * Carries per-load settings, here only a caller-supplied tag, from the builder into
 * ImageLoaderTaskImple. The task's getTag returns that tag, so a listener can tell its loads
 * apart.
 */
package com.alibaba.sdk.android.media.imageloader;

import com.alibaba.wireless.depdog.Dog;

/**
 * 加载配置类
 */
public class LoaderOptions {

    final Object mTag;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    private LoaderOptions(Builder builder) {
        this.mTag = builder.mTag;
    }


    /**
     * 创建简易的配置
     * @return 配置
     */
    public static LoaderOptions createSimple(){
        // The tag is null in these default options.
        return new LoaderOptions.Builder().build();
    }

    public static class Builder {

        Object mTag;

        static {
            Dog.watch(118, "com.alibaba.wireless:divine_video");
        }

        public Builder() {
        }

        /**
         * 设置Tag
         * @param tag tag
         * @return Builder
         */
        public Builder tag(Object tag){
            mTag = tag;
            return this;
        }

        public LoaderOptions build() {
            return new LoaderOptions(this);
        }
    }
}
