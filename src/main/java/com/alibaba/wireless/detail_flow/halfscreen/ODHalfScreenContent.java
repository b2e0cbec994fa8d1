package com.alibaba.wireless.detail_flow.halfscreen;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The offer detail shown as a half-screen sheet over a screen. Its states are those of the sheet
 * (the bottom sheet's expanded and half-expanded states; hidden is 5).
 */
public class ODHalfScreenContent {

    public static final int FULL_STATE = BottomSheetBehavior.STATE_EXPANDED;

    public static final int HALF_STATE = BottomSheetBehavior.STATE_HALF_EXPANDED;
}
