package com.taobao.taopai.business.degrade.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.taobao.taopai.business.common.model.TaopaiParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DegradeRecordVideoActivityTest {

    @Test
    public void opensFromItsLinkAndHandsTheDegradedParamsToItsRecordFragment() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://h5.m.taobao.com/taopai/record.html?bizScene=offer&bizType=video"));
        DegradeRecordVideoActivity activity = Robolectric.buildActivity(DegradeRecordVideoActivity.class, intent)
                .setup().get();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof DegradeRecordVideoFragment);
        TaopaiParams params = (TaopaiParams) fragment.getArguments().getSerializable("pissaro_taopai_param");
        assertTrue(params.isDegradeTaopai);
        assertEquals("offer", params.bizScene);
        assertEquals("video", params.bizType);
    }
}
