/*
 * Holds long frame-rate values for download, decode and render, which callers set directly through
 * public fields.
 */
package tv.danmaku.ijk.media.player.misc;

import com.alibaba.wireless.depdog.Dog;

public class VideoFpsInfo {

    public long videoDownloadFps;
    public long videoDecodeFps;
    public long videoRenderFps;

    static {
        Dog.watch(48, "com.taobao.android:taobaoavsdk");
    }
}
