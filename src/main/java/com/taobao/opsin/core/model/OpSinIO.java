package com.taobao.opsin.core.model;

import com.taobao.opsin.core.IOpSinCallback;
import com.taobao.opsin.core.config.OpSinResult;

/**
 * What flows through a task's processors: the input, the result the processors add, and a
 * message on the processing state ("" done, "notInit", "inputNone", "timeOut").
 */
public class OpSinIO {

    public IOpSinCallback.Type type;
    public TextData textData;
    public VideoData videoData;
    public OpSinResult opSinResult;
    public String msg;
}
