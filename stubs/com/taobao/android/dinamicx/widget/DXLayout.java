// Stand-in for the DinamicX renderer's layout node: a widget node with children.
package com.taobao.android.dinamicx.widget;

import java.util.ArrayList;
import java.util.List;

public class DXLayout extends DXWidgetNode {

    private final List<DXWidgetNode> children = new ArrayList<>();

    public void addChild(DXWidgetNode child) {
        children.add(child);
    }

    public int getChildrenCount() {
        return children.size();
    }

    public DXWidgetNode getChildAt(int index) {
        return children.get(index);
    }
}
