/*
 * Checks that TransactionTooLargeHook, once given the application, moves a large saved state out
 * of the Bundle and puts it back when an activity is created again. The test activity saves a 600
 * KB array under the key "big" and reads it back in onCreate. A second activity is created from
 * the Bundle saved by the first, and the restored array must equal the original.
 */
package com.alibaba.wireless.ha.crashhook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A saved state of 500K or more leaves only its key in the bundle and comes back whole when the
 * screen is created again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransactionTooLargeHookTest {

    public static class BigStateActivity extends Activity {
        /**
         * 600 << 10 = 614,400 bytes, which is 600 KB and so above the hook's size limit. The array
         * is static, so both activity instances share it.
         */
        static final byte[] BIG = new byte[600 << 10];
        /**
         * Null unless onCreate received a saved state holding "big".
         */
        byte[] restored;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The Bundle is null on a first creation, which is what the first activity gets.
            if (savedInstanceState != null) {
                restored = savedInstanceState.getByteArray("big");
            }
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Put after super so the array sits beside the framework's own saved state in the same
            // Bundle.
            outState.putByteArray("big", BIG);
        }
    }

    @Test
    public void bigStateIsKeptAsideAndRestored() {
        // A nonzero byte, so the restored array cannot match just by being all zeros.
        BigStateActivity.BIG[7] = 42;
        // Installed before any activity is built, so that the saves below already pass through the
        // hook.
        TransactionTooLargeHook.init(RuntimeEnvironment.getApplication());
        ActivityController<BigStateActivity> first = Robolectric.buildActivity(BigStateActivity.class).setup();
        Bundle saved = new Bundle();
        first.saveInstanceState(saved);

        // Exactly one entry is left in the Bundle, showing that the hook replaced what was saved.
        assertEquals(1, saved.size());

        // A new instance is created from the same Bundle; create(saved) passes it to onCreate.
        BigStateActivity second = Robolectric.buildActivity(BigStateActivity.class).create(saved).get();
        assertArrayEquals(BigStateActivity.BIG, second.restored);
    }
}
