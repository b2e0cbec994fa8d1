package com.alibaba.wireless.cybertron.render;

import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.roc.component.RocComponent;

/**
 * Turns a layout protocol into the page's view.
 */
public interface IRenderer {

    /** Renders the protocol on the main thread and tells the instance's render listener. */
    void asyncRender();

    /** Binds a newer protocol of the same page into the view already built. */
    void update(LayoutProtocolDO protocol);

    void refreshComponents();

    void refreshComponent(RocComponent component);

    void destroy();
}
