package com.taobao.message.uikit.media.audio;

/**
 * The encodings a recorder writes, each with the MIME type the audio message carries.
 */
public enum AudioEncodeType {

    AMR("audio/amr");

    private final String mimeType;

    AudioEncodeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public String getMimeType() {
        return mimeType;
    }
}
