package com.alibaba.wireless.videoclip.magicwand.common.transcoder;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.taopai.media.MediaFormatSupport;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Copies audio samples from a media file into a raw AAC file, writing a 7-byte ADTS header before
 * each sample. Work runs on a Task, and results are posted through ThreadManager.
 */
public class AudioExtractor {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private static final int ADTS_LENGTH       = 7;     // ADTS的头部大小，不校验的话是7
    /**
     * Stays 13 when the track's sample rate is missing or not in SAMPLE_RATE_ARRAY. Otherwise it
     * holds the matched position, 0 to 12. The value is kept across runs.
     */
    private int              mSampleRateIndex  = 13;
    private static final int PROFILE           = 2;      // AAC LC
    /**
     * Positions follow the ADTS sampling frequency index, e.g. 48000 is 3 and 44100 is 4.
     */
    private static final int[]SAMPLE_RATE_ARRAY           = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};
    private int              mChannelCount     = 0;
    private volatile boolean mIsCancel;
    /**
     * Reused across samples and reallocated only when a larger sample arrives. Bytes 0 to 6 are
     * kept for the header.
     */
    private byte[]mSampleByte;


    public void startExtractAudio(final String inFilePath,final String outFilePath,final ITranscoderResult transcoderResult){
        // Reset so that a cancel from an earlier run does not stop this one.
        mIsCancel = false;
        Task.build(()->{
            try {
                doExtraAudio(inFilePath,outFilePath,transcoderResult);
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException is reported through notifyFail with its message, so no result is
                // also delivered.
                notifyFail(transcoderResult,inFilePath,e.getMessage());
            }
        }).start();
    }

    public void cancelExtract(){
        mIsCancel = true;
    }


    /**
     * 抽取媒体文件（视频或者音频文件），采取添加ADTS头的方式将aac数据存放到acc文件里面
     *
     * @param inFilePath
     * @param outFilePath
     * @throws IOException
     */
    private void doExtraAudio(String inFilePath, String outFilePath,ITranscoderResult transcoderResult) throws IOException {
        File inFile = new File(inFilePath);
        File outFile = new File(outFilePath);
        // A missing input throws here and ends up in notifyFail.
        if (!inFile.exists()) {
            throw new FileNotFoundException(inFilePath + "not found");
        }
        if (outFile.exists()) {
            // The output is opened in append mode below, so an old file would otherwise be
            // extended.
            outFile.delete();
        }

        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(inFilePath);

            // 选择音轨
            int trackCount = mediaExtractor.getTrackCount();
            // 仅支持轨道音频分离，不支持视频帧分离
            String mime;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                mime = trackFormat.getString(MediaFormat.KEY_MIME);
                // Only tracks whose MIME type starts with "audio" are written, all into the same
                // output file.
                if (mime.startsWith("audio")) {
                    updateSampleRateIndex(trackFormat);
                    mediaExtractor.selectTrack(i);
                    Buffer buffer = ByteBuffer.allocate(1024 * 30);
                    FileOutputStream fileOutputStream = new FileOutputStream(outFile, true);
                    try {
                        // 循环读数据
                        while (true) {
                            // Checked between samples. On cancel the partial file is flushed,
                            // closed and still reported through notifyComplete.
                            if(mIsCancel){
                                break;
                            }
                            int readSampleCount = mediaExtractor.readSampleData((ByteBuffer) buffer, 0);
                            // A negative count means the track has no more samples.
                            if (readSampleCount < 0) {
                                break;
                            }
                            // 保存音频信息，每帧前面留出ADTS头的位置
                            mSampleByte = mSampleByte == null || mSampleByte.length < readSampleCount + ADTS_LENGTH ? new byte[readSampleCount + ADTS_LENGTH] : mSampleByte;
                            ((ByteBuffer) buffer).get(mSampleByte, ADTS_LENGTH, readSampleCount);
                            // The 7 header bytes count toward the frame length, e.g. a 300-byte
                            // sample gives 307.
                            readSampleCount = addADTS(readSampleCount + ADTS_LENGTH);
                            fileOutputStream.write(mSampleByte, 0, readSampleCount);
                            // Resets the position advanced by get, so the next sample is read from
                            // index 0.
                            buffer.clear();
                            // 下一帧
                            mediaExtractor.advance();
                        }
                        fileOutputStream.flush();
                    } finally {
                        fileOutputStream.close();
                    }
                }
            }
        } finally {
            mediaExtractor.release();
        }
        notifyComplete(transcoderResult,inFilePath,outFilePath);
    }

    /**
     * 根据采样率来选
     * @param mediaFormat
     */
    private void updateSampleRateIndex(MediaFormat mediaFormat) {
        int sampleRate = MediaFormatSupport.getAudioSampleRate(mediaFormat);
        // A rate of 0 or less, or one not in the table, leaves the previous index unchanged.
        if(sampleRate > 0){
            for (int i = 0; i < SAMPLE_RATE_ARRAY.length; i++) {
                if (sampleRate == SAMPLE_RATE_ARRAY[i]) {
                    mSampleRateIndex = i;
                    break;
                }
            }
        }
        // Used without a range check as the 3-bit channel configuration in the header.
        mChannelCount = MediaFormatSupport.getAudioChannelCount(mediaFormat);
 
    }

    /**
     * 给每一帧添加ADTS头；readSampleCount：包含ADTS头的帧长度
     */
    private int addADTS(int readSampleCount) {
        // ADTS Header
        /**
         * A	12	All bits must be 1
         * B	1	MPEG Version: 0 for MPEG - 4, 1 for MPEG - 2
         * C	2	Layer: Always 0
         * D	1	protection absent, Warning, set to 1 if there is no CRC and 0 if there is CRC
         * E	2	profile, the MPEG - 4 Audio Object Type minus 1
         * F	4	MPEG - 4 Sampling Frequency Index(15 is forbidden)
         * G	1	private bit, guaranteed never to be used by MPEG, set to 0 when encoding, ignore when decoding
         * H	3	MPEG - 4 Channel Configuration(in the case of 0, the channel configuration is sent via an inband PCE)
         * I	1	originality, set to 0 when encoding, ignore when decoding
         * J	1	home, set to 0 when encoding, ignore when decoding
         *
         * 	K	1	copyrighted id bit, the next bit of a centrally registered copyright identifier, set to 0 when encoding, ignore when decoding
         * L	1	copyright id start, signals that this frame's copyright id bit is the first bit of the copyright id, set to 0 when encoding, ignore when decoding
         * M	13	frame length, this value must include 7 or 9 bytes of header length, include adts headr byte number + audio Frame byte number
         * O	11	Buffer fullness
         * P	2	Number of AAC frames(RDBs) in ADTS frame - 1, a value of 0 means 1 frame.
         *
         */

        int profile = PROFILE;

        // Fills bytes 0 to 6 of mSampleByte and returns the length unchanged. Frame length is a
        // 13-bit field, so it must stay below 8192.
        mSampleByte[0] = (byte) 0xFF;   // syncword
        mSampleByte[1] = (byte) 0xF9;   // syncword; id = 1; layer = 0; protection_absent = 1
        // Profile 2 minus 1 fills the top two bits. Index 4 (44100 Hz) with 2 channels gives 0x40
        // + 0x10 + 0 = 0x50.
        mSampleByte[2] = (byte) (((profile - 1) << 6) + (mSampleRateIndex << 2) +(mChannelCount >> 2));
        // Low two channel bits, then the top two of the 13-bit length. For 2 channels and length
        // 307 this gives 0x80 + 0 = 0x80.
        mSampleByte[3] = (byte) (((mChannelCount & 3) << 6) + (readSampleCount >> 11));
        // Next eight length bits. For 307: (307 & 0x7FF) >> 3 = 38.
        mSampleByte[4] = (byte) ((readSampleCount & 0x7FF) >> 3);
        // Last three length bits, then the top five bits of buffer fullness 0x7FF. For 307: (3 <<
        // 5) + 0x1F = 0x7F.
        mSampleByte[5] = (byte) (((readSampleCount & 7) << 5) + 0x1F);
        // Last six fullness bits are set to 1, and the frame count field is 0, meaning one AAC
        // frame.
        mSampleByte[6] = (byte) 0xFC;
        return readSampleCount;
    }

    private void notifyComplete(ITranscoderResult result,String originFile,String targetFile){
        ThreadManager.post(2,()->{
            result.onTranscoderResult(originFile,targetFile);
        });
    }

    private void notifyFail(ITranscoderResult result,String originFile,String reason){
        ThreadManager.post(2,()->{
            result.onTranscoderFail(originFile,reason);
        });
    }
}
