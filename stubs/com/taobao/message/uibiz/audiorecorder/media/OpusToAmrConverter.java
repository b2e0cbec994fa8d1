// Stand-in for the native AMR-NB encoder of the speech recorder: the app holds no AMR encoder,
// so the speech-recognised recording's voice is NOT kept. The AMR file gets its header and one
// NO_DATA frame per 20 ms (160 samples) of 8 kHz 16-bit PCM input, so its length is right and it
// plays as silence.
package com.taobao.message.uibiz.audiorecorder.media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
