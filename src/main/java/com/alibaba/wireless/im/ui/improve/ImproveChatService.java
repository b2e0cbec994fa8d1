package com.alibaba.wireless.im.ui.improve;

import java.util.Map;

/**
 * An on-device check of what the user is about to send (text or picture) and the masking of the
 * ranges it flags. The chat checks text through check(); the text and picture services call the
 * same step process(), so each stands for the other.
 */
public interface ImproveChatService {

    /**
     * The result of one check: the model's tags, or a failure.
     */
    interface Callback {
        void onSuccess(Map<String, Object> value);

        void onFailed();
    }

    /**
     * Sets up the service's engine task; services that set it up when built have nothing to do.
     */
    default void init() {
    }

    default void check(String content, Callback callback) {
        process(content, callback);
    }

    default void process(String content, Callback callback) {
        check(content, callback);
    }

    /**
     * The text with the flagged ranges ("begin:end,...") masked.
     */
    String improve(String content, String badRanges);

    default void destroy() {
    }

    boolean isEnvAvailable();
}
