/*
 * Receives video frames, one method for preview buffers, one for textures.
 */
package com.taobao.opsin.core.callback;

import com.taobao.opsin.core.model.VideoData;

public interface IVideoDataAvailable {

    void onFrameAvailable(VideoData videoData);

    void onTextureAvailable(VideoData videoData);
}
