// Stand-in for the code-scanning engine's picture decoder.
package com.alipay.mobile.mascanengine;

import android.graphics.Bitmap;

public interface MaPictureEngineService {

    MaScanResult process(Bitmap bitmap);
}
