/*
 * Drives the register activity on Robolectric's paused main looper and advances virtual time in
 * two steps to see each stage of the verify page. The activity starts with a token extra, and the
 * test checks the fragment in the content slot and the state of the progress bar and hint.
 */
package com.ali.user.mobile.register.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ali.user.mobile.ui.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The register verify page registers on its own once shown; when the account server does not
 * answer it shows the failure and moves on to registering by phone number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AliUserRegisterVerifyFragmentTest {

    @Test
    public void failedRegisterFallsBackToPhoneRegister() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AliUserRegisterActivity.class)
                .putExtra("token", "verify-token");
        // setup() takes the activity through create, start and resume, so the verify fragment is
        // attached and its automatic register has already begun.
        AliUserRegisterActivity activity = Robolectric.buildActivity(AliUserRegisterActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(page instanceof AliUserRegisterVerifyFragment);
        View progress = activity.findViewById(R.id.aliuser_progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // Runs the main-looper tasks due within the next 150 ms; after that the failure hint must
        // be showing and the progress bar gone.
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);

        TextView hint = activity.findViewById(R.id.aliuser_register_hint_tv);
        assertEquals(activity.getString(R.string.aliuser_verify_hint_faliure), hint.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());

        // A further 250 ms, 400 ms after setup in all, lets the delayed switch run, so the content
        // slot then holds the mobile register fragment.
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content)
                instanceof AliUserMobileRegisterFragment);
    }
}
