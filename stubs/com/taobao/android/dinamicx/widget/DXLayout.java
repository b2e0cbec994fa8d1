// Stand-in for the DinamicX renderer's layout node: a widget node that holds children (see DXWidgetNode)
// and gives their views layout params from their layout attributes.
package com.taobao.android.dinamicx.widget;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.android.dinamicx.model.DXLayoutParamAttribute;

public class DXLayout extends DXWidgetNode {

    public ViewGroup.LayoutParams generateLayoutParams(DXLayoutParamAttribute attribute) {
        return new FrameLayout.LayoutParams(attribute.widthAttr, attribute.heightAttr, attribute.layoutGravityAttr);
    }

    public ViewGroup.LayoutParams generateLayoutParams(DXLayoutParamAttribute attribute, ViewGroup.LayoutParams layoutParams) {
        layoutParams.width = attribute.widthAttr;
        layoutParams.height = attribute.heightAttr;
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) layoutParams).gravity = attribute.layoutGravityAttr;
        }
        return layoutParams;
    }
}
