package com.alibaba.wireless.videoclip.magicwand.business.base;

/**
 * Invoked from Session.initVideoResolution, and never invoked when reading the metadata throws.
 */
public interface IResolutionInitCallBack {
    /**
     * 视频分辨率初始化完成
     *
     * @param displayWidth  按旋转角度修正后的宽
     * @param displayHeight 按旋转角度修正后的高
     */
    void onVideoResolutionInit(int displayWidth, int displayHeight);
}
