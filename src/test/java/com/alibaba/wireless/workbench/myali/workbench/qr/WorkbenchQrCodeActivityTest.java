/*
 * Opens the seller card activity with a name and a member id in its intent extras, waits a fixed
 * time for the QR image to be posted to the main thread, then checks the name label and whether
 * the image view holds a drawable. Both tests go through open and differ only in the member id
 * passed.
 */
package com.alibaba.wireless.workbench.myali.workbench.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.workbench.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The seller card screen shows the name it was opened with and the QR code built from the member id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkbenchQrCodeActivityTest {

    /**
     * AppUtil is handed the Robolectric application before the activity is built, so code that
     * reads it during setup finds one.
     */
    private WorkbenchQrCodeActivity open(String memberId) throws InterruptedException {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkbenchQrCodeActivity.class)
                .putExtra(WorkbenchQrCodeActivity.QRCODE_SOURCE_NAME, "Hangzhou Supplies")
                .putExtra(WorkbenchQrCodeActivity.QRCODE_SOURCE_MEMBER_ID, memberId);
        WorkbenchQrCodeActivity activity = Robolectric.buildActivity(WorkbenchQrCodeActivity.class, intent).setup().get();
        // The code is drawn on a worker thread and posted back to the main thread.
        for (int i = 0; i < 50; i++) {
            // Each of the 50 rounds sleeps 50 ms then idles the main looper, about 2.5 seconds in
            // all, whether or not the image has already arrived.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void showsTheNameAndTheQrCodeOfTheMember() throws Exception {
        WorkbenchQrCodeActivity activity = open("b2b-2201");
        assertEquals("Hangzhou Supplies", ((TextView) activity.findViewById(R.id.workbench_seller_qrcode_tv_name)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.workbench_seller_qrcode_image)).getDrawable());
    }

    @Test
    public void drawsNoCodeWithoutAMemberId() throws Exception {
        // Passing null stores the key with a null value, which getStringExtra reads back as null.
        WorkbenchQrCodeActivity activity = open(null);
        assertNull(((ImageView) activity.findViewById(R.id.workbench_seller_qrcode_image)).getDrawable());
    }
}
