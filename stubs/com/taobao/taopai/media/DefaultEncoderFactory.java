/* Stand-in for the media engine's (taopai) encoder factory: keeps the encoder choice and the x264 options. */
package com.taobao.taopai.media;

public class DefaultEncoderFactory {

    final int videoEncoder;
    final int audioEncoder;
    String x264EncoderOptions;

    public DefaultEncoderFactory(int videoEncoder, int audioEncoder) {
        this.videoEncoder = videoEncoder;
        this.audioEncoder = audioEncoder;
    }

    public void setX264EncoderOptions(String options) {
        this.x264EncoderOptions = options;
    }
}
