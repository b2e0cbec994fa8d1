package com.alibaba.wireless.bottomsheet.adapter;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.wireless.bottomsheet.container.ISheetContent;
import com.alibaba.wireless.bottomsheet.core.BottomSheetConfig;

/**
 * Makes the content of a bottom sheet for its config; null when it makes none.
 */
public interface ISheetContentAdapter {
    ISheetContent onCreate(Activity context, BottomSheetConfig config, Handler handler);
}
