/*
 * Converts a LayoutProtocolDO into the roc page config that page components are built from: the
 * layout type is copied, and the components become the children of one new root component.
 */
package com.alibaba.wireless.cybertron.protocol;

import com.alibaba.wireless.cybertron.model.CTComponentDO;
import com.alibaba.wireless.cybertron.model.LayoutProtocolDO;
import com.alibaba.wireless.roc.model.ComponentDO;
import com.alibaba.wireless.roc.model.PageConfigDO;
import com.alibaba.wireless.roc.model.RootComponentDO;

import java.util.ArrayList;
import java.util.List;

/**
 * A cybertron page's layout as a page config: its layout type and its components in order.
 */
public class CTPageProtocol extends PageConfigDO {

    public static CTPageProtocol from(LayoutProtocolDO protocol) {
        CTPageProtocol page = new CTPageProtocol();
        page.setPageLayoutType(protocol.getPageLayoutType());
        RootComponentDO root = new RootComponentDO();
        List<ComponentDO> children = new ArrayList<>();
        // A protocol with no component list still gets a root, with an empty child list, so the
        // page never has a null root.
        if (protocol.getComponents() != null) {
            // Entries are added as they are and in order; null entries are not filtered here.
            for (CTComponentDO component : protocol.getComponents()) {
                children.add(component);
            }
        }
        root.setChildren(children);
        page.setRootComponent(root);
        return page;
    }
}
