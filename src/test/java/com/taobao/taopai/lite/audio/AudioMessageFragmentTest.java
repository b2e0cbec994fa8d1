/*
 * Hosts AudioMessageFragment in an activity that hands out its TaopaiParams through ObjectLocator
 * and lets the fragment add its permission fragment. It then delivers a denied RECORD_AUDIO result
 * to that fragment and checks that the host finishes.
 */
package com.taobao.taopai.lite.audio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.taobao.taopai.business.common.ObjectLocator;
import com.taobao.taopai.business.common.model.TaopaiParams;
import com.taobao.taopai.business.record.permission.TPPermissionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The audio message page asks for the recording permission when it lacks it, and closes its page
 * when the permission is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioMessageFragmentTest {

    /**
     * For any key and type, locate returns the one params object, so a lookup of any other type
     * throws ClassCastException from type.cast.
     */
    public static class Host extends FragmentActivity implements ObjectLocator<Object> {
        private final TaopaiParams params = new TaopaiParams();

        @Override
        public <T> T locate(Object key, Class<T> type) {
            return type.cast(params);
        }
    }

    @Test
    public void refusedRecordingPermissionClosesThePage() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new AudioMessageFragment()).commitNow();
        // Runs what is queued on the main looper before the fragments are searched, so anything
        // the fragment added through queued work is present.
        shadowOf(Looper.getMainLooper()).idle();

        TPPermissionFragment dialog = null;
        // If several permission fragments are present, the last one found is kept.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof TPPermissionFragment) {
                dialog = (TPPermissionFragment) f;
            }
        }
        assertTrue(dialog != null);
        assertFalse(host.isFinishing());

        // Request code 1 with a single denied RECORD_AUDIO result is delivered directly to the
        // permission fragment.
        dialog.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(host.isFinishing());
    }
}
