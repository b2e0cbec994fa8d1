package com.taobao.mira.core;

import com.taobao.mira.core.model.MediaIO;

/**
 * Receives each result of the engine.
 */
public interface IMiraCallback {

    void onResult(MediaIO mediaIO);

    /**
     * Which result a MediaIO carries.
     */
    enum Type {
        SECURITY_AUDIO,
        SECURITY_VIDEO,
        OPSIN,
        OPSIN_TEXT,
        ITEM_RECOGNIZER
    }
}
