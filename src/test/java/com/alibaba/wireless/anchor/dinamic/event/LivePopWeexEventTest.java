/*
 * Fires the pop-weex event with a URL as its first data value, then checks that the latest dialog
 * is a showing WeexPopupWindow. It also checks that the first child of the dialog's content is a
 * WebView that loaded exactly that URL.
 */
package com.alibaba.wireless.anchor.dinamic.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.livecore.view.popwindow.WeexPopupWindow;
import com.alibaba.wireless.util.AppUtil;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The pop-weex event opens a popup showing the page named by the event's first value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LivePopWeexEventTest {

    @Test
    public void eventShowsThePageInAPopup() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Object> eventData = new ArrayList<>();
        eventData.add("https://page.example/rank.html?wh_weex=true");

        // The arguments are a fresh view on the activity, the tap event name, the data list, an
        // empty JSON object and null.
        new LivePopWeexEvent().handleEvent(new View(activity), "onTap", eventData, new JSONObject(), null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WeexPopupWindow);
        assertTrue(dialog.isShowing());
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The cast only holds if the popup puts its WebView as the first child of the content
        // frame.
        WebView page = (WebView) content.getChildAt(0);
        // Robolectric's WebView shadow records the last URL passed to loadUrl.
        assertEquals("https://page.example/rank.html?wh_weex=true", shadowOf(page).getLastLoadedUrl());
    }
}
