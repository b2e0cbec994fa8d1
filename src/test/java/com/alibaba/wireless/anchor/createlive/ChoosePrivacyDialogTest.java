/*
 * Shows the privacy chooser over an AppCompat activity, recreates the activity, and checks that
 * the fragment manager restores the chooser as a showing dialog. The order matters: show, drain
 * the main looper, recreate, then drain it again.
 */
package com.alibaba.wireless.anchor.createlive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The privacy chooser shows again when the page under it is recreated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChoosePrivacyDialogTest {

    @Test
    public void theChooserShowsAgainAfterThePageIsRecreated() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtil.setApplication(app);
        // The AppCompat theme goes on the application before the activity is built, because
        // AppCompatActivity refuses to start without an AppCompat theme.
        app.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ChoosePrivacyDialog.Companion.show(controller.get(), privacy -> {
        });
        // Draining the looper lets the chooser's fragment transaction commit before recreate;
        // otherwise there would be nothing to restore.
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The lookup only works if show adds the dialog under this exact tag.
        Fragment restored = controller.get().getSupportFragmentManager().findFragmentByTag("choose_privacy");
        assertTrue(restored instanceof ChoosePrivacyDialog);
        assertTrue(((ChoosePrivacyDialog) restored).getDialog().isShowing());
    }
}
