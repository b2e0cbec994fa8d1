/*
 * Holds immutable video encoding settings built through a nested builder. The builder starts from
 * the DEFAULT_ constants and H264, and each setter returns it so the calls can be chained. build
 * copies the values into a new VideoConfiguration. The builder also adds extra metadata under
 * short string keys, and it always seeds the MV key with Marvel.getUniqueId().
 */
package com.alibaba.marvel.java;

import androidx.annotation.Keep;

import com.alibaba.marvel.Marvel;
import com.alibaba.wireless.depdog.Dog;

import java.util.HashMap;

/**
 * @Description 视频编码配置参数对象
 */
@Keep
public final class VideoConfiguration {

    /**
     * The default frame is 480 wide by 864 high, which is portrait.
     */
    public static final int DEFAULT_VIDEO_WIDTH = 480;
    public static final int DEFAULT_VIDEO_HEIGHT = 864;
    public static final int DEFAULT_VIDEO_BPS = 3000;
    public static final int DEFAULT_VIDEO_FPS = 24;
    /**
     * This is the default for ifi, which Builder.setIfi overrides.
     */
    public static final int DEFAULT_VIDEO_IFI = 1;
    public static final EncodeSpeed DEFAULT_ENCODE_SPEED = EncodeSpeed.VeryFast;
    public static final boolean DEFAULT_USE_SOFTWARE_CODEC = true;

    public final int width;
    public final int height;
    public final int bps;
    public final int fps;
    public final int ifi;
    public final EncodeSpeed encodeSpeed;
    public final boolean softwareCodec;
    public final VideoEncodeFormat videoEncodeFormat;
    /**
     * The constructor assigns the builder's own map, so every configuration built from one builder
     * shares that map, and a later setExtraMetaData call on the builder shows up in all of them.
     */
    public final HashMap<String, String> extraMetaData;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    /**
     * The fields are copied one by one; only the extraMetaData map is passed by reference.
     */
    private VideoConfiguration(Builder builder) {
        height = builder.height;
        width = builder.width;
        bps = builder.bps;
        fps = builder.fps;
        ifi = builder.ifi;
        encodeSpeed = builder.encodeSpeed;
        softwareCodec = builder.softwareCodec;
        videoEncodeFormat = builder.videoEncodeFormat;
        extraMetaData = builder.extraMetaData;
    }

    /**
     * Gives a 480x864, 3000 bps, 24 fps, ifi 1, VeryFast, software-codec H264 configuration with
     * only the MV metadata entry.
     */
    public static VideoConfiguration createDefault() {
        return new VideoConfiguration.Builder().build();
    }

    @Keep
    public static class Builder {
        private int width = DEFAULT_VIDEO_WIDTH;
        private int height = DEFAULT_VIDEO_HEIGHT;
        private int bps = DEFAULT_VIDEO_BPS;
        private int fps = DEFAULT_VIDEO_FPS;
        private int ifi = DEFAULT_VIDEO_IFI;

        // 编码速度，默认为 veryfast
        private EncodeSpeed encodeSpeed = DEFAULT_ENCODE_SPEED;

        //是否使用软编
        private boolean softwareCodec = DEFAULT_USE_SOFTWARE_CODEC;
        //编码格式
        private VideoEncodeFormat videoEncodeFormat = VideoEncodeFormat.H264;

        /**
         * extraMetaData key
         * VideoConfiguration.EXTRA_METADATA_EFFECTID, VideoConfiguration.EXTRA_METADATA_OS, VideoConfiguration.EXTRA_METADATA_APPVER ...
         */
        private HashMap<String, String> extraMetaData = new HashMap<>();

        static {
            Dog.watch(314, "com.alibaba.media:marvel");
        }

        public Builder() {
            // This runs first, so a caller can still replace the MV value with
            // setExtraMetaData(EXTRA_METADATA_MARVELVER, ...).
            this.extraMetaData.put(EXTRA_METADATA_MARVELVER, Marvel.getUniqueId());//设置 marvel 版本号
        }

        /**
         * No range check is made here; zero or negative sizes pass straight into the
         * configuration.
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setBps(int bps) {
            this.bps = bps;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder setIfi(int ifi) {
            this.ifi = ifi;
            return this;
        }

        public Builder setEncodeSpeed(EncodeSpeed encodeSpeed) {
            this.encodeSpeed = encodeSpeed;
            return this;
        }

        public Builder setUseSoftWareCodec(boolean softWareCodec) {
            this.softwareCodec = softWareCodec;
            return this;
        }

        public Builder setVideoEncodeFormat(VideoEncodeFormat videoEncodeFormat) {
            this.videoEncodeFormat = videoEncodeFormat;
            return this;
        }

        // 设置 metaData, 进行 free writing 信息的记录
        public Builder setExtraMetaData(String key, String value) {
            // The map is a HashMap, so writing the same key twice keeps the last value, and null
            // keys and values are accepted.
            this.extraMetaData.put(key, value);
            return this;
        }

        /**
         * Each call makes a new configuration, but all of them share the builder's metadata map.
         */
        public VideoConfiguration build() {
            return new VideoConfiguration(this);
        }

        @Override
        public String toString(){
            // Leaves out the codec, the format and the metadata; for example, the defaults print
            // as "size:480*864;bps:3000;fps:24;ifi:1;encodeSpeed:" followed by the encodeSpeed's
            // toString and ";".
            String videoSize = "size:" + width + "*" + height;
            String videoBps = "bps:" + bps;
            String videoFps = "fps:" + fps;
            String videoIfi = "ifi:" + ifi;
            String encodeSpeedStr = "encodeSpeed:" + encodeSpeed;
            String summaryStr = videoSize + ";" + videoBps + ";" + videoFps + ";" + videoIfi + ";" + encodeSpeedStr + ";";
            return summaryStr;
        }
    }

    /**
     * ------------------  metaData 扩展字段 ------------------
     */

    public static final String EXTRA_METADATA_PRODUCT = "PD";  //  product
    /**
     * These are short keys for extraMetaData, meant for setExtraMetaData or for reading the built
     * configuration's map.
     */
    public static final String EXTRA_METADATA_OS = "OS"; // os
    public static final String EXTRA_METADATA_ORIGINWIDTH = "OW";
    public static final String EXTRA_METADATA_ORIGINHEIGHT = "OH";
    public static final String EXTRA_METADATA_EFFECTID = "EI";
    public static final String EXTRA_METADATA_STICKERID = "SI"; //贴纸ID
    public static final String EXTRA_METADATA_MUSICID = "MI"; //音乐ID
    public static final String EXTRA_METADATA_TEMPLATEID = "TI"; //模板 ID
    public static final String EXTRA_METADATA_EDITTYPE = "ET"; //剪辑类型
    public static final String EXTRA_METADATA_APPVER = "AV"; // app version
    public static final String EXTRA_METADATA_MARVELVER = "MV"; // Marvel_VER
    public static final String EXTRA_METADATA_VIDEOID = "VI"; //vid
}
