/*
 * Builds a real Activity and passes three AlertModels to CommonResponseHandle: a toast, an alert
 * with two buttons, and an alert with three. handleDialogButtonClick is overridden to record
 * button names, and Robolectric shadows read the latest toast and dialog.
 */
package com.alibaba.wireless.detail.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.detail.model.AlertModel;
import com.alibaba.wireless.seller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The answer of a detail request shown to the user: a toast, or an alert whose second button is the positive one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonResponseHandleTest {

    @Test
    public void showsToastsAndAlertsAndHandsOnTheChosenButton() {
        // A fully set-up activity gives the toast and dialog a real context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicked = new ArrayList<>();
        // The override records which button was handed on instead of acting on it.
        CommonResponseHandle handle = new CommonResponseHandle() {
            @Override
            public void handleDialogButtonClick(AlertModel.AlertButtonModel button) {
                clicked.add(button.getName());
            }
        };

        handle.handleResponse(activity, JSON.parseObject("{\"type\":\"toast\",\"content\":\"Sold out\"}", AlertModel.class));
        assertEquals("Sold out", ShadowToast.getTextOfLatestToast());

        handle.handleResponse(activity, JSON.parseObject("{\"type\":\"alert\",\"content\":\"Leave?\",\"buttonList\":["
                + "{\"name\":\"Stay\",\"type\":\"close\"},{\"name\":\"Go\",\"type\":\"linkUrl\",\"url\":\"https://m.example.com\"}]}",
                AlertModel.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The alert content is expected in the wave_resend_content view.
        assertEquals("Leave?", ((TextView) dialog.findViewById(R.id.wave_resend_content)).getText().toString());
        // Clicking wave_resend_sure hands on the second button, "Go", not the first.
        dialog.findViewById(R.id.wave_resend_sure).performClick();
        assertEquals("[Go]", clicked.toString());

        // Clears the last dialog so the next check cannot see the earlier alert.
        ShadowDialog.reset();
        handle.handleResponse(activity, JSON.parseObject("{\"type\":\"alert\",\"content\":\"Too many\",\"buttonList\":["
                + "{\"name\":\"a\"},{\"name\":\"b\"},{\"name\":\"c\"}]}", AlertModel.class));
        // An alert with three buttons shows no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
