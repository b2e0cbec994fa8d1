/*
 * Extends the DinamicX slider so templates can set three more attributes: a condition name, an
 * interval in milliseconds and an on/off flag for a one-time peek at the second page. The
 * attribute setters and default getters match incoming keys against the numeric constants and pass
 * every other key to DXSliderLayout. onClone copies the three values so cloned nodes keep them. At
 * render time the slider's parent is told not to intercept touches. When the flag is on and
 * AutoControlSlierManager accepts the condition, the slider scrolls to page 1 and later back to
 * page 0.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.alibaba.wireless.seller.home.homepage.strategy.AutoControlSlierManager;
import com.taobao.android.dinamicx.thread.DXRunnableManager;
import com.taobao.android.dinamicx.view.DXNativeAutoLoopRecyclerView;
import com.taobao.android.dinamicx.widget.DXSliderLayout;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

/**
 * 设置轮播图时间间隔和是否自动滑动
 *
 */
public class DXAutoControlSliderLayoutWidgetNode extends DXSliderLayout {

    /**
     * Attribute keys matched in onSetStringAttribute, onSetIntAttribute and the default getters; a
     * template value reaches these fields only when its key equals one of them.
     */
    public static final long DXAUTOCONTROLSLIDERLAYOUT_AUTOSWITCHCONDITION = -1969972670527916571L;
    public static final long DXAUTOCONTROLSLIDERLAYOUT_AUTOSWITCHTIMEINTERVAL = 1506177462027848213L;
    public static final long DXAUTOCONTROLSLIDERLAYOUT_ISAUTOSWITCHFIRSTTWOPAGE = 7368203226964416702L;

    // 自动切换第一页、第二页的条件
    private String autoSwitchCondition = "none";
    // 自动来回切换的时间间隔，单位为毫秒
    private int autoSwitchTimeInterval = 3 * 1000;
    // 是否来回自动切换第一页与第二页
    private boolean isAutoSwitchFirstTwoPage = false;

    public static final long DXAUTOCONTROLSLIDERLAYOUT_AUTOCONTROLSLIDERLAYOUT = -6397774077944459918L;

    @Override
    public DXWidgetNode build(Object o) {
        return new DXAutoControlSliderLayoutWidgetNode();
    }

    @Override
    public void onClone(DXWidgetNode src, boolean prepare) {
        // A source of another type is ignored entirely, including the super copy, so this node
        // keeps its current values.
        if (!(src instanceof DXAutoControlSliderLayoutWidgetNode)) {
            return;
        }

        super.onClone(src, prepare);

        this.autoSwitchCondition = ((DXAutoControlSliderLayoutWidgetNode) src).autoSwitchCondition;
        this.autoSwitchTimeInterval = ((DXAutoControlSliderLayoutWidgetNode) src).autoSwitchTimeInterval;
        this.isAutoSwitchFirstTwoPage = ((DXAutoControlSliderLayoutWidgetNode) src).isAutoSwitchFirstTwoPage;

    }

    @Override
    protected View onCreateView(Context context) {
        return super.onCreateView(context);
    }

    @Override
    protected void onRenderView(Context context, View view) {
        super.onRenderView(context, view);

        // Only the child count of this node is read below; a null node returns before the touch
        // listener is installed.
        DXSliderLayout sliderLayoutWidgetNode = (DXSliderLayout) getDXRuntimeContext().getWidgetNode();
        if (sliderLayoutWidgetNode == null) {
            return;
        }

        // The cast assumes the inherited onCreateView produced a DXNativeAutoLoopRecyclerView; any
        // other view type throws ClassCastException.
        DXNativeAutoLoopRecyclerView dxNativeAutoLoopRecyclerView = (DXNativeAutoLoopRecyclerView) view;
        // 这里设置轮播图父组件列表页禁止竖向滑动
        dxNativeAutoLoopRecyclerView.setOnTouchListener((v, event) -> {
            ViewParent tempParent = dxNativeAutoLoopRecyclerView.getParent();
            tempParent.requestDisallowInterceptTouchEvent(true);
            // Returning false means the listener never consumes the event, so the slider still
            // receives it for its own swiping.
            return false;
        });

        if (!isAutoSwitchFirstTwoPage) {
            return;
        }
        if (!AutoControlSlierManager.INSTANCE.isConditionMet(getDXRuntimeContext(), autoSwitchCondition)) {
            return;
        }

        // 自动滑动到第二页
        int totalChildrenCount = sliderLayoutWidgetNode.getChildrenCount();
        // Both steps wait autoSwitchTimeInterval: with the default 3000 ms the slider moves to
        // page 1 about 3 s after render and back to page 0 about 6 s after render. The child count
        // used here is captured at render time.
        DXRunnableManager.runOnUIThread(() -> {
            // Skips when there is no second page or the slider has already left page 0, so a
            // manual swipe is not overridden.
            if (totalChildrenCount < 2 || dxNativeAutoLoopRecyclerView.getCurrentIndex() != 0) {
                return;
            }
            dxNativeAutoLoopRecyclerView.smoothScrollToPosition(1);
            // 延时滑动到第一页
            DXRunnableManager.runOnUIThread(() -> {
                // If the slider is already on page 0 when the second delay ends, nothing is done.
                if (dxNativeAutoLoopRecyclerView.getCurrentIndex() == 0) {
                    return;
                }
                dxNativeAutoLoopRecyclerView.smoothScrollToPosition(0);
            }, autoSwitchTimeInterval);
        }, autoSwitchTimeInterval);
    }

    @Override
    protected void onBindEvent(Context context, View view, long eventId) {
        super.onBindEvent(context, view, eventId);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onSetStringAttribute(long key, String value) {
        if (key == DXAUTOCONTROLSLIDERLAYOUT_AUTOSWITCHCONDITION) {
            this.autoSwitchCondition = value;
        } else {
            super.onSetStringAttribute(key, value);
        }
    }

    @Override
    public void onSetIntAttribute(long key, int value) {
        if (key == DXAUTOCONTROLSLIDERLAYOUT_AUTOSWITCHTIMEINTERVAL) {
            this.autoSwitchTimeInterval = value;
        } else if (key == DXAUTOCONTROLSLIDERLAYOUT_ISAUTOSWITCHFIRSTTWOPAGE) {
            // The boolean attribute arrives as an int: any non-zero value enables the switch and 0
            // disables it.
            this.isAutoSwitchFirstTwoPage = value != 0;
        } else {
            super.onSetIntAttribute(key, value);
        }
    }

    @Override
    public String getDefaultValueForStringAttr(long attrName) {
        // These defaults mirror the field initializers ("none", 3000 ms, off), so an unset
        // attribute behaves like a fresh node.
        if (attrName == DXAUTOCONTROLSLIDERLAYOUT_AUTOSWITCHCONDITION) {
            return "none";
        }
        return super.getDefaultValueForStringAttr(attrName);
    }

    @Override
    public int getDefaultValueForIntAttr(long attrName) {
        if (attrName == DXAUTOCONTROLSLIDERLAYOUT_AUTOSWITCHTIMEINTERVAL) {
            return 3 * 1000;
        } else if (attrName == DXAUTOCONTROLSLIDERLAYOUT_ISAUTOSWITCHFIRSTTWOPAGE) {
            return 0;
        }
        return super.getDefaultValueForIntAttr(attrName);
    }


    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object userContext) {
            return new DXAutoControlSliderLayoutWidgetNode();
        }
    }
}
