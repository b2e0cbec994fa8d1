package com.taobao.mira.core;

import com.taobao.mira.core.model.TextData;

/**
 * Takes text to check.
 */
public interface ITextAvailable {

    void onTextAvailable(TextData data);
}
