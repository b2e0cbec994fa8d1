package com.alibaba.wireless.valve;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.anchor.createlive.abtest.BackupGroup;
import com.alibaba.wireless.anchor.createlive.abtest.StartLiveABManager;
import com.alibaba.wireless.anchor.util.LiveABTestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Without an experiment service the experiment's backup group applies; an experiment without one
 * has no group, and its callers keep their defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ValveTest {

    @Test
    public void backupGroupAppliesAndExperimentsWithoutOneGiveNone() {
        assertFalse(StartLiveABManager.getInstance().hitUpgrade());
        assertTrue(Valve.get("AB_", "5757") instanceof BackupGroup);

        LiveABTestManager.getInstance().init();
        assertNull(Valve.get("AB_", "3108"));
        assertFalse(LiveABTestManager.getInstance().isNew());
    }
}
