/*
 * Callbacks through which TaopaiCenter.upload reports progress, completion or failure of a single
 * upload.
 */
package com.alibaba.wireless.videoclip.normalpublish.impl;

import com.taobao.taopai.business.share.model.ShareVideoInfo;

public interface VideoUplpadLister {
    void onProgress(int i);

    void onError();

    void onComplete(ShareVideoInfo videoInfo);

    void onStart();

}
