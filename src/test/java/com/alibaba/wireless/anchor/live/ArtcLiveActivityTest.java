package com.alibaba.wireless.anchor.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.alibaba.wireless.cigsaw.dynamicfeature.api.CigsawInstaller;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The live screen checks first that the phone can push a live (hardware H.264 encoder of the
 * dynamic media module); when it can't tell yet, it asks to try again and closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArtcLiveActivityTest {

    @Test
    public void closesWhenLiveSupportIsNotKnownYet() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        CigsawInstaller.INSTANCE.init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtcLiveActivity.class)
                .putExtra(ArtcLiveActivity.SHOW_TYPE, ArtcLiveActivity.TYPE_CREATE_LIVE);
        ArtcLiveActivity activity = Robolectric.buildActivity(ArtcLiveActivity.class, intent).create().get();

        assertTrue(activity.isFinishing());
        assertEquals("亲，请退出后重试~~~", ShadowToast.getTextOfLatestToast());
    }
}
