/*
 * Calls AliLiveRoomButtonHandler directly through execute, with no web view involved. Room detail
 * and share info are placed in the LiveDataManager singleton beforehand. Each share call is
 * checked through the next activity started on the shadowed application and the ShareModel carried
 * in its extras.
 */
package com.alibaba.wireless.livecore.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.livecore.core.LiveDataManager;
import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;
import com.alibaba.wireless.livecore.mtop.detail_new.AliLiveNewDetailData;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The live room's share button: the page's "share" call opens the share page with the room's
 * share link (anchor and feed id filled in) and whether it is live or a replay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliLiveRoomButtonHandlerTest {

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        AliLiveDetailData detail = new AliLiveDetailData();
        detail.liveVideoDO = new AliLiveDetailData.LiveDetailData();
        detail.liveVideoDO.liveId = "feed-7";
        // The share test expects liveId "feed-7" with this status to produce living=false and the
        // replay source.
        detail.liveVideoDO.status = 1;
        detail.feedModel = new AliLiveDetailData.FeedModel();
        detail.feedModel.id = "live-3";
        // loginId fills the link's first %s. The feed model's id "live-3" is not expected to
        // appear in the link.
        detail.feedModel.loginId = "anchor-a";
        LiveDataManager.getInstance().setLiveDetailData(detail);
        AliLiveNewDetailData newDetail = new AliLiveNewDetailData();
        newDetail.sharedInfo = new AliLiveNewDetailData.SharedInfo();
        // The new detail's shared title becomes the share title.
        newDetail.sharedInfo.feedTitle = "Spring offers";
        LiveDataManager.getInstance().setLiveNewDetailData(newDetail);
    }

    @After
    public void tearDown() {
        // Clears both details so that other tests do not see this room.
        LiveDataManager.getInstance().destroy();
    }

    @Test
    public void shareOpensTheSharePageWithTheRoomsLink() {
        AliLiveRoomButtonHandler handler = new AliLiveRoomButtonHandler();

        // The link's two %s take loginId and then liveId, and "&living=false" is appended, giving
        // "...?u=anchor-a&f=feed-7&living=false".
        assertTrue(handler.execute("share", "{\"shareUrl\":\"https://share.example/live?u=%s&f=%s\",\"shareTemplate\":\"t1\"}", null));

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alibaba.android.share.ShareActivity", intent.getAction());
        ShareModel model = (ShareModel) intent.getSerializableExtra("shareModel");
        assertEquals("https://share.example/live?u=anchor-a&f=feed-7&living=false", model.getShareUrl());
        // The source value marks a replay, which matches living=false.
        assertEquals("1688live_replay", model.getFromWhere());
        assertEquals("Spring offers", model.getShareTitle());
    }

    @Test
    public void shareKeepsEncodedCharactersOfTheLink() {
        assertTrue(new AliLiveRoomButtonHandler().execute("share",
                "{\"shareUrl\":\"https://share.example/live?u=%s&f=%s&back=https%3A%2F%2Fm.example%2Fa\",\"shareTemplate\":\"t1\"}", null));

        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShareModel model = (ShareModel) intent.getSerializableExtra("shareModel");
        // Escapes already in the link, such as %3A and %2F, come out unchanged, and living is
        // appended after them.
        assertEquals("https://share.example/live?u=anchor-a&f=feed-7&back=https%3A%2F%2Fm.example%2Fa&living=false", model.getShareUrl());
    }

    @Test
    public void shareWorksBeforeTheNewDetailArrives() {
        // With no new detail and an empty payload, the share page still opens.
        LiveDataManager.getInstance().setLiveNewDetailData(null);

        assertTrue(new AliLiveRoomButtonHandler().execute("share", "{}", null));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alibaba.android.share.ShareActivity", intent.getAction());
    }

    @Test
    public void otherActionsAreLeftToOtherPlugins() {
        // Any action other than share returns false.
        assertFalse(new AliLiveRoomButtonHandler().execute("follow", "{}", null));
    }
}
