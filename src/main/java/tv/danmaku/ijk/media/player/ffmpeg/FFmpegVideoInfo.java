/*
 * Mutable holder of video stream properties in public fields. It has no constructor or methods, so
 * callers set every field directly, and each field defaults to zero.
 */
package tv.danmaku.ijk.media.player.ffmpeg;

import com.alibaba.wireless.depdog.Dog;

public class FFmpegVideoInfo {
    public int duration;         // 视频时长
    public int rotation;         // 旋转角度
    public int width;            // 视频宽度
    public int height;           // 视频高度
    public int videoPixFmt;      // 视频像素
    public int audioEncodeId;    // 音频编码ID
    public int videoEncodeId;    // 视频编码ID
    public int audioBitrate;     // 音频码率
    public int videoBitrate;     // 视频码率
    public float fps;            // 视频帧率
    public int H264;
    public int AAC;
    public int succeed;

    static {
        // Runs once, when the class is first initialized.
        Dog.watch(48, "com.taobao.android:taobaoavsdk");
    }
}
