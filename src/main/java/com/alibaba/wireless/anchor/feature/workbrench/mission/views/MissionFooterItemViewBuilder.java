package com.alibaba.wireless.anchor.feature.workbrench.mission.views;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Chainable setup for a MissionFooterItemView_ model; each method returns the builder.
 */
public interface MissionFooterItemViewBuilder {

    MissionFooterItemViewBuilder id(CharSequence key);

    MissionFooterItemViewBuilder title(String title);

    MissionFooterItemViewBuilder clicklistener(Function1<? super String, Unit> clicklistener);
}
