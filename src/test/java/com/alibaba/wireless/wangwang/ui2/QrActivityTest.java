/*
 * Opens QrActivity with a title and a profile name on a fixed 360×640 dp xhdpi screen, so each
 * pixel size is twice its dp. The test checks that the shown name drops its prefix. It then reads
 * pixel sizes, and positions in window coordinates, to check the layout: the avatar and the QR
 * image have their dp sizes, the avatar sits below the title bar, the name sits right of the
 * avatar, and the QR image sits below the avatar.
 */
package com.alibaba.wireless.wangwang.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The group QR screen shows the name and title it is opened with, the QR image below the avatar and name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h640dp-xhdpi")
public class QrActivityTest {

    @Test
    public void showsTheNameWithoutItsSitePrefixAboveTheQrImage() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrActivity.class)
                .putExtra("titlebar_title", "Group QR")
                .putExtra("profile_name", "cnalichnseller01");
        QrActivity activity = Robolectric.buildActivity(QrActivity.class, intent).setup().visible().get();

        TextView nick = activity.findViewById(R.id.profile_nick);
        // "cnalichnseller01" is shown as "seller01", so the first eight characters, "cnalichn",
        // are dropped.
        assertEquals("seller01", nick.getText().toString());
        View title = activity.findViewById(R.id.ww_title_bar);
        View avatar = activity.findViewById(R.id.profile_pic);
        View qr = activity.findViewById(R.id.profile_qr);
        // 65dp avatar beside the name, the 210dp QR image under both (xhdpi: 2 px a dp)
        assertEquals(130, avatar.getHeight());
        assertEquals(420, qr.getHeight());
        assertEquals(420, qr.getWidth());
        assertTrue(title.getBottom() <= y(avatar));
        // With integers, "greater than avatar x + width - 1" means the name starts at or past the
        // avatar's right edge.
        assertTrue(x(nick) > x(avatar) + avatar.getWidth() - 1);
        assertTrue(y(qr) >= y(avatar) + avatar.getHeight());
    }

    /**
     * Uses window coordinates, so views under different parent groups can be compared in one
     * frame.
     */
    private static int x(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[0];
    }

    private static int y(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return at[1];
    }
}
