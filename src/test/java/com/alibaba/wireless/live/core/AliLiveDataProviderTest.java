/*
 * Calls AliLiveDataProvider.getVideoInfo against answers written as JSON files into a mock folder
 * and records what its listener hears and which events LiveEventCenter posts. The listener adds
 * either the VideoInfo or the string fail to heard, and the observer adds every posted event to
 * events; both lists start empty for each test. Whether the old live detail API is used comes from
 * an OrangeConfig settings file that a test may point to; resetConfig makes the next read take it
 * up. setUp and tearDown clear the shared LiveDataManager details, the system properties and the
 * observer so one test's state cannot satisfy another's assertions.
 */
package com.alibaba.wireless.live.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.event.InteractiveEvent;
import com.alibaba.wireless.livecore.event.LiveEventCenter;
import com.alibaba.wireless.livecore.mtop.TimeShiftOfferData;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.orange.OrangeConfig;
import com.taobao.taolive.sdk.core.interfaces.ILiveDataProvider;
import com.taobao.taolive.sdk.model.common.VideoInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The viewer's live data provider asks the room's calls together and answers the room's video
 * information: from the live detail (old detail API switched on), else from the single-offer
 * room; the room's full detail goes to LiveDataManager and the demand offer is posted (5018).
 * Without answers the listener hears the failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliLiveDataProviderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A fresh provider per test, since JUnit builds a new instance of the class for each test
     * method.
     */
    private final AliLiveDataProvider provider = new AliLiveDataProvider();
    private final List<Object> heard = new ArrayList<>();
    private final List<InteractiveEvent> events = new ArrayList<>();
    /**
     * Registered in setUp and unregistered in tearDown; left registered, it would keep collecting
     * events from later tests.
     */
    private final LiveEventCenter.IEventObserver observer = events::add;

    private final ILiveDataProvider.IGetVideoInfoListener listener = new ILiveDataProvider.IGetVideoInfoListener() {
        @Override
        public void onGetVideoInfoSuccess(VideoInfo videoInfo, String extra) {
            heard.add(videoInfo);
        }

        @Override
        public void onGetVideoInfoFail(String errorMsg) {
            heard.add("fail");
        }
    };

    @Before
    public void setUp() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The answers go into an mtop subfolder so that orange.json, written to the folder root,
        // stays out of it.
        System.setProperty("mtop.mock.dir", folder.newFolder("mtop").getPath());
        // Both details are cleared first so the assertions on LiveDataManager see only what this
        // test's request stored.
        LiveDataManager.getInstance().setLiveNewDetailData(null);
        LiveDataManager.getInstance().setLiveDetailData(null);
        LiveEventCenter.getDefault().register(observer);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("mtop.mock.dir");
        System.clearProperty(OrangeConfig.SETTINGS_PROPERTY);
        resetConfig();
        LiveEventCenter.getDefault().unregister(observer);
    }

    /** The config stand-in reads its settings file once; let it read the one given now. */
    private static void resetConfig() throws Exception {
        Field settings = OrangeConfig.class.getDeclaredField("settings");
        settings.setAccessible(true);
        settings.set(OrangeConfig.getInstance(), null);
    }

    private void useOldLiveApi() throws Exception {
        // The settings file switches tblive useOldLiveApi on; without it the provider takes the
        // audience feed detail path of the second test.
        File config = folder.newFile("orange.json");
        Files.write(config.toPath(), "{\"tblive\":{\"useOldLiveApi\":\"true\"}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty(OrangeConfig.SETTINGS_PROPERTY, config.getPath());
        resetConfig();
    }

    private void answer(String api, String json) throws Exception {
        // The API name is lowercased and given the _1.0.json suffix to name its answer file in the
        // mock folder.
        Files.write(new File(System.getProperty("mtop.mock.dir"), api.toLowerCase() + "_1.0.json").toPath(),
            json.getBytes(StandardCharsets.UTF_8));
    }

    private void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            // idleFor advances the looper clock by 100 ms each round, so tasks posted with a delay
            // also run, which plain idle would leave waiting; 150 rounds give about 15 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    @Test
    public void theLivesDetailAnswersTheRoomsVideo() throws Exception {
        useOldLiveApi();
        answer(LiveBusiness.API_LIVE_DETAIL, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"liveVideoDO\":{\"liveId\":\"f1\","
            + "\"title\":\"Valve live\",\"liveUrl\":\"https://live.example/f1.flv\"},\"feedModel\":{\"feedId\":\"f1\"}}}");
        answer(LiveBusiness.API_LIVE_DETAIL_NEW, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"streamInfo\":{\"currentLiveUrl\":"
            + "\"https://live.example/f1.flv\"},\"resultModel\":{\"success\":true}}}");
        answer("mtop.alibaba.wireless.live.offer.ondemand", "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"selectionList\":"
            + "[{\"offerId\":\"o9\",\"offsetTime\":30}]}}");
        // The demand offer o9 matches the offer in the on-demand answer, the one expected as the
        // posted event's data.
        provider.setDemandOfferId("o9");

        // The null third argument is the one parameter none of these tests fills.
        provider.getVideoInfo("f1", "u1", null, listener);
        // The wait covers both lists because the event may be posted after the listener has heard
        // the detail.
        waitFor(() -> !heard.isEmpty() && !events.isEmpty());

        AliLiveDetailData.LiveDetailData live = (AliLiveDetailData.LiveDetailData) heard.get(0);
        assertEquals("Valve live", live.title);
        // The answer's feedModel has no userId, so u1 comes from the userId passed to
        // getVideoInfo.
        assertEquals("u1", live.feedModel.userId);
        assertTrue(LiveDataManager.getInstance().getLiveDetailData().resultModel.success);
        // The stream address is expected in the new detail data stored in LiveDataManager, not
        // only in the video information heard.
        assertEquals("https://live.example/f1.flv", LiveDataManager.getInstance().getLiveNewDetailData().streamInfo.currentLiveUrl);
        // The first event is the 5018 post carrying the demand offer.
        assertEquals(5018, events.get(0).getType());
        assertEquals("o9", ((TimeShiftOfferData.Offer) events.get(0).getData()).offerId);
    }

    @Test
    public void theAudienceFeedDetailAnswersTheRoomsVideoByDefault() throws Exception {
        // Only the audience feed detail is answered, as no settings file switches the old API on.
        answer(LiveBusinessApi.API_AUDIENCE_FEED_DETAIL, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"liveId\":42,\"feedId\":\"f4\","
            + "\"title\":\"Pump live\",\"status\":2,\"flvLiveUrl\":\"https://live.example/f4.flv\"}}");

        provider.getVideoInfo("f4", "u4", null, listener);
        waitFor(() -> !heard.isEmpty());

        AliLiveDetailData.LiveDetailData live = (AliLiveDetailData.LiveDetailData) heard.get(0);
        assertEquals("Pump live", live.title);
        // The answer's status 2 is expected to come out as status 0 in the video information.
        assertEquals(0, live.status);
        assertTrue(LiveDataManager.getInstance().getLiveDetailData().resultModel.success);
    }

    @Test
    public void withoutALiveTheSingleOfferRoomAnswers() throws Exception {
        useOldLiveApi();
        // The live detail lacks liveVideoDO, so the provider turns to the single-offer room for
        // offer o7.
        answer(LiveBusiness.API_LIVE_DETAIL, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"feedModel\":{\"feedId\":\"f2\"}}}");
        answer(LiveBusiness.API_SINGLE_OFFER_LIVE_ROOM, "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"feedId\":\"f2\",\"offerId\":\"o7\","
            + "\"title\":\"One valve\",\"streamInfo\":{\"currentLiveUrl\":\"https://live.example/f2.flv\"}}}");
        provider.setSingleOfferId("o7");

        provider.getVideoInfo("f2", "u2", null, listener);
        waitFor(() -> !heard.isEmpty());

        AliLiveDetailData.LiveDetailData live = (AliLiveDetailData.LiveDetailData) heard.get(0);
        // The single-offer answer is expected to fill the live id from its feedId, the live URL
        // from streamInfo.currentLiveUrl and offerIds from its offerId.
        assertEquals("f2", live.liveId);
        assertEquals("https://live.example/f2.flv", live.liveUrl);
        assertEquals("o7", live.feedModel.offerIds);
        assertEquals("One valve", ((com.alibaba.wireless.live.business.player.mtop.detail.AliLiveSingleOfferDetailData)
            LiveDataManager.getInstance().getLiveNewDetailData()).title);
    }

    @Test
    public void withoutAnswersTheListenerHearsTheFailure() throws Exception {
        // No answer files exist, so the detail request fails and the listener's failure callback
        // runs.
        provider.getVideoInfo("f3", "u3", null, listener);
        waitFor(() -> !heard.isEmpty());

        assertEquals("fail", heard.get(0));
        // After the failure nothing has been stored as the new detail, as cleared in setUp.
        assertNull(LiveDataManager.getInstance().getLiveNewDetailData());
    }
}
