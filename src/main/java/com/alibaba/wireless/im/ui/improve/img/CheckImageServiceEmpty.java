/*
 * A no-op image check that reports itself unavailable and answers each process call at once with a
 * null map, when a callback is given.
 */
package com.alibaba.wireless.im.ui.improve.img;

import com.alibaba.wireless.im.ui.improve.ImproveChatService;

public class CheckImageServiceEmpty implements ImproveChatService {

    @Override
    public void init() {
    }

    @Override
    public void process(String localImageUrl, Callback callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isEnvAvailable() {
        return false;
    }

    @Override
    public String improve(String text, String range) {
        return null;
    }
}
