package com.alibaba.wireless.cyber.v2.component;

import com.alibaba.wireless.cyber.v2.context.CyberContext;
import com.taobao.android.dinamicx.DXUserContext;

/**
 * What a cyber page hands to its DinamicX renderings: the page's context, so event handlers reach
 * the page.
 */
public class CyberDXUserContext extends DXUserContext {

    private final CyberContext cyberContext;

    public CyberDXUserContext(CyberContext cyberContext) {
        this.cyberContext = cyberContext;
    }

    public CyberContext getCyberContext() {
        return cyberContext;
    }
}
