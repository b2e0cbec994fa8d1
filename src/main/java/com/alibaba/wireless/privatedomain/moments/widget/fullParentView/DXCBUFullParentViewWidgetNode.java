/*
 * Sizes a FrameLayout-backed node to the largest measured width and height among its sibling
 * nodes. Measurement reads whatever sizes the siblings hold at that moment, so the result matches
 * the siblings only if the parent measures them before this node. The int attribute isFill is
 * stored through onSetIntAttribute, copied on clone and defaults to 0.
 */
package com.alibaba.wireless.privatedomain.moments.widget.fullParentView;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * 包裹容器占满父容器，尺寸取父容器中其他子节点的最大宽高
 * 显示控件：DXCBUFullParentViewWidgetNode
 * 属性：isFill   类型：[int]
 */
public class DXCBUFullParentViewWidgetNode extends DXWidgetNode{

    public static final long DXCBUFULLPARENTVIEW_CBUFULLPARENTVIEW = -3006976110590278525L;

    /**
     * Key matched against attrId in onSetIntAttribute and getDefaultValueForIntAttr to route the
     * isFill value.
     */
    public static final long DXCBUFULLPARENTVIEW_ISFILL = 9423389205391785L;

    private int isFill = 0;

    @Override
    public DXWidgetNode build(Object tag) {
        return new DXCBUFullParentViewWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode node, boolean gestureView) {
        // A null or foreign node returns before super.onClone, so not even base state is copied.
        if (node == null || !(node instanceof DXCBUFullParentViewWidgetNode)) {
            return;
        }
        super.onClone(node, gestureView);
        DXCBUFullParentViewWidgetNode realNode = (DXCBUFullParentViewWidgetNode)node;
        this.isFill = realNode.isFill;
    }

    @Override
    protected View onCreateView(Context context) {
        return new FrameLayout(context);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        super.onRenderView(context, view);
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each axis is reduced separately. For example, siblings of 100x40 and 60x80 give 100x80.
        DXWidgetNode parentNode = getParentWidget();
        int maxItemWidth = 0;
        int maxItemHeight = 0;
        if (parentNode != null) {
            for (int i = 0; i < parentNode.getChildrenCount(); i++) {
                DXWidgetNode childWidgetNode = parentNode.getChildAt(i);
                // Skipping itself keeps this node's own earlier measured size from feeding into
                // the maximum.
                if (childWidgetNode == this) {
                    continue;
                }
                maxItemWidth = Math.max(childWidgetNode.getMeasuredWidth(), maxItemWidth);
                maxItemHeight = Math.max(childWidgetNode.getMeasuredHeight(), maxItemHeight);
            }
        }


        // If no parent exists, this node is the only child, or every sibling measured 0, each axis
        // falls back to the size carried by the spec passed in.
        if (maxItemWidth == 0) {
            maxItemWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        if (maxItemHeight == 0) {
            maxItemHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        // The spec mode is never consulted, so sibling maxima are applied even when they exceed
        // the spec size.
        setMeasuredDimension(maxItemWidth, maxItemHeight);
    }

    @Override
    protected void onSetIntAttribute(long attrId, int value) {
        if (attrId == DXCBUFULLPARENTVIEW_ISFILL) {
            this.isFill = value;
        }else {
            // Any other id goes to the base class so standard int attributes still apply.
            super.onSetIntAttribute(attrId, value);
        }
    }

    @Override
    public int getDefaultValueForIntAttr(long attrId) {
        if (attrId == DXCBUFULLPARENTVIEW_ISFILL) {
            return 0;
        }
        return super.getDefaultValueForIntAttr(attrId);
    }

    /**
     * Creates a fresh node per call and ignores tag, the same as build above.
     */
    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object tag) {
            return new DXCBUFullParentViewWidgetNode();
        }
    }
}
