package com.alibaba.wireless.anchor.feature.workbrench.mission.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setup for a MissionTabItem_ model; each method returns the builder.
 */
public interface MissionTabItemBuilder {

    MissionTabItemBuilder id(CharSequence key);

    MissionTabItemBuilder titlePic(String titlePic);

    MissionTabItemBuilder issellect(boolean issellect);

    MissionTabItemBuilder clicklistener(Function1<? super String, Unit> clicklistener);
}
