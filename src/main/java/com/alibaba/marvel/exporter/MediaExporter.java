/*
 * Creates an exporter of the Media type whose settings are all handed to the base Exporter as
 * named parameters. The nested Builder gathers the video and audio configuration, output path,
 * frame rate and scale type. It fills any gaps with defaults, limits the frame rate, and then runs
 * updateParam once, so a built exporter already carries every parameter. updateParam also settles
 * the codec: the requested format is kept only when isVideoEncodeFormatSupported approves it. For
 * H.265 that means the device model must appear in a remotely configured whitelist read by
 * getHevcWhitelistPhoneList; otherwise software H.264 is used.
 */
package com.alibaba.marvel.exporter;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.marvel.Exporter;
import com.alibaba.marvel.java.AudioConfiguration;
import com.alibaba.marvel.java.VideoConfiguration;
import com.alibaba.marvel.java.VideoEncodeFormat;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.orange.OrangeConfig;

import java.util.Map;

@Keep
public class MediaExporter extends Exporter {
    private static final String TAG = "MediaExporter";

    @Keep
    public static class Builder {
        private VideoConfiguration bVideoConfig;
        private AudioConfiguration bAudioConfig;
        private String bOutputPath;
        private int frameRate = 30;
        private int scaleType = 0;

        static {
            Dog.watch(314, "com.alibaba.media:marvel");
        }

        public Builder setVideoConfig(VideoConfiguration config) {
            this.bVideoConfig = config;
            return this;
        }

        public Builder setAudioConfig(AudioConfiguration config) {
            this.bAudioConfig = config;
            return this;
        }

        public Builder setOutputPath(String path) {
            this.bOutputPath = path;
            return this;
        }

        public Builder setFrameRate(int frameRate) {
            this.frameRate = frameRate;
            return this;
        }

        public Builder setScaleType(int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public MediaExporter build() {
            MediaExporter exporter = new MediaExporter();
            // Missing configs are replaced with createDefault values instead of being left null,
            // because updateParam reads their fields directly.
            exporter.videoConfig = bVideoConfig != null ? bVideoConfig : VideoConfiguration.createDefault();
            exporter.audioConfig = bAudioConfig != null ? bAudioConfig : AudioConfiguration.createDefault();
            // A null or empty path falls back to a file in a vivi folder under external storage,
            // named by the current time in milliseconds, such as …/vivi/12345.mp4.
            exporter.outputPath = !TextUtils.isEmpty(bOutputPath) ? bOutputPath :
                    Environment.getExternalStorageDirectory().getAbsolutePath() + "/vivi/" + System.currentTimeMillis() + ".mp4";
            // frame rates outside 10 ~ 60 are passed on as -1
            exporter.frameRate = (frameRate < 10 || frameRate > 60) ? -1 : frameRate;
            exporter.scaleType = scaleType;
            // Runs last because it reads every field set above.
            exporter.updateParam();
            return exporter;
        }
    }

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    private VideoConfiguration videoConfig;
    private AudioConfiguration audioConfig;
    private int frameRate;
    private String outputPath;
    private int scaleType;

    /**
     * Copies each setting into the base class under a string key; those keys are the link to
     * whatever consumes the parameters, so renaming one breaks that link.
     */
    private void updateParam() {
        // general video param
        setParam("VideoWidth", videoConfig.width);
        setParam("VideoHeight", videoConfig.height);

        // video encoder param
        setParam("VideoIfi", videoConfig.ifi);
        setParam("VideoBps", videoConfig.bps);
        setParam("VideoFps", videoConfig.fps);

        // audio encoder param
        setParam("AudioBps", audioConfig.bps);
        setParam("AudioChannel", audioConfig.channel);
        setParam("AudioFrequency", audioConfig.frequency);
        setParam("AudioSource", audioConfig.source);
        setParam("AudioEncoding", audioConfig.encoding);

        // output path
        setParam("outputPath", outputPath);
        setParam("frameRate", frameRate);
        setParam("scaleType", scaleType);

        // encode speed (video & audio)
        setParam("VideoEncodeSpeed", videoConfig.encodeSpeed.getValue());
        setParam("AudioEncodeSpeed", audioConfig.encodeSpeed.getValue());

        // extra meta data
        for (Map.Entry<String, String> entry : videoConfig.extraMetaData.entrySet()) {
            setParam(entry.getKey(), entry.getValue());
        }

        // video encode format(codec Id)
        if (!isVideoEncodeFormatSupported(videoConfig.videoEncodeFormat, videoConfig.softwareCodec)) {
            setParam("VideoEncodeSoftwareCodec", 1L);
            setParam("video_format", VideoEncodeFormat.H264.getValue());
        } else {
            setParam("VideoEncodeSoftwareCodec", videoConfig.softwareCodec ? 1L : 0L);
            setParam("video_format", videoConfig.videoEncodeFormat.getValue());
        }
    }

    /**
     * H.264 is accepted only with the software codec, H.265 only with hardware on a whitelisted
     * model, and any other format is rejected.
     */
    public static boolean isVideoEncodeFormatSupported(VideoEncodeFormat format, boolean softwareCodec) {
        switch (format) {
            case H264:
                return softwareCodec;
            case H265: {
                if (softwareCodec) return false;
                String[] h265Supports = getHevcWhitelistPhoneList();
                if (h265Supports == null)
                    return false;
                // The model is lowercased and compared with equals, so whitelist entries must be
                // lowercase and match exactly; a missing whitelist rejects H.265.
                String currentModel = Build.MODEL.toLowerCase();
                for (String ss : h265Supports) {
                    if (ss.equals(currentModel)) {
                        return true;
                    }
                }
                return false;
            }
            default:
                break;
        }
        return false;
    }

    private static final boolean TEST_LOCAL_PHONE_LIST = false;
    /**
     * Uses the same bracketed, quoted, comma-separated form that getHevcWhitelistPhoneList strips.
     */
    private static final String TEST_WHITELIST_PHONES =
            "[\"pbet00\",\"vivo x21a\",\"pbem00\",\"pcnm00\",\"pcrm00\",\"vivo x9plus\",\"pbbm30\",\"oppo r11s\",\"pckm00\",\"v1838a\",\"vivo nex a\",\"pchm30\",\"v1911a\","
                    + "\"redmi k30\",\"sm-g6200\",\"pbbt30\",\"paam00\",\"redmi k30 5g\",\"oppo r11t\",\"rmx1991\",\"sm-a9100\",\"de106\",\"v1814a\",\"redmi k30 5g speed\","
                    + "\"in2020\",\"mp1718\",\"mix 2s\",\"oppo r11s plust\",\"mi 8\",\"nx563j\",\"m2002j9e\",\"pdpm00\",\"redmi k30 pro\",\"v1941a\",\"mi 5x\",\"vivo nex a\","
                    + "\"vivo z1\",\"vivo x9\",\"oppo r9s\"]";

    /**
     * Reads the hevc_whitelist key in the marvel_android namespace with a null default, then
     * removes quotes and brackets and splits on commas, so ["a","b c"] becomes a and b c. Spaces
     * are kept, so entries separated by ", " keep a leading space and never match. Returns null
     * when the key is absent.
     */
    public static String[] getHevcWhitelistPhoneList() {
        String hevcWhiteList =
                OrangeConfig.getInstance().getConfig("marvel_android", "hevc_whitelist", null);
        if (hevcWhiteList != null) {
            return hevcWhiteList.replaceAll("\"|\\[|]", "").split(",");
        }
        return null;
    }

    /**
     * When an instance is created directly rather than through the Builder, updateParam never runs
     * and none of these parameters are set.
     */
    public MediaExporter() {
        super(Type.Media);
    }
}
