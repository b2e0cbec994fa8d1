package com.taobao.opsin.core;

import com.taobao.opsin.core.model.OpSinIO;

/**
 * Receives the result of a task's execution.
 */
public interface IOpSinCallback {

    void onResult(OpSinIO opSinIO);

    enum Type {
        OPSIN_TEXT
    }
}
