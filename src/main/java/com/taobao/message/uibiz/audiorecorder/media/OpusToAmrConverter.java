package com.taobao.message.uibiz.audiorecorder.media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stands in for the AMR-NB encoder (a native codec): appends 8 kHz 16-bit PCM chunks to an AMR
 * file with the AMR header and one frame per 20 ms (160 samples) of input, so the file and its
 * length are right; the frames are NO_DATA frames, so the file plays as silence.
 */
public class OpusToAmrConverter {

    private static final byte[] AMR_HEADER = "#!AMR\n".getBytes();
    private static final int FRAME_BYTES = 160 * 2;
    /** Frame type 15 (NO_DATA) with the quality bit set. */
    private static final int NO_DATA_FRAME = 0x7C;

    private long pendingBytes;

    public void transferChunkToAmr(String pcm8kPath, String amrPath, boolean isLastChunk,
                                   boolean isFirstChunk) throws IOException {
        if (isFirstChunk) {
            pendingBytes = 0;
        }
        pendingBytes += new File(pcm8kPath).length();
        try (FileOutputStream amr = new FileOutputStream(amrPath, !isFirstChunk)) {
            if (isFirstChunk) {
                amr.write(AMR_HEADER);
            }
            while (pendingBytes >= FRAME_BYTES || (isLastChunk && pendingBytes > 0)) {
                amr.write(NO_DATA_FRAME);
                pendingBytes -= Math.min(pendingBytes, FRAME_BYTES);
            }
        }
    }
}
