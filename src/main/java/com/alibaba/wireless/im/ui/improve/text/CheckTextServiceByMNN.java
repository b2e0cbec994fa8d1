/*
 * Scores chat text with an on-device model task and masks flagged spans of the text. process sends
 * the text to the task built in init, and OpSinCallbackImpl reports the model's result map back
 * through Handler_. improve takes a range string of "start:end" pairs, such as a model might
 * return, and masks those spans. One shared instance is handed out by getInstance.
 */
package com.alibaba.wireless.im.ui.improve.text;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.im.ui.improve.ImproveChatService;
import com.alibaba.wireless.util.Handler_;
import com.taobao.opsin.core.IOpSinCallback;
import com.taobao.opsin.core.OpSinEngine;
import com.taobao.opsin.core.config.OpSinResult;
import com.taobao.opsin.core.model.OpSinIO;
import com.taobao.opsin.core.model.TextData;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class CheckTextServiceByMNN implements ImproveChatService {
    /**
     * Each span is replaced by end - start asterisks, taken from this string repeated as needed.
     */
    private static final String MASK = "***********************************************";

    /**
     * Appends MASK until there are at least length characters, then trims to that length. For
     * example, mask(3) gives "***".
     */
    private static String mask(int length) {
        StringBuilder sb = new StringBuilder(length + MASK.length());
        while (sb.length() < length) {
            sb.append(MASK);
        }
        return sb.substring(0, length);
    }
    public static final List<String> SENTIMENT_LABELS = Arrays.asList("pos+", "pos", "neutral", "neg", "neg+");
    OpSinEngine.OpSinTask mTask;

    /**
     * The holder class is loaded only on the first getInstance call, so the instance is created
     * lazily, once, with no locking. It still needs init before use.
     */
    static class Holder {
        final static CheckTextServiceByMNN INSTANCE = new CheckTextServiceByMNN();
    }

    public static ImproveChatService getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public void init() {
        OpSinEngine opSinEngine = OpSinEngine.getInstance();
        mTask = opSinEngine.createTask("cbu_inquiry_abuse_detect", true)
                .addProcessor("cbu_inquiry_abuse_detect")
                .setTimeOut(500)
                .start();
    }

    /**
     * mTask is null until init runs. The result arrives later through OpSinCallbackImpl.
     */
    @Override
    public void process(String text, Callback callback) {
        TextData data = new TextData();
        data.text = text;
        mTask.executeTask(data, new OpSinCallbackImpl(callback));
    }

    @Override
    public String improve(String text, String range) {
        // An empty range or the literal "None" means there is nothing to mask.
        if (TextUtils.isEmpty(range) || TextUtils.equals("None", range)) {
            return text;
        }
        // The range is a comma-separated list of "start:end" pairs. For example, text "hello
        // world" with range "0:5" becomes "***** world". A pair whose bounds fall outside 0 ≤
        // start < end ≤ length is skipped.
        String[] kv = range.split(",");
        String masked = text;
        for (String p : kv) {
            String[] bounds = p.split(":");
            if (bounds.length == 2 && TextUtils.isDigitsOnly(bounds[0]) && TextUtils.isDigitsOnly(bounds[1])) {
                int start = Integer.parseInt(bounds[0]);
                int end = Integer.parseInt(bounds[1]);
                // Bounds are checked against the original text. Masking keeps the length
                // unchanged, so they stay valid for the partly masked string, and overlapping
                // spans simply mask again.
                if (start < 0 || start >= end || end > text.length()) {
                    continue;
                }
                // the flagged span is masked at its own position; the length stays the same
                masked = masked.substring(0, start) + mask(end - start) + masked.substring(end);
            }
        }
        return masked;
    }

    @Override
    public void destroy() {
        if (mTask != null) {
            mTask.destroy();
        }
    }

    @Override
    public boolean isEnvAvailable() {
        return true;
    }

    public static class OpSinCallbackImpl implements IOpSinCallback {
        private final Callback callback;

        public OpSinCallbackImpl(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(final OpSinIO opSinIO) {
            // The result is handed to Handler_ before the caller's callback is touched.
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    OpSinResult result = opSinIO.opSinResult;
                    if (!TextUtils.isEmpty(opSinIO.msg)) {
                        Log.d("CheckTextServiceByMNN", "errorMsg = " + opSinIO.msg);
                    }
                    Log.d("CheckTextServiceByMNN", JSON.toJSONString(result));
                    // Only a non-null result map counts as success. It is passed on as is, and any
                    // other outcome goes to onFailed.
                    if (result != null && result.result != null) {
                        callback.onSuccess(result.result);
                    } else {
                        callback.onFailed();
                    }
                }
            });
        }
    }
}
