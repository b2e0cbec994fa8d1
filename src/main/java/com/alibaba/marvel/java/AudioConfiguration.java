/*
 * Holds one set of audio settings that cannot change after construction, created through a nested
 * Builder that starts from the class defaults (44100, stereo, AAC, 64000 bps). The constructor
 * copies each builder field and also caches the integer codes of the two enums in encoding and
 * channel. equals and hashCode compare those codes instead of the enum objects. Two factory
 * methods return the all-default configuration and an 8000 Hz mono variant.
 */
package com.alibaba.marvel.java;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

@Keep
public final class AudioConfiguration {
    public static final int DEFAULT_AUDIO_FREQUENCY = 44100;
    public static final ChannelType DEFAULT_AUDIO_CHANNEL = ChannelType.CHANNEL_IN_STEREO;
    public static final EncodingType DEFAULT_AUDIO_ENCODING = EncodingType.ENCODING_AAC;
    public static final int DEFAULT_AUDIO_SOURCE = 1;
    public static final int DEFAULT_AUDIO_BPS = 64000;
    public static final EncodeSpeed DEFAULT_ENCODE_SPEED = EncodeSpeed.VeryFast;

    public final int frequency;
    public final int source;
    public final int bps;
    public final EncodingType encodingType;
    public final ChannelType channelType;
    public final EncodeSpeed encodeSpeed;

    /**
     * Each of these repeats the enum's value() code, set once in the constructor; for example,
     * ENCODING_AAC gives 2 and CHANNEL_IN_STEREO gives 2.
     */
    public final int encoding;
    public final int channel;

    /**
     * Copies the builder's values at build time, so later setter calls on the same Builder don't
     * affect this instance. If the encoding type or channel was set to null, value() throws
     * NullPointerException here.
     */
    private AudioConfiguration(Builder builder) {
        frequency = builder.frequency;
        source = builder.source;
        bps = builder.bps;
        encodingType = builder.encodingType;
        channelType = builder.channel;
        encoding = encodingType.value();
        channel = channelType.value();
        encodeSpeed = builder.encodeSpeed;
    }

    public static AudioConfiguration createDefault() {
        return new Builder().build();
    }

    public static AudioConfiguration createAllSupport() {
        // Only frequency (8000) and channel (mono) are overridden; AAC, 64000 bps, source 1 and
        // VeryFast come from the Builder defaults.
        return new Builder().setFrequency(8000).setChannel(ChannelType.CHANNEL_IN_MONO).build();
    }

    @Keep
    public enum ChannelType {
        /**
         * The int given to each constant is what value() returns and what the configuration caches
         * in channel.
         */
        CHANNEL_IN_MONO(1), // monophone
        CHANNEL_IN_STEREO(2); // stereo
        int type;

        ChannelType(int type) {
            this.type = type;
        }

        public int value() {
            return type;
        }
    }

    @Keep
    public enum EncodingType {
        /**
         * The code given here is returned by value() and cached in the configuration's encoding
         * field, which equals compares.
         */
        ENCODING_PCM_16BIT(1), // 16 bit
        ENCODING_AAC(2), // AAC
        ENCODING_MP3(3); // MP3
        int type;

        EncodingType(int type) {
            this.type = type;
        }

        public int value() {
            return type;
        }
    }

    /**
     * encodeSpeed is not compared, so configurations that differ only in speed are equal. hashCode
     * uses the same fields as equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // instanceof is also false for null, so the null check above only returns earlier.
        if (!(o instanceof AudioConfiguration)) {
            return false;
        }
        AudioConfiguration other = (AudioConfiguration) o;

        // Compares the cached int codes rather than the enum fields; each constant has a distinct
        // code, so the result is the same.
        return other.frequency == frequency && other.encoding == encoding && other.channel == channel
            && other.bps == bps && other.source == source;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields with multiplier 31; with the defaults the running value
        // exceeds the int range by the last step and wraps silently.
        int result = frequency;
        result = 31 * result + encoding;
        result = 31 * result + channel;
        result = 31 * result + bps;
        result = 31 * result + source;
        return result;
    }

    @Keep
    public static class Builder {
        /**
         * Each field starts at the matching DEFAULT_ constant, so a build() with no setters equals
         * createDefault().
         */
        private int frequency = DEFAULT_AUDIO_FREQUENCY;
        private EncodingType encodingType = DEFAULT_AUDIO_ENCODING;
        private ChannelType channel = DEFAULT_AUDIO_CHANNEL;
        private int source = DEFAULT_AUDIO_SOURCE;
        private int bps = DEFAULT_AUDIO_BPS;
        private EncodeSpeed encodeSpeed = DEFAULT_ENCODE_SPEED;

        static {
            Dog.watch(314, "com.alibaba.media:marvel");
        }

        /**
         * The setters return this for chaining and check nothing, so any int or enum value,
         * including null, is accepted.
         */
        public Builder setFrequency(int frequency) {
            this.frequency = frequency;
            return this;
        }

        public Builder setEncoding(EncodingType encodingType) {
            this.encodingType = encodingType;
            return this;
        }

        public Builder setChannel(ChannelType channel) {
            this.channel = channel;
            return this;
        }

        public Builder setSource(int source) {
            this.source = source;
            return this;
        }

        public Builder setBps(int bps) {
            this.bps = bps;
            return this;
        }

        public Builder setEncodeSpeed(EncodeSpeed encodeSpeed) {
            this.encodeSpeed = encodeSpeed;
            return this;
        }

        public AudioConfiguration build() {
            return new AudioConfiguration(this);
        }
    }

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }
}
