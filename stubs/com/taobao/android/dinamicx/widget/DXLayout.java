// Stand-in for the DinamicX renderer's layout node: a widget node that holds children (see DXWidgetNode) and
// makes its children's native layout params from their layout attributes.
package com.taobao.android.dinamicx.widget;

import android.view.ViewGroup;

import com.taobao.android.dinamicx.model.DXLayoutParamAttribute;

public class DXLayout extends DXWidgetNode {

    public ViewGroup.LayoutParams generateLayoutParams(DXLayoutParamAttribute attribute) {
        return new ViewGroup.LayoutParams(attribute.widthAttr, attribute.heightAttr);
    }

    public ViewGroup.LayoutParams generateLayoutParams(DXLayoutParamAttribute attribute, ViewGroup.LayoutParams layoutParams) {
        layoutParams.width = attribute.widthAttr;
        layoutParams.height = attribute.heightAttr;
        return layoutParams;
    }
}
