package com.alibaba.wireless.wangwang.ui2;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The group QR screen shows the name and title it is opened with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrActivityTest {

    @Test
    public void showsTheNameWithoutItsSitePrefix() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrActivity.class)
                .putExtra("titlebar_title", "Group QR")
                .putExtra("profile_name", "cnalichnseller01");
        QrActivity activity = Robolectric.buildActivity(QrActivity.class, intent).setup().get();

        assertEquals("seller01", ((TextView) activity.findViewById(R.id.profile_nick)).getText().toString());
    }
}
