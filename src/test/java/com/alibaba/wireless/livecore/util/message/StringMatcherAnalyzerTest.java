/*
 * Feeds comments to the string-matching analyzer after a gateway reply has given it four complaint
 * types, each with a keyword list and a threshold count. setUp writes the reply file before any
 * analyzer exists, and the first test waits until the analyzer's filters hold keywords. The shared
 * callback logs the types reported as warnings and as alarms, in order. The assertions read both
 * lists and the analyzer's feedback content.
 */
package com.alibaba.wireless.livecore.util.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.util.AppUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Viewer comments about the stream: each comment holding a keyword of a complaint type (from the
 * remote config) warns, and every threshold-th caught comment of a type raises the alarm.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringMatcherAnalyzerTest {

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    private final List<String> warnings = new ArrayList<>();
    private final List<String> alarms = new ArrayList<>();
    /**
     * Records each callback type in call order, so the tests compare the whole sequence rather
     * than only a count.
     */
    private final MessageAnalyzer.DataCallback callback = new MessageAnalyzer.DataCallback() {
        @Override
        public void onWarning(String type) {
            warnings.add(type);
        }

        @Override
        public void onThreshold(String type) {
            alarms.add(type);
        }
    };

    @Before
    public void setUp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
        // The test reads filters by index: filter 2 must have lag's threshold of 2, and the wait
        // is on filter 3's keywords.
        String data = "{\"definition\":{\"thresholdCount\":5,\"keywordList\":[\"模糊\"]},"
            + "\"delay\":{\"thresholdCount\":5,\"keywordList\":[\"延迟\"]},"
            + "\"lag\":{\"thresholdCount\":2,\"keywordList\":[\"卡\"]},"
            + "\"blackScreen\":{\"thresholdCount\":1,\"keywordList\":[\"黑屏\"]}}";
        Files.write(new File(responses.getRoot(), "mtop.mbox.fc.common.gateway_2.0.json").toPath(),
            ("{\"api\":\"mtop.mbox.fc.common.gateway\",\"v\":\"2.0\",\"ret\":[\"SUCCESS::ok\"],\"data\":" + data + "}")
                .getBytes(StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    @Test
    public void caughtCommentsWarnAndEveryThresholdthRaisesTheAlarm() throws Exception {
        StringMatcherAnalyzer analyzer = new StringMatcherAnalyzer();
        // Waits at most five seconds, polling every 20 ms, for the last filter to receive
        // keywords, since the config is applied some time after construction.
        long end = System.currentTimeMillis() + 5000;
        while (analyzer.getMessageFilters().get(3).getKeyList().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // A threshold of 2 on filter 2 matches lag in the reply, which shows the config was
        // applied.
        assertEquals(2, analyzer.getMessageFilters().get(2).getThreshold());

        // Trace of the four comments. The first warns lag, lag's first hit. The second matches no
        // keyword. The third warns definition and then lag; that is lag's second hit, which
        // reaches threshold 2 and raises the alarm. The fourth warns blackScreen, whose threshold
        // of 1 raises the alarm at once.
        analyzer.analyzeMessage("好卡啊", callback);
        analyzer.analyzeMessage("主播好看", callback);
        analyzer.analyzeMessage("又卡了，还模糊", callback);
        analyzer.analyzeMessage("黑屏了", callback);

        assertEquals(java.util.Arrays.asList("lag", "definition", "lag", "blackScreen"), warnings);
        assertEquals(java.util.Arrays.asList("lag", "blackScreen"), alarms);
        // definition has 1 hit of its 5 and still holds the comment that hit it. lag's content is
        // empty after its alarm on the second hit, even though it was hit twice.
        assertTrue(analyzer.getFeedbackContent().get("definition").contains("又卡了，还模糊"));
        assertTrue(analyzer.getFeedbackContent().get("lag").isEmpty());
    }

    @Test
    public void withoutTheConfigNoCommentIsCaught() {
        // Cleared here, after setUp set it, so the analyzer gets no reply and therefore no
        // keywords.
        System.clearProperty("mtop.mock.dir");
        StringMatcherAnalyzer analyzer = new StringMatcherAnalyzer();

        analyzer.analyzeMessage("好卡啊", callback);

        // Checked right after construction with no wait, so this covers only the state before any
        // config could arrive.
        assertTrue(warnings.isEmpty());
    }
}
