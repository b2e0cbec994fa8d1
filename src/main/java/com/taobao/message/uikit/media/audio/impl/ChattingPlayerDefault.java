package com.taobao.message.uikit.media.audio.impl;

import com.taobao.message.uikit.media.audio.ChattingPlayer;

/**
 * The default voice message player.
 */
public class ChattingPlayerDefault implements ChattingPlayer {
}
