// Stand-in for the native audio mixer (TaoAudioWorker): mixes PCM streams in Java; audio clips (files) need the native decoder, so they add silence.
package com.taobao.android.audio;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 16-bit PCM mixer. Streams are pushed in and buffered (up to one second each); get_mixed_data
 * takes the same span from every stream linked to a mixer, scales it by the link's gain and sums
 * it, clipped. Return codes: 0 ok, -1 unknown id or bad argument.
 */
public class TaoAudioWorker {

    private static final class Stream {
        final short[] buffer;
        int length;
        int mixer = -1;
        float gain = 1f;

        Stream(int capacity) {
            buffer = new short[capacity];
        }
    }

    private static final class Clip {
        int mixer = -1;
        boolean playing;
    }

    private final int sampleRate;
    private final int channels;
    private final Map<Integer, Stream> streams = new HashMap<>();
    private final Map<Integer, Clip> clips = new HashMap<>();

    public TaoAudioWorker(int sampleRate, int channels, int framesPerBuffer) {
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public synchronized int add_stream(int id, int samplesPerChannel, int sampleRate, int channels) {
        if (streams.containsKey(id) || sampleRate <= 0 || channels <= 0) {
            return -1;
        }
        streams.put(id, new Stream(sampleRate * channels));
        return 0;
    }

    public synchronized int mixer_link_stream(int id, int mixer, float gain) {
        Stream stream = streams.get(id);
        if (stream == null) {
            return -1;
        }
        stream.mixer = mixer;
        stream.gain = gain;
        return 0;
    }

    /**
     * Free space of the stream's buffer in bytes.
     */
    public synchronized int stream_bufleft(int id) {
        Stream stream = streams.get(id);
        return stream == null ? 0 : (stream.buffer.length - stream.length) * 2;
    }

    /**
     * Drops what the stream has buffered.
     */
    public synchronized int stream_cleardata(int id) {
        Stream stream = streams.get(id);
        if (stream == null) {
            return -1;
        }
        stream.length = 0;
        return 0;
    }

    /**
     * Appends samples (samples per channel, little-endian 16-bit) to the stream; what does not
     * fit is dropped.
     */
    public synchronized int push_stream(int id, byte[] data, int samplesPerChannel) {
        Stream stream = streams.get(id);
        if (stream == null || data == null) {
            return -1;
        }
        int count = Math.min(Math.min(samplesPerChannel * channels, data.length / 2), stream.buffer.length - stream.length);
        for (int i = 0; i < count; i++) {
            stream.buffer[stream.length + i] = (short) ((data[2 * i] & 0xFF) | (data[2 * i + 1] << 8));
        }
        stream.length += count;
        return 0;
    }

    /**
     * Fills out with length bytes of the mix of all linked streams; returns the bytes written.
     */
    public synchronized int get_mixed_data(byte[] out, int length) {
        if (out == null || length < 0 || length > out.length) {
            return -1;
        }
        int samples = length / 2;
        for (int i = 0; i < samples; i++) {
            float sum = 0;
            for (Stream stream : streams.values()) {
                if (stream.mixer >= 0 && i < stream.length) {
                    sum += stream.buffer[i] * stream.gain;
                }
            }
            int v = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, Math.round(sum)));
            out[2 * i] = (byte) v;
            out[2 * i + 1] = (byte) (v >> 8);
        }
        for (Stream stream : streams.values()) {
            if (stream.mixer >= 0) {
                int used = Math.min(samples, stream.length);
                System.arraycopy(stream.buffer, used, stream.buffer, 0, stream.length - used);
                stream.length -= used;
            }
        }
        return samples * 2;
    }

    public synchronized int add_clip(int id, String path) {
        if (clips.containsKey(id) || path == null || !new File(path).isFile()) {
            return -1;
        }
        clips.put(id, new Clip());
        return 0;
    }

    public synchronized int mixer_link_clip(int id, int mixer) {
        Clip clip = clips.get(id);
        if (clip == null) {
            return -1;
        }
        clip.mixer = mixer;
        return 0;
    }

    /**
     * 1 when the clip is not playing, 0 while it plays, -1 for an unknown clip.
     */
    public synchronized int clip_finished(int id) {
        Clip clip = clips.get(id);
        return clip == null ? -1 : (clip.playing ? 0 : 1);
    }

    public synchronized int start_clip(int id) {
        Clip clip = clips.get(id);
        if (clip == null) {
            return -1;
        }
        clip.playing = true;
        return 0;
    }

    public synchronized int stop_clip(int id) {
        Clip clip = clips.get(id);
        if (clip == null) {
            return -1;
        }
        clip.playing = false;
        return 0;
    }

    public synchronized void dispose() {
        streams.clear();
        clips.clear();
    }
}
