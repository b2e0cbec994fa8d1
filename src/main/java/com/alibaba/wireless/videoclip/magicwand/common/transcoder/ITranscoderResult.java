/*
 * Callbacks through which a transcoder reports, per input path, the output path, a failure message
 * or progress.
 */
package com.alibaba.wireless.videoclip.magicwand.common.transcoder;

public interface ITranscoderResult {
    void onTranscoderResult(String inPath, String outPath);
    void onTranscoderFail(String inPath, String errorMsg);
    void onProgress(float value);

}
