package com.taobao.message.uikit.provider;

import com.taobao.message.uikit.media.audio.ChattingPlayer;
import com.taobao.message.uikit.media.audio.ChattingRecorder;

/**
 * Hands out the recorder and player of voice messages.
 */
public interface AudioMediaProvider {

    ChattingRecorder getChattingRecorder();

    ChattingPlayer getChattingPlayer();

    /**
     * Whether recordings also go through speech recognition.
     */
    boolean isSupportNls();
}
