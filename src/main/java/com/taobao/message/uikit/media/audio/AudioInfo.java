package com.taobao.message.uikit.media.audio;

import java.io.File;
import java.util.List;

/**
 * One voice recording: its file, its length in seconds, its encoding, the recognised text and
 * the wave, as the audio message is built from them.
 */
public class AudioInfo {

    public File localFile;

    public int playTime;

    public AudioEncodeType encodeType = AudioEncodeType.AMR;

    public String audioText;

    public List<Integer> soundWave;
}
