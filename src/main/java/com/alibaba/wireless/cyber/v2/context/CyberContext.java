package com.alibaba.wireless.cyber.v2.context;

import android.view.View;

import com.alibaba.wireless.cyber.v2.container.IContainerRenderer;
import com.alibaba.wireless.cyber.v2.model.Protocol;

import de.greenrobot.event.EventBus;

/**
 * The context of one page rendered by the cyber framework: its business name and the event bus
 * its components and handlers talk over (one per page).
 */
public class CyberContext {

    private final String biz;
    private final String subBiz;
    private final EventBus eventBus = new EventBus();
    private Protocol protocol;
    private IContainerRenderer containerRenderer;
    private View cyberRoot;

    public CyberContext(String biz) {
        this(biz, null);
    }

    public CyberContext(String biz, String subBiz) {
        this.biz = biz;
        this.subBiz = subBiz;
    }

    public String getBiz() {
        return biz;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    /** The page protocol being rendered; null until it is loaded. */
    public Protocol getProtocol() {
        return protocol;
    }

    public void setProtocol(Protocol protocol) {
        this.protocol = protocol;
    }

    /** Renders the protocol's structure; null when the page has none set. */
    public IContainerRenderer getContainerRenderer() {
        return containerRenderer;
    }

    public void setContainerRenderer(IContainerRenderer containerRenderer) {
        this.containerRenderer = containerRenderer;
    }

    /** The root view rendered for the page. */
    public View getCyberRoot() {
        return cyberRoot;
    }

    public void setCyberRoot(View cyberRoot) {
        this.cyberRoot = cyberRoot;
    }
}
