package com.alibaba.wireless.roc.mvvm;

import de.greenrobot.event.EventBus;

/**
 * A roc list component that loads more pages; it talks to its page over the page's event bus.
 */
public interface ILoadMoreListComponent {

    void setEventBus(EventBus eventBus);
}
