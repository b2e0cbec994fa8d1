/*
 * Runs DefaultChannelInitTask's background and post steps directly on the test thread, and
 * captures the map the task hands to onDefaultChannelDataReturn. The task runs twice. The first
 * run has no sharing apps installed. Before the second run, an activity of the com.tencent.mm
 * package that takes ACTION_SEND with text/plain is registered in Robolectric's package manager.
 * After each run the channel names under "shareLink" and "shareImage" are compared. Only the
 * default-channel callback records anything; every other view callback is empty.
 */
package com.alibaba.wireless.share.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.alibaba.wireless.share.model.DynamicShareModel;
import com.alibaba.wireless.share.model.ShareButtonModel;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The share sheet's default channels come from the channel asset: a channel shows when it is
 * fixed or its app takes shares.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultChannelInitTaskTest {

    /**
     * Set by the view callback each time a task posts its result, so it holds only the latest
     * run's map.
     */
    private Map<String, List<ShareButtonModel>> channels;

    private final IDynamicShareView view = new IDynamicShareView() {
        @Override
        public void onShareDataReturn(DynamicShareModel dynamicShareModel) {
        }

        @Override
        public void onChannelDataReturn(Map<String, List<ShareButtonModel>> map) {
        }

        @Override
        public void onDefaultChannelDataReturn(Map<String, List<ShareButtonModel>> map) {
            channels = map;
        }

        @Override
        public void onNoData() {
        }

        @Override
        public void onNoNet() {
        }

        @Override
        public void onLoading() {
        }

        @Override
        public void onChannelLoading() {
        }

        @Override
        public void onChannelEnter() {
        }

        @Override
        public void onChannelExit() {
        }
    };

    @Test
    public void onlyFixedChannelsAndInstalledAppsAreOffered() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        DefaultChannelInitTask task = new DefaultChannelInitTask(view);
        // Calling doInBackground and then onPostExecute by hand skips the AsyncTask thread, so
        // channels is already set when the assertions run.
        task.onPostExecute(task.doInBackground());
        // With no matching app installed, each list keeps a single entry, the channel shown
        // without any app.
        assertEquals(names(channels.get("shareLink")), "[短信]");
        assertEquals(names(channels.get("shareImage")), "[保存图片]");

        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        // addActivityIfNotPresent only registers the component; the intent filter added below is
        // what lets it answer a query for text shares.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("text/plain");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(wechat, filter);

        // A new task is built for the second run. The link list is now expected to hold two extra
        // entries from the newly resolvable package, placed ahead of the fixed entry.
        task = new DefaultChannelInitTask(view);
        task.onPostExecute(task.doInBackground());
        assertEquals(names(channels.get("shareLink")), "[微信, 朋友圈, 短信]");
    }

    /**
     * Collects the names in list order and joins them with List.toString, which gives text such as
     * "[a, b]" to compare as one string.
     */
    private static String names(List<ShareButtonModel> models) {
        List<String> names = new ArrayList<>();
        for (ShareButtonModel model : models) {
            names.add(model.getName());
        }
        return names.toString();
    }
}
