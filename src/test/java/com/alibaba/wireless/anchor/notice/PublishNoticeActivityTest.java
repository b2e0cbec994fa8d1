/*
 * Opens PublishNoticeActivity through its implicit intent, checks that the intent resolves to that
 * activity, and lays out the form list so its rows exist. The tests then check three things: the
 * start time read from the link, the tag dialog filled from a canned tag list, and the publish
 * button. The publish checks run in order: cover, audience, channel, then the send itself, which
 * first fails with no canned answer and then succeeds. Canned answers are files in a temporary
 * folder named by a system property, which is set before each test and cleared after it.
 */
package com.alibaba.wireless.anchor.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.anchor.publish.ChannelBean;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;

/**
 * The notice screen opens from its link, shows the form, takes a tag from the backend's list and
 * checks the form before it publishes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PublishNoticeActivityTest {

    /**
     * The base link; tests add query parameters to it.
     */
    private static final String LINK = "http://live.m.1688.com/page/publishnotice.html";

    @Rule
    public TemporaryFolder responses = new TemporaryFolder();

    @Before
    public void setUp() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        System.setProperty("mtop.mock.dir", responses.getRoot().getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("mtop.mock.dir");
    }

    /**
     * Builds the intent with the notice action, the link as data and the link again as the URL
     * extra, limited to this app's package. Resolving it first proves the manifest sends this
     * action to PublishNoticeActivity.
     */
    private PublishNoticeActivity open(String link) {
        Intent intent = new Intent("com.alibaba.android.live.anchor.publishnotice", Uri.parse(link))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("URL", link);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(PublishNoticeActivity.class.getName(), info.activityInfo.name);
        PublishNoticeActivity activity = Robolectric.buildActivity(PublishNoticeActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The form is a RecyclerView. Measuring it and laying it out at 1080 by 1920 creates its
        // rows, so findViewById can reach the fields inside them.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    @Test
    public void opensFromItsLinkWithTheLinksStartTimeAndAsksForACover() {
        // getInstance keeps the current seconds and milliseconds, but the shown text stops at
        // minutes, so they do not change the expected value.
        Calendar start = Calendar.getInstance();
        start.set(2030, Calendar.MARCH, 8, 14, 5);
        // The start time travels as epoch milliseconds in the startTime parameter. It comes back
        // formatted in the default time zone as year-month-day hour:minute.
        PublishNoticeActivity activity = open(LINK + "?startTime=" + start.getTimeInMillis());

        TextView time = activity.findViewById(R.id.notice_time_tv);
        assertEquals("2030-03-08 14:05", time.getText().toString());

        // No cover is set, so the first check fails and its toast is the one read back.
        activity.findViewById(R.id.create_live_btn).performClick();
        assertEquals("请为直播拍摄封面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTagFromTheBackendListFillsTheForm() throws Exception {
        // A canned tag list with two entries; the dialog's list should end up holding both.
        Files.write(new File(responses.getRoot(), "mtop.alibaba.wireless.live.tag.list_1.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":[\"Clothes\",\"Shoes\"]}}".getBytes(StandardCharsets.UTF_8));
        PublishNoticeActivity activity = open(LINK);

        activity.findViewById(R.id.notice_tag_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView tags = dialog.findViewById(R.id.tag_recyclerview);
        // Waits up to 150 rounds of 100 ms for the tag request, and stops once the adapter has
        // items.
        for (int i = 0; i < 150 && (tags.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals(2, tags.getAdapter().getItemCount());
        // The dialog's list is laid out by hand so that child 1, the second tag, exists as a view.
        tags.measure(0, 0);
        tags.layout(0, 0, 1080, 600);
        TextView shoes = tags.getChildAt(1).findViewById(R.id.tag_tv);
        assertNotNull(shoes);
        shoes.performClick();
        // Idling runs the click's queued effects before the checks read the dialog and the form.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(!dialog.isShowing());
        assertEquals("Shoes", ((TextView) activity.findViewById(R.id.notice_tag_tv)).getText().toString());
    }

    @Test
    public void checksTheFormInOrderThenSendsTheNoticeShowsAFailureAndClosesWhenSent() throws Exception {
        PublishNoticeActivity activity = open(LINK);
        PublishNoticeAdapter form = (PublishNoticeAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
        // coverUrl is private, so reflection sets it to pass the cover check without taking a
        // photo.
        Field cover = PublishNoticeActivity.class.getDeclaredField("coverUrl");
        cover.setAccessible(true);
        cover.set(activity, "https://img.example/cover.jpg");
        ((EditText) activity.findViewById(R.id.notice_title)).setText("Spring sale");
        ((EditText) activity.findViewById(R.id.notice_desc)).setText("New spring clothes at factory prices, every size and colour");

        // Cover, title and description are set, so the next check to fail is the audience.
        activity.findViewById(R.id.create_live_btn).performClick();
        assertEquals("请选择本次直播给谁看?", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.notice_feed_layout).performClick();
        // Choosing feed1 in the audience dialog stores 4 in the form's feed.
        ShadowDialog.getLatestDialog().findViewById(R.id.feed1).performClick();
        assertEquals(4, form.feed);
        // Tag and start time (five days ahead, hour 10) are written straight into the adapter's
        // fields. mMonth takes Calendar's 0-based month plus 1. With these set, the missing
        // channel is the next failure.
        form.tag = "Shoes";
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_MONTH, 5);
        form.mYear = start.get(Calendar.YEAR);
        form.mMonth = start.get(Calendar.MONTH) + 1;
        form.mDay = start.get(Calendar.DAY_OF_MONTH);
        form.mHour = 10;
        activity.findViewById(R.id.create_live_btn).performClick();
        assertEquals("频道栏目必须", ShadowToast.getTextOfLatestToast());

        // A checked channel with an id completes the form, so this click sends the request.
        form.channel = new ChannelBean();
        form.channel.resourceId = "9";
        form.channel.isCheck = true;
        activity.findViewById(R.id.create_live_btn).performClick();
        // No gateway file exists yet, so the send fails. The loop waits up to about 15 seconds for
        // the network error toast, and the activity must stay open.
        for (int i = 0; i < 150 && !"网络竟然崩溃了".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("网络竟然崩溃了", ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());

        // Now the gateway answers with success and a model value, so the same click should finish
        // the activity.
        Files.write(new File(responses.getRoot(), "mtop.mbox.fc.common.gateway_2.0.json").toPath(),
                "{\"ret\":[\"SUCCESS::ok\"],\"data\":{\"model\":\"9001\"}}".getBytes(StandardCharsets.UTF_8));
        activity.findViewById(R.id.create_live_btn).performClick();
        for (int i = 0; i < 150 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        // A last idle runs any main-thread work still queued before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("预告发布成功，记得准时来哦", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
