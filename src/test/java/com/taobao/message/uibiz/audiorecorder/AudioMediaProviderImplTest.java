/*
 * Checks two things about the chat's audio provider: which recorder it hands out, chosen by
 * conversation type together with the audio-to-text business switch from the config center, and
 * that the speech-recognising recorder turns 16 kHz PCM from a simulated microphone into an AMR
 * file. The tests lean on global holders (app context, config provider, the static AudioRecord
 * source, the provider registered in the uikit ConfigManager). setUp points the context holders at
 * the application before anything reads them, and tearDown clears the rest so one test's switch or
 * microphone does not leak into the next. The recording tests move both Robolectric's clock and
 * real time, so the shadowed clock and the reading thread each see about 1.5 s pass.
 */
package com.taobao.message.uibiz.audiorecorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;
import com.taobao.message.kit.ConfigManager;
import com.taobao.message.kit.provider.ConfigurableInfoProvider;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.SharedPreferencesUtil;
import com.taobao.message.uikit.media.audio.AudioInfo;
import com.taobao.message.uikit.media.audio.AudioRecordCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/** Which recorder a chat gets, and the recording with speech recognition (16 kHz PCM to AMR). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioMediaProviderImplTest {

    /**
     * Each test gets a fresh directory for its AMR output, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        // The provider and recorders read these global holders, so both must point at the
        // Robolectric application before any of them is built.
        Env.setGlobalAppContext(RuntimeEnvironment.getApplication());
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // These holders are static, so without resetting them the next test would see this test's
        // microphone, switch value and registered provider.
        ShadowAudioRecord.clearSource();
        ConfigManager.getInstance().setConfigurableInfoProvider(null);
        com.taobao.message.uikit.ConfigManager.getInstance().setAudioMediaProvider(null);
    }

    /** The config center answers every business switch with this value. */
    private static void switchAudio2Text(String value) {
        // getConfig passes the caller's default through, so only getBusinessConfig is steered; for
        // example, value "1" makes every business switch read as on.
        ConfigManager.getInstance().setConfigurableInfoProvider(new ConfigurableInfoProvider() {
            @Override public String getConfig(String group, String key, String defaultValue) { return defaultValue; }
            @Override public String getBusinessConfig(String key, String defaultValue) { return value; }
        });
    }

    @Test
    public void speechRecognitionOnlyForImBcChatsWithTheSwitchOn() {
        // The im_bc provider becomes the app-wide one; bc is built before either switch value is
        // set and still follows the later one, so the switch is read when the recorder is asked
        // for, not at construction.
        AudioMediaProviderImpl bc = new AudioMediaProviderImpl("t", "im_bc");
        com.taobao.message.uikit.ConfigManager.getInstance().setAudioMediaProvider(bc);
        switchAudio2Text("0");
        // With the switch at "0", even an im_bc chat gets the plain recorder.
        assertTrue(new AudioMediaProviderImpl("t", "im_bc").getChattingRecorder() instanceof AudioRecorder);

        switchAudio2Text("1");
        // With the switch on, an im_cc chat still gets no speech recognition; the conversation
        // type must also be im_bc.
        assertFalse(new AudioMediaProviderImpl("t", "im_cc").isSupportNls());
        assertTrue(bc.getChattingRecorder() instanceof AudioTranslateRecorder);
    }

    @Test
    public void translateRecorderWritesAnAmrFileOfTheRecording() throws Exception {
        // A token still valid, as the token service left it.
        SharedPreferencesUtil.addStringSharedPreference("audio_token", "token");
        SharedPreferencesUtil.addLongSharedPreference("audio_token_expire", 4102444800L);
        // The microphone gives a 440 Hz tone at the pace of real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            long sample;
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // 16 kHz 16-bit PCM is 32 bytes per millisecond, so sleeping size/32 ms makes
                    // each read last as long as the audio it returns; for example, 640 bytes sleep
                    // 20 ms.
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    // When interrupted, no bytes are reported instead of a partly filled buffer.
                    return 0;
                }
                // sample keeps counting across reads so the tone stays continuous between buffers;
                // the i + 1 bound leaves a trailing odd byte unwritten.
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    // An amplitude of 8000 keeps the sine well inside the short range; sample /
                    // 16000.0 is the time in seconds.
                    short value = (short) (8000 * Math.sin(2 * Math.PI * 440 * sample / 16000.0));
                    // Each sample is written low byte first, then high byte, the little-endian
                    // layout of 16-bit PCM on Android.
                    data[i] = (byte) value;
                    data[i + 1] = (byte) (value >> 8);
                }
                return size;
            }
        });
        AudioTranslateRecorder recorder = new AudioTranslateRecorder();
        // init emits whether the recorder is ready; blockingFirst waits for that first value.
        assertTrue(recorder.init().blockingFirst());

        AudioInfo info = new AudioInfo();
        info.localFile = new File(folder.getRoot(), "voice.amr");
        // Either success or a too-short recording counts down, so a short recording fails the null
        // check below instead of timing out.
        CountDownLatch done = new CountDownLatch(1);
        AudioInfo[] result = new AudioInfo[1];
        recorder.startRecord(info, new AudioRecordCallback() {
            @Override public void onSuccess(AudioInfo audioInfo) { result[0] = audioInfo; done.countDown(); }
            @Override public void onError(int code, String message) { }
            @Override public void onRecognizingResult(String text) { }
            @Override public void onRecordTimeShort() { done.countDown(); }
        });
        // Both the shadowed clock and real time move about 1.5 s, so playTime can come out at one
        // second or more while the worker really reads 1.5 s of audio.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        Thread.sleep(1500);
        recorder.stop();
        // The callback may arrive on another thread, so it is awaited, with 10 s as the bound.
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertNotNull(result[0]);
        assertTrue(result[0].playTime >= 1);
        byte[] amr = Files.readAllBytes(result[0].localFile.toPath());
        // Every AMR file starts with the six-byte magic "#!AMR\n"; any bytes beyond it mean at
        // least one frame was written.
        assertArrayEquals("#!AMR\n".getBytes(), Arrays.copyOf(amr, 6));
        assertTrue(amr.length > 6);
    }

    @Test
    public void translateRecorderKeepsTheEndOfTheRecording() throws Exception {
        SharedPreferencesUtil.addStringSharedPreference("audio_token", "token");
        SharedPreferencesUtil.addLongSharedPreference("audio_token_expire", 4102444800L);
        // The microphone gives silence at the pace of real time; heard counts its bytes.
        AtomicLong heard = new AtomicLong();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 32);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Only bytes actually handed to the recorder are counted, which is the amount that
                // should end up encoded.
                heard.addAndGet(size);
                return size;
            }
        });
        AudioTranslateRecorder recorder = new AudioTranslateRecorder();
        assertTrue(recorder.init().blockingFirst());

        AudioInfo info = new AudioInfo();
        info.localFile = new File(folder.getRoot(), "voice.amr");
        CountDownLatch done = new CountDownLatch(1);
        recorder.startRecord(info, new AudioRecordCallback() {
            @Override public void onSuccess(AudioInfo audioInfo) { done.countDown(); }
            @Override public void onError(int code, String message) { }
            @Override public void onRecognizingResult(String text) { }
            @Override public void onRecordTimeShort() { done.countDown(); }
        });
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        Thread.sleep(1500);
        recorder.stop();
        assertTrue(done.await(10, TimeUnit.SECONDS));

        // One one-byte AMR frame per 20 ms (640 bytes of 16 kHz PCM) heard, the last ones too.
        byte[] amr = Files.readAllBytes(info.localFile.toPath());
        // amr.length - 6 is the frame count after the header; for example, 1.5 s is 48000 bytes
        // heard, and 48000 / 640 gives 75 frames, so losing the final buffers would leave fewer.
        assertEquals(heard.get() / 640, amr.length - 6);
    }
}
