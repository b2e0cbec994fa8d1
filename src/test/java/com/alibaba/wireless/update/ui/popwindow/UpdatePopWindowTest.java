/*
 * Shows UpdatePopWindow over a visible activity on a 360 by 640 dp xhdpi screen with native
 * graphics, so real text layout runs, and then reads the notes TextView from the latest dialog.
 * Long notes must break into more than one line. The view must also be at least as tall as its
 * text layout, so that no line is cut off.
 */
package com.alibaba.wireless.update.ui.popwindow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The update dialog's release notes wrap inside the card and show all their lines. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class UpdatePopWindowTest {

    @Test
    public void longNotesWrapToTheirFullHeight() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        // The second argument is null; only the notes text is under test here.
        UpdatePopWindow.show(activity, null, "新版本 9.9.0：修复若干问题；优化首页；直播间更流畅，消息更及时，发布视频更快捷");
        // Draining the main looper lets the dialog show and lay out before its views are measured.
        shadowOf(Looper.getMainLooper()).idle();
        TextView notes = ShadowDialog.getLatestDialog().findViewById(R.id.update_pop_body_message);
        assertTrue(notes.getLineCount() > 1);
        assertTrue(notes.getHeight() >= notes.getLayout().getHeight());
    }
}
