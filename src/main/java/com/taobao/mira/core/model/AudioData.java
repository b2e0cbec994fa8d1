package com.taobao.mira.core.model;

import java.io.Serializable;

/**
 * A block of PCM audio of the stream: its bytes, format and the server time it was taken.
 */
public class AudioData implements Serializable {

    public byte[] data;
    public int audioDataLen;
    public int sampleRate;
    public int channelCount;
    public long timestamp;
}
