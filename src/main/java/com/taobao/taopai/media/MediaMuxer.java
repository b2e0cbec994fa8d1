/*
 * Wraps a native muxer handle that writes audio and video tracks into a container through an
 * IOContext. The constructor acquires the IOContext and creates the handle. Callers then add
 * tracks with addTrack, call start, feed samples with writeSampleData, and end with stop and
 * close. addTrack reads the mime and codec-specific data (csd-0 to csd-2) from a MediaFormat,
 * joins them into one direct buffer and passes each part's size along. Public operations throw
 * IllegalStateException once nPtr is zero, which close sets; finalize either closes a leaked muxer
 * or reports it through the tracker.
 */
package com.taobao.taopai.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.taobao.taopai.media.ff.AVSupport;
import com.taobao.taopai.media.ff.IOContext;
import com.taobao.taopai.tracking.Tracker;
import com.taobao.tixel.android.media.MediaFormatSupport;
import com.taobao.tixel.api.exception.PlatformIOException;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaMuxer
    implements Closeable
{
    /**
     * Output context for the container; it is acquired in the constructor and closed by close, or
     * right away if native creation fails.
     */
    private final IOContext ioContext;

    private final Tracker tracker;

    /**
     * Flags that the short constructor also passes to the IOContext; finalize tests only the top
     * bit.
     */
    private final int policyBitSet;

    /**
     * Native muxer handle; zero means creation failed or close has already run.
     */
    private long nPtr;

    /**
     * Builds its own IOContext from format and passes format as formatUri, with null formatName
     * and formatMime.
     */
    public MediaMuxer(String format, Tracker tracker, int policyBitSet)
        throws IOException
    {
        this(new IOContext(format, true, tracker, policyBitSet), null, format, null, tracker, policyBitSet);
    }

    public MediaMuxer(IOContext ioContext, String formatName, String formatUri, String formatMime, Tracker tracker, int policyBitSet)
        throws IOException
    {
        this.ioContext = ioContext;
        this.policyBitSet = policyBitSet;

        // acquire(this) supplies the native AVIO pointer; a zero result means the native muxer
        // could not be created.
        this.nPtr = nInitialize(ioContext.acquire(this), formatName, formatUri, formatMime);

        if (0 == nPtr) {
            // The IOContext must be released here, because the object is never returned and close
            // would return early with nPtr zero.
            ioContext.close();

            throw new IOException("unable to create native muxer with AVIOContext: " + formatName + ' ' + formatUri + ' ' + formatMime);
        }

        this.tracker = tracker;
    }

    public void start()
        throws IOException
    {
        if (0 == nPtr) {
            throw new IllegalStateException();
        }

        // Passes the fixed string from getComment to native start; a negative return becomes a
        // PlatformIOException carrying that code.
        int ret = nStart(nPtr, getComment());

        if (ret < 0) {
            throw new PlatformIOException("failed to start: " + ret, ret);
        }
    }

    public void stop()
        throws IOException
    {
        if (0 == nPtr) {
            throw new IllegalStateException();
        }

        int ret = nStop(nPtr);

        if (ret < 0) {
            throw new PlatformIOException("failed to stop: " + ret, ret);
        }
    }

    @Override
    public void close()
    {
        if (0 == nPtr) {
            return;
        }

        // the AVIOContext is closed before the native muxer
        ioContext.close();

        nClose(nPtr);

        // Zeroing the handle makes a second close, including the one from finalize, a no-op, and
        // makes later calls throw IllegalStateException.
        nPtr = 0;
    }

    public int addTrack(MediaFormat mediaFormat)
    {
        jniGuard();

        String mime = mediaFormat.getString(MediaFormat.KEY_MIME);

        // Raw PCM skips all csd handling and takes the uncoded audio path.
        switch (mime) {
        case MediaFormat.MIMETYPE_AUDIO_RAW:
            return addUncodedAudioTrack(mediaFormat);
        }

        // Sizes start at zero so that an absent csd buffer adds nothing to the combined buffer.
        int csd0Size = 0;
        int csd1Size = 0;
        int csd2Size = 0;

        ByteBuffer csd0 = mediaFormat.getByteBuffer("csd-0");
        ByteBuffer csd1 = mediaFormat.getByteBuffer("csd-1");
        ByteBuffer csd2 = mediaFormat.getByteBuffer("csd-2");

        // Sizes are taken before the put calls below, which advance each source buffer's position.
        if (null != csd0) {
            csd0Size = csd0.remaining();
        }
        if (null != csd1) {
            csd1Size = csd1.remaining();
        }
        if (null != csd2) {
            csd2Size = csd2.remaining();
        }

        int type;    // 0: video, 1: audio

        int codecId;

        // AVC needs both csd-0 and csd-1, HEVC and AAC need csd-0, and MPEG audio needs none; any
        // other mime is rejected. Codec ids go to native code unchanged.
        switch (mime) {
        case MediaFormat.MIMETYPE_VIDEO_AVC:
            type = 0;
            codecId = 28;
            if (null == csd0 || null == csd1) {
                throw new IllegalArgumentException("avc: missing csd-0 or csd-1");
            }
            break;

        case MediaFormat.MIMETYPE_VIDEO_HEVC:
            type = 0;
            codecId = 174;
            if (null == csd0) {
                throw new IllegalArgumentException("hevc: missing csd-0");
            }
            break;

        case MediaFormat.MIMETYPE_AUDIO_AAC:
            type = 1;
            codecId = 86018;
            if (null == csd0) {
                throw new IllegalArgumentException("aac: missing csd-0");
            }
            break;

        case MediaFormat.MIMETYPE_AUDIO_MPEG:
            type = 1;
            codecId = 86017;
            break;

        default:
            throw new IllegalArgumentException("unsupported mime: " + mime);

        }

        // For example, a 20-byte csd-0 and an 8-byte csd-1 give a 28-byte buffer, with csd-0 at
        // offset 0 and csd-1 at offset 20. The separate sizes let native code find each part, and
        // direct allocation lets it address the memory.
        ByteBuffer csd = ByteBuffer.allocateDirect(csd0Size + csd1Size + csd2Size);

        if (null != csd0) {
            csd.put(csd0);
        }
        if (null != csd1) {
            csd.put(csd1);
        }
        if (null != csd2) {
            csd.put(csd2);
        }

        int index;

        // Only 0 or 1 can reach here, since the mime switch above sets type in every case that
        // does not throw.
        switch (type) {
        case 0:
            index = addVideoTrack(codecId, mediaFormat, csd, csd0Size, csd1Size, csd2Size);
            break;

        case 1:
            index = addAudioTrack(codecId, mediaFormat, csd, csd0Size, csd1Size, csd2Size);
            break;

        default:
            throw new AssertionError("BUG");
        }

        return index;
    }

    /**
     * The Android PCM encoding is translated by AVSupport into the sample format code the native
     * side expects.
     */
    private int addUncodedAudioTrack(MediaFormat mediaFormat)
    {
        int sampleRate = MediaFormatSupport.getAudioSampleRate(mediaFormat);
        int channelCount = MediaFormatSupport.getAudioChannelCount(mediaFormat);
        int sampleFormat = AVSupport.fromAndroidSampleFormat(MediaFormatSupport.getAudioSampleEncoding(mediaFormat));

        return nAddUncodedAudioTrack(nPtr, sampleRate, channelCount, sampleFormat);
    }

    private int addAudioTrack(int codecId, MediaFormat mediaFormat, ByteBuffer csd, int csd0Size, int csd1Size, int csd2Size)
    {
        int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        return nAddAudioTrack(nPtr, codecId, sampleRate, channelCount, csd, csd0Size, csd1Size, csd2Size);
    }

    private int addVideoTrack(int codecId, MediaFormat mediaFormat, ByteBuffer csd, int csd0Size, int csd1Size, int csd2Size)
    {
        int width  = MediaFormatSupport.getDisplayWidth(mediaFormat);
        int height = MediaFormatSupport.getDisplayHeight(mediaFormat);

        // The display width and height become the track size; only the csd-0 and csd-1 sizes are
        // passed for video.
        int index = nAddVideoTrack(nPtr, codecId, width, height, csd, csd0Size, csd1Size);

        // Rotation and crop are applied only when the track was added. Crop right and bottom are
        // used directly as the display size, and the matrix is set only when both are positive.
        // With the defaults of 0, for example, no matrix is set.
        if (index >= 0) {
            int rotation = MediaFormatSupport.getRotation(mediaFormat, 0);

            int top = MediaFormatSupport.getCropTop(mediaFormat, 0);
            int left = MediaFormatSupport.getCropLeft(mediaFormat, 0);

            int displayWidth = MediaFormatSupport.getCropRight(mediaFormat, 0);
            int displayHeight = MediaFormatSupport.getCropBottom(mediaFormat, 0);

            if (displayWidth > 0 && displayHeight > 0) {
                nSetVideoDisplayMatrix(nPtr, index, left, top,
                    displayWidth, displayHeight, rotation);
            }
        }

        return index;
    }

    public void writeSampleData(int index, ByteBuffer buf, MediaCodec.BufferInfo info)
        throws IOException
    {
        // A key-frame flag gives isSyncFrame 1. The presentation time is passed as both pts and
        // dts, so this overload writes dts equal to pts.
        int isSyncFrame = 0 < (info.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) ? 1 : 0;

        writeSampleData(index, buf, info.offset, info.size, info.presentationTimeUs, info.presentationTimeUs, isSyncFrame);
    }

    /**
     * @param pts the time so-called presentation timestamp
     * @param dts the time so-called decoding timestamp
     */
    public void writeSampleData(int index, ByteBuffer buf, int offset, int size, long pts, long dts, int isSyncFrame)
        throws IOException, IllegalStateException
    {
        if (0 == nPtr) {
            throw new IllegalStateException();
        }

        int result = nWriteSampleData(nPtr, index, buf, offset, size, pts, dts, isSyncFrame);

        // A negative native result is an error code, which is kept in the thrown exception.
        if (result < 0) {
            throw new PlatformIOException("failed to write: " + result, result);
        }
    }

    private void jniGuard()
    {
        if (0 == nPtr) {
            throw new IllegalStateException();
        }
    }

    @Override
    protected void finalize()
    {
        // with the top policy bit set, a leaked muxer is reported instead of closed
        if (0 != (policyBitSet & 0x80000000)) {
            if (0 != nPtr) {
                tracker.sendError(new RuntimeException("LEAK " + this));
            }
        } else {
            // Without the top policy bit, the finalizer releases the IOContext and the native
            // muxer itself.
            close();
        }
    }

    /**
     * Returns a constant metadata string that is passed to nStart; no field affects it.
     */
    private String getComment()
    {
        return "Core(OS=A,KS=Taopai,SV=686a778,HS=1)Extra(PD=tb)";
    }

    /**
     * Returns zero on failure, which the constructor checks.
     */
    private static native long nInitialize(long avio, String formatName, String formatUri, String formatMime);

    private static native void nClose(long muxer);

    // used for raw audio
    private static native int nAddUncodedAudioTrack(long muxer,
        int sampleRate,
        int channelCount,
        int sampleFormat);

    /**
     * csd holds csd-0, csd-1 and csd-2 back to back, and the three sizes mark where each part
     * ends.
     */
    private static native int nAddAudioTrack(long muxer,
        int codecId,
        int sampleRate,
        int channelCount,
        ByteBuffer csd, int csd0Size, int csd1Size, int csd2Size);

    private static native int nAddVideoTrack(long muxer,
        int codecId, int width, int height,
        ByteBuffer csd, int csd0Size, int csd1Size);

    private static native int nSetVideoDisplayMatrix(long muxer, int track, int left, int top, int displayWidth, int displayHeight, int rotation);

    /**
     * Like nWriteSampleData, returns a negative code on failure, which the Java callers turn into
     * PlatformIOException.
     */
    private static native int nStart(long muxer, String comment);

    private static native int nStop(long muxer);

    private static native int nWriteSampleData(long muxer, int index, ByteBuffer buf, int offset, int size, long pts, long dts, int isSyncFrame);
}
