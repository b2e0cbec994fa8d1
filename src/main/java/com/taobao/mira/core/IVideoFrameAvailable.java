package com.taobao.mira.core;

import com.taobao.mira.core.model.VideoData;

/**
 * Takes the pushed stream's video frames, as preview buffers or as textures.
 */
public interface IVideoFrameAvailable {

    void onFrameAvailable(VideoData data);

    void onTextureAvailable(VideoData data);
}
