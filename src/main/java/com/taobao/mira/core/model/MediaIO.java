package com.taobao.mira.core.model;

import com.taobao.mira.core.IMiraCallback;
import com.taobao.mira.core.algorithm.asr.NLSResult;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerResult;
import com.taobao.mira.core.algorithm.opsin.OpSinResult;

/**
 * What flows through the processing chain: the input data (audio, video or text) and the results
 * the processors add; type says which result it carries.
 */
public class MediaIO {

    public IMiraCallback.Type type;

    public AudioData audioData;
    public VideoData videoData;
    public TextData textData;

    public NLSResult nlsResult;
    public OpSinResult opSinResult;
    public ItemRecognizerResult itemRecognizerResult;
    public Object secModelResult;
}
