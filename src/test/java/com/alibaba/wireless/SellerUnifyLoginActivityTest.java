/*
 * Opens SellerUnifyLoginActivity and checks that the agreements text is filled in. A sign-in
 * attempt with the agreement box unticked shows a consent dialog, and after the box is ticked it
 * shows none.
 */
package com.alibaba.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The sign-in screen shows the seller agreements and asks for consent before a sign-in way is taken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SellerUnifyLoginActivityTest {

    @Test
    public void asksForConsentBeforeTheAccountSignInUntilTheAgreementsAreTicked() {
        AppUtil.setApplication(RuntimeEnvironment.getApplication());
        // setup takes the activity through create, start and resume, so its views exist.
        SellerUnifyLoginActivity activity = Robolectric.buildActivity(SellerUnifyLoginActivity.class).setup().get();
        assertFalse(((TextView) activity.findViewById(R.id.fawu_text)).getText().toString().isEmpty());

        // With the box unticked, the sign-in attempt must stop at a consent dialog.
        activity.login1688(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        activity.findViewById(R.id.fawu_check).performClick();
        activity.login1688(null);
        // The latest dialog is still the dismissed one, so ticking the box kept a new dialog from
        // appearing.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
