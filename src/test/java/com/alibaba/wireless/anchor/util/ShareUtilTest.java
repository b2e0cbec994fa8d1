/*
 * Puts live data with a liveId and a cover into the LiveDataManager singleton, calls
 * ShareUtil.sharePersonalAnchorNewStyle from a Robolectric activity, and reads back the intent it
 * started. The ShareModel in that intent carries a share link built from the live id with an empty
 * userId, the cover as its picture and a fixed from-where value.
 */
package com.alibaba.wireless.anchor.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.support.bean.ShareBean;
import com.alibaba.wireless.anchor.mtop.detail.AliLiveAnchorDetailData;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The anchor's share of the running live opens the share page with the live's link and cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareUtilTest {

    @After
    public void tearDown() {
        // The singleton outlives each test, so its live data is cleared here to keep it from
        // leaking into other tests.
        LiveDataManager.getInstance().destroy();
    }

    @Test
    public void aLiveWithoutBroadcasterIsShared() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // The JSON sets no broadcaster, which is why userId comes out empty in the expected share
        // link.
        LiveDataManager.getInstance().setLiveData(JSON.parseObject(
                "{\"liveVideoDO\":{\"liveId\":\"77\",\"coverImg\":\"https://img.example/77.jpg\"}}", AliLiveAnchorDetailData.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareBean shareBean = new ShareBean();
        shareBean.title = "春季上新";

        ShareUtil.sharePersonalAnchorNewStyle(activity, shareBean);

        // Robolectric records started activities instead of launching them; this returns the share
        // intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.alibaba.android.share.ShareActivity", intent.getAction());
        ShareModel model = (ShareModel) intent.getSerializableExtra("shareModel");
        assertEquals("https://view.1688.com/cms/mobile/live.html?userId=&feedId=77&rpg_link=sh_lv.77", model.getShareUrl());
        assertEquals("https://img.example/77.jpg", model.getSharePicUrl());
        assertEquals("1688live_living", model.getFromWhere());
    }
}
