/*
 * Collects extra data as JSON text and writes it to extra.json in the draft directory when run.
 * Both extra methods append to the same buffer, so one call per action keeps the file a single
 * JSON value. It runs after the core action (priority 1).
 */
package com.alibaba.wireless.videoclip.magicwand.business.draft;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.io.FileUtil;

import io.reactivex.annotations.NonNull;

import java.util.Map;

/**
 * <pre>
 *     desc  : 草稿补充信息
 * </pre>
 */
public class ExtraDraftAction extends DraftAction {

    private StringBuffer mSbExtraJson = new StringBuffer();

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public ExtraDraftAction(String draftId) {
        super(draftId);
    }

    public ExtraDraftAction extra(String extraJson) {
        mSbExtraJson.append(extraJson);
        return this;
    }

    /**
     * example:
     * Map<String, String> map = new HashMap<>();
     * map.put(DraftConstant.KEY_EDITOR_SPEECH_SENTENCES, "1");
     *
     * @param extraMap key-value格式map
     */
    public ExtraDraftAction extra(@NonNull Map<String, String> extraMap) {
        mSbExtraJson.append("{");
        boolean isFirst = true;
        for (Map.Entry<String, String> entry : extraMap.entrySet()) {
            if (!isFirst) {
                mSbExtraJson.append(",");
            }
            isFirst = false;
            // Keys are quoted but values are inserted as given, so each value must already be JSON
            // text. For example, editor_speech_sentences mapped to "1" gives
            // {"editor_speech_sentences":1}, a string value needs its own quotes, and an empty map
            // gives {}.
            mSbExtraJson.append("\"" + entry.getKey() + "\":" + entry.getValue());
        }
        mSbExtraJson.append("}");
        return this;
    }

    @Override
    public boolean doAction() {
        // With nothing appended, no file is written and any existing extra.json stays as it is,
        // yet the action counts as successful.
        if (mSbExtraJson.length() > 0) {
            return FileUtil.saveToFile(getAbsolutePath(), mSbExtraJson.toString());
        }
        return true;
    }

    @Override
    protected String configFileName() {
        return "extra.json";
    }

    @Override
    public int priority() {
        return 1;
    }
}
