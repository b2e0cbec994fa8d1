package com.taobao.message.uibiz.audiorecorder.media.resample;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * Halves the sample rate of 16-bit little-endian mono PCM (16 kHz to 8 kHz): a Kaiser-windowed
 * low-pass filter below the new Nyquist rate, then every second sample. Chunks of one recording
 * go through the same Resampler, which carries the filter's history from chunk to chunk.
 */
public class SSRC3 {

    private static final int TAPS = 31;
    private static final double KAISER_BETA = 5.0;

    public Resampler commonInit() {
        return new Resampler(lowPass());
    }

    /**
     * Resamples the PCM of inPath into outPath (replacing it). tempPath is not needed here: the
     * filter keeps its state in memory. Returns whether any output samples were written.
     */
    public boolean doResample(String inPath, String outPath, String tempPath, Resampler resampler,
                              boolean isLastChunk, boolean isFirstChunk) throws IOException {
        byte[] in = Files.readAllBytes(new File(inPath).toPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream(in.length / 2 + 2);
        for (int i = 0; i + 1 < in.length; i += 2) {
            short sample = (short) ((in[i] & 0xff) | (in[i + 1] << 8));
            if (resampler.push(sample)) {
                int value = resampler.filtered();
                out.write(value & 0xff);
                out.write((value >> 8) & 0xff);
            }
        }
        if (isLastChunk) {
            // The samples still in the filter are pushed out with silence behind them.
            for (int i = 0; i < TAPS / 2; i++) {
                if (resampler.push((short) 0)) {
                    int value = resampler.filtered();
                    out.write(value & 0xff);
                    out.write((value >> 8) & 0xff);
                }
            }
        }
        try (FileOutputStream file = new FileOutputStream(outPath)) {
            out.writeTo(file);
        }
        return out.size() > 0;
    }

    /**
     * Windowed-sinc taps with the cut-off at a quarter of the input rate, summing to 1.
     */
    private static double[] lowPass() {
        double[] taps = new double[TAPS];
        int middle = TAPS / 2;
        double i0Beta = I0Bessel.value(KAISER_BETA);
        double sum = 0;
        for (int n = 0; n < TAPS; n++) {
            int k = n - middle;
            double sinc = k == 0 ? 0.5 : Math.sin(Math.PI * k / 2) / (Math.PI * k);
            double r = (double) k / middle;
            double window = I0Bessel.value(KAISER_BETA * Math.sqrt(1 - r * r)) / i0Beta;
            taps[n] = sinc * window;
            sum += taps[n];
        }
        for (int n = 0; n < TAPS; n++) {
            taps[n] /= sum;
        }
        return taps;
    }

    /**
     * The filter state of one recording.
     */
    public static class Resampler {
        private final double[] taps;
        private final double[] history = new double[TAPS];
        private int position;
        private long count;

        Resampler(double[] taps) {
            this.taps = taps;
        }

        /**
         * Starts a recording: empty history, the next sample is the first one kept.
         */
        public void initTargetAndDownSampleLoop() {
            Arrays.fill(history, 0);
            position = 0;
            count = 0;
        }

        /**
         * Takes one input sample; true when an output sample falls due (every second input,
         * once the filter's delay of half its length has passed).
         */
        boolean push(short sample) {
            history[position] = sample;
            position = (position + 1) % TAPS;
            count++;
            long delayed = count - 1 - TAPS / 2;
            return delayed >= 0 && delayed % 2 == 0;
        }

        int filtered() {
            double acc = 0;
            for (int n = 0; n < TAPS; n++) {
                acc += taps[n] * history[(position + n) % TAPS];
            }
            long value = Math.round(acc);
            return (int) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, value));
        }
    }
}
