// Stand-in for the DinamicX renderer's widget node: the hooks a custom widget overrides (create, measure,
// render, attributes, events, clone). The renderer itself is not rebuilt; templates come from the network.
package com.taobao.android.dinamicx.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.android.dinamicx.DXRuntimeContext;

import java.util.ArrayList;
import java.util.List;

public class DXWidgetNode {

    private DXRuntimeContext runtimeContext;
    private int measuredWidth;
    private int measuredHeight;
    private int minWidth;
    private DXWidgetNode parentWidget;
    private final List<DXWidgetNode> children = new ArrayList<>();
    private int statFlags;
    // Layout attributes of the node as a template sets them; wrap content, no weight, top-left,
    // left-to-right until set.
    private int layoutWidth = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    private int layoutHeight = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
    private int weight;
    private int layoutGravity;
    private int direction;

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public int getWeight() {
        return weight;
    }

    /** Gravity in DinamicX's grid: 0..8 for (left, centre, right) x (top, centre, bottom). */
    public int getLayoutGravity() {
        return layoutGravity;
    }

    /** 0: left to right, 1: right to left. */
    public int getDirection() {
        return direction;
    }

    /**
     * The gravity as drawn: right to left mirrors left and right.
     */
    public int getAbsoluteGravity(int gravity, int direction) {
        if (direction != 1) {
            return gravity;
        }
        int column = gravity % 3;
        return gravity - column + (2 - column);
    }

    public DXWidgetNode getParentWidget() {
        return parentWidget;
    }

    public void addChild(DXWidgetNode child) {
        child.parentWidget = this;
        children.add(child);
    }

    public List<DXWidgetNode> getChildren() {
        return children;
    }

    public int getChildrenCount() {
        return children.size();
    }

    public DXWidgetNode getChildAt(int index) {
        return children.get(index);
    }

    /** The topmost node of this node's tree. */
    public DXWidgetNode queryRootWidgetNode() {
        DXWidgetNode node = this;
        while (node.parentWidget != null) {
            node = node.parentWidget;
        }
        return node;
    }

    public void setStatFlag(int flag) {
        statFlags |= flag;
    }

    public void unsetStatFlag(int flag) {
        statFlags &= ~flag;
    }


    protected int getSuggestedMinimumWidth() {
        return minWidth;
    }

    /** The size for a measure spec, the suggested size when the spec leaves it open. */
    public static int getDefaultSize(int size, int measureSpec) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        return mode == View.MeasureSpec.UNSPECIFIED ? size : View.MeasureSpec.getSize(measureSpec);
    }

    public DXRuntimeContext getDXRuntimeContext() {
        return runtimeContext;
    }

    public void setDXRuntimeContext(DXRuntimeContext runtimeContext) {
        this.runtimeContext = runtimeContext;
    }

    public DXWidgetNode build(Object userContext) {
        return new DXWidgetNode();
    }

    public void onClone(DXWidgetNode widgetNode, boolean deepClone) {
        runtimeContext = widgetNode.runtimeContext;
    }

    protected View onCreateView(Context context) {
        return new View(context);
    }

    protected void onRenderView(Context context, View view) {
    }

    protected void onBindEvent(Context context, View view, long eventId) {
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    protected final void setMeasuredDimension(int width, int height) {
        measuredWidth = width;
        measuredHeight = height;
    }

    /** The node's size is to be measured again: the measured sizes up to the root are cleared. */
    public void requestLayout() {
        measuredWidth = 0;
        measuredHeight = 0;
        if (parentWidget != null) {
            parentWidget.requestLayout();
        }
    }

    public final int getMeasuredWidth() {
        return measuredWidth;
    }

    public final int getMeasuredHeight() {
        return measuredHeight;
    }

    protected void onSetIntAttribute(long key, int value) {
    }

    protected void onSetLongAttribute(long key, long value) {
    }

    protected void onSetDoubleAttribute(long key, double value) {
    }

    protected void onSetStringAttribute(long key, String value) {
    }

    protected void onSetMapAttribute(long key, JSONObject value) {
    }

    protected void onSetListAttribute(long key, JSONArray value) {
    }

    protected void onSetObjAttribute(long key, Object value) {
    }

    public int getDefaultValueForIntAttr(long key) {
        return 0;
    }

    public double getDefaultValueForDoubleAttr(long key) {
        return 0;
    }

    public String getDefaultValueForStringAttr(long key) {
        return null;
    }
}
