package com.alibaba.wireless.bottomsheet.container;

/**
 * A native page shown in a bottom sheet over a screen.
 */
public class NativeSheetContent {

    /**
     * The screen under the sheet, told when the sheet's state changes (ODHalfScreenContent's
     * FULL_STATE, HALF_STATE, ...).
     */
    public interface IContentEventHandler {

        void onStateChange(int state, Object params);
    }
}
