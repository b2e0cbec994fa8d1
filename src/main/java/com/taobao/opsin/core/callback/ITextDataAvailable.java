/*
 * Hands a text to an OpSinEngine task, with the IOpSinCallback that takes the resulting OpSinIO.
 */
package com.taobao.opsin.core.callback;

import com.taobao.opsin.core.IOpSinCallback;
import com.taobao.opsin.core.OpSinEngine;
import com.taobao.opsin.core.model.TextData;

public interface ITextDataAvailable {

    void onTextAvailable(OpSinEngine.OpSinTask opSinTask, TextData textData, IOpSinCallback opSinCallback);
}
