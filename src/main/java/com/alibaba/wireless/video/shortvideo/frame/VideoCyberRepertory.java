package com.alibaba.wireless.video.shortvideo.frame;

import com.alibaba.wireless.cybertron.datasource.LayoutProtocolRepertory;

/**
 * Where the video frame's cybertron page gets its layout protocol: from the backend.
 */
public class VideoCyberRepertory extends LayoutProtocolRepertory {
}
