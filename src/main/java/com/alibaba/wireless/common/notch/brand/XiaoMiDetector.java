package com.alibaba.wireless.common.notch.brand;

import android.content.Context;

import com.alibaba.wireless.common.NotchUtils;
import com.alibaba.wireless.common.notch.INotchDetector;

/**
 * Xiaomi (MIUI) phones: the maker's own notch check.
 */
public class XiaoMiDetector implements INotchDetector {

    @Override
    public boolean hasNotch(Context context) {
        return NotchUtils.hasNotchAtMIUI(context);
    }
}
