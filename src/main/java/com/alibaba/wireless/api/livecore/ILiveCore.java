package com.alibaba.wireless.api.livecore;

import android.app.Activity;

/**
 * The live core's component service (found through VRouter): makes the pop layer that pages such as
 * the short-video feed put over their content.
 */
public interface ILiveCore {

    IPopFrame createPopFrame(Activity activity, boolean landscape, boolean applyHandler);
}
