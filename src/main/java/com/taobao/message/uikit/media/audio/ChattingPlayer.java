package com.taobao.message.uikit.media.audio;

/**
 * A player of voice messages, as an AudioMediaProvider hands it out.
 */
public interface ChattingPlayer {
}
