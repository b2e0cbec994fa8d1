// Stand-in for the code-scanning engine: its native decoder is not part of this build, so no code is ever
// found in a picture (null, the callers' "nothing recognised" path).
package com.alipay.mobile.mascanengine.impl;

import android.graphics.Bitmap;

import com.alipay.mobile.mascanengine.MaPictureEngineService;
import com.alipay.mobile.mascanengine.MaScanResult;

public class MaPictureEngineServiceImpl implements MaPictureEngineService {

    @Override
    public MaScanResult process(Bitmap bitmap) {
        return null;
    }
}
