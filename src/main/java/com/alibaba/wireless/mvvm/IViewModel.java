package com.alibaba.wireless.mvvm;

import de.greenrobot.event.EventBus;

/**
 * The state a view is bound to. Its event bus carries the load-state and click events between the
 * model and the view.
 */
public interface IViewModel {

    EventBus getEventBus();
}
