/*
 * Adds text clips to the editor and keeps their WordClipInfo records in step with it: the editor
 * call runs first, and local data changes only after the editor reports success.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit.word;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.BaseTrackOperator;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.operation.IOperatorProvider;
import com.alibaba.wireless.videoclip.magicwand.business.edit.model.strategy.IStrategy;
import com.alibaba.wireless.videoclip.magicwand.business.marvel.MarvelBox;

public class WordTrackOperator extends BaseTrackOperator<WordTrackInfo, WordClipInfo> {
    /**
     * 3 * 1000 * 1000 = 3,000,000, in the same unit as getCurPlayTimeUs(), which it is passed
     * alongside.
     */
    public static final long WORD_DURATION_US = 3 * 1000 * 1000;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public WordTrackOperator(MarvelBox marvelBox, WordTrackInfo trackInfo, IStrategy strategy, IOperatorProvider provider) {
        super(marvelBox, trackInfo, strategy, provider);
    }

    public String addWord() {
        // The clip starts empty at the current play position; an empty returned id means the
        // editor refused it.
        String clipId = mMarvelBox.meEditor.addTextClip("", "", mProvider.getCurPlayTimeUs(), WORD_DURATION_US);
        if (TextUtils.isEmpty(clipId)) {
            return "";
        }

        WordClipInfo wordClipInfo = new WordClipInfo();
        wordClipInfo.setClipId(clipId);
        handleDuration(wordClipInfo, WORD_DURATION_US);
        // Returns the new clip id, or "" when either the editor or the track data step fails, so
        // callers can check with isEmpty.
        return !addClipData(wordClipInfo) ? "" : clipId;
    }

    public void updateText(WordClipInfo clipInfo, String text) {
        if (!TextUtils.isEmpty(clipInfo.getClipId()) && clipInfo instanceof WordClipInfo) {
            int ret = mMarvelBox.meEditor.setText(clipInfo.getClipId(), text);
            // Name and text are updated together only on success, so the model never shows text
            // the editor did not accept.
            if (isSuccessCode(ret)) {
                clipInfo.setClipName(text);
                clipInfo.setText(text);
            }
        }
    }
}
