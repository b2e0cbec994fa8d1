package com.taobao.opsin.core.model;

/**
 * A block of PCM audio.
 */
public class AudioData implements IRawData {

    public byte[] data;
    public int audioDataLen;
    public long timestamp;
}
