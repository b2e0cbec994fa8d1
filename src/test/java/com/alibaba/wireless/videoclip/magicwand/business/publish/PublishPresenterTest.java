/*
 * Exercises PublishPresenter's login receiver across its life. A sign-in before any export must
 * start nothing. jumpToPublish must start PublishVideoActivity for result with a VideoModel naming
 * the file. A later sign-in must start it again with the same path, and after performDestroy a
 * sign-in must start nothing. Each broadcast is followed by draining the main looper, so the
 * receiver has run before the queue of started activities is read.
 */
package com.alibaba.wireless.videoclip.magicwand.business.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.normalpublish.PublishVideoActivity;
import com.alibaba.wireless.videoclip.normalpublish.model.VideoModel;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.login4android.broadcast.LoginBroadcastHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

/**
 * The exported video goes to the publish screen; after a sign-in the export screen's login
 * receiver sends it again, and only while the presenter lives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishPresenterTest {

    @Test
    public void publishesTheExportAndAgainAfterSignIn() throws Exception {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A small non-empty temp file gives jumpToPublish an existing path to send.
        File video = File.createTempFile("export", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 1});

        PublishPresenter presenter = new PublishPresenter(host);
        // Created before the first broadcast, so the receiver is in place for all three sign-ins.
        presenter.performCreate();
        LoginBroadcastHelper.sendLoginBroadcast(host, LoginAction.NOTIFY_LOGIN_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing has been exported yet, so the sign-in has nothing to send again.
        assertNull(shadowOf(host).getNextStartedActivityForResult());

        presenter.jumpToPublish(video.getPath());
        // Reading pops the start, so each later check sees only activities started after it.
        Intent publish = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PublishVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(video.getPath(), ((VideoModel) publish.getParcelableExtra("video")).localFilePath);

        LoginBroadcastHelper.sendLoginBroadcast(host, LoginAction.NOTIFY_LOGIN_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(video.getPath(), ((VideoModel) shadowOf(host).getNextStartedActivityForResult().intent
                .getParcelableExtra("video")).localFilePath);

        presenter.performDestroy();
        LoginBroadcastHelper.sendLoginBroadcast(host, LoginAction.NOTIFY_LOGIN_SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // After destroy the sign-in no longer starts the publish screen.
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }
}
