/*
 * Sets the device maker through ShadowBuild and checks which notch detector the factory returns
 * for it.
 */
package com.alibaba.wireless.common.notch;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.wireless.common.notch.brand.HWDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

/**
 * The notch detector is picked by the phone's maker, whatever its case; other makers get none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotchDetectorFactoryTest {

    @Test
    public void detectorByMaker() {
        // The upper-case maker string selects the HW detector.
        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(NotchDetectorFactory.getNotchDetector() instanceof HWDetector);

        ShadowBuild.setManufacturer("Google");
        // A maker with no detector of its own gets null, so a caller cannot assume a detector
        // exists.
        assertNull(NotchDetectorFactory.getNotchDetector());
    }
}
