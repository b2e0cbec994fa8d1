/*
 * Tracks a RecyclerView drag gesture. onScrolled adds each dx/dy to running offsets;
 * onScrollStateChanged saves the previous and current scroll states, stamps a start time when
 * dragging begins, and calls dragEnd whenever offsets have built up. dragEnd ignores the
 * dragging-to-settling and idle-to-dragging transitions, otherwise records the time since the drag
 * start and the current vertical scroll offset, then zeroes the offsets. Subclasses can override
 * customLogic to bypass both callbacks.
 */
package com.alibaba.wireless.behavior.widget;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRvScrollTrackListener extends RecyclerView.OnScrollListener {
    private String scene;
    private String actionName;
    private int offsetX;
    private int offsetY;
    /**
     * Stamped on each change into SCROLL_STATE_DRAGGING; dragEnd measures scrollCostTime from it.
     */
    private long scrollStartTime;
    private long scrollCostTime;
    private int currentOffsetY;
    private int currentScrollState;
    private int lastScrollState;

    public BaseRvScrollTrackListener(String scene, String actionName) {
        this.scene = scene;
        this.actionName = actionName;
    }

    /**
     * RecyclerView 滚动状态切换时记录状态，开始拖拽时记录起始时间
     * @param recyclerView RecyclerView
     * @param newState int
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (customLogic(recyclerView)){
            return;
        }
        // The old state is kept before reading the new one so dragEnd can judge the transition.
        lastScrollState = currentScrollState;
        currentScrollState = recyclerView.getScrollState();
        //手指按住刚开始拖拽 计算相对屏幕上当前剩余的垂直、水平偏移
        if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING) {
            recyclerView.computeVerticalScrollOffset();
            recyclerView.computeHorizontalScrollOffset();
            scrollStartTime = System.currentTimeMillis();
        }
        //有累计偏移时处理拖拽结束
        if(offsetX != 0 || offsetY != 0) {
            dragEnd(recyclerView);
        }
    }

    /**
     * 当RecyclerView dx-X偏移，dy-Y偏移计算累加
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (customLogic(recyclerView)){
            return;
        }
        //相对于RecycleView 上一次x，y 偏移量 dx,dy，求总偏移量 offsetX，offsetY
        offsetX += dx;
        offsetY += dy;
    }

    /**
     * 记录拖到结束状态信息
     */
    private void dragEnd(RecyclerView recyclerView) {
        if(currentScrollState == -1 || lastScrollState == -1) {
            return;
        }
        //拖拽->fling 切换，或 空闲->拖拽 切换时不记录
        if(lastScrollState==RecyclerView.SCROLL_STATE_DRAGGING&&currentScrollState==RecyclerView.SCROLL_STATE_SETTLING) {
            return;
        }
        if(lastScrollState==0&&currentScrollState==1) {
            return;
        }

        scrollCostTime = System.currentTimeMillis() - scrollStartTime;
        currentOffsetY = recyclerView.computeVerticalScrollOffset();
        int currentOffsetX = recyclerView.computeHorizontalScrollOffset();

        // Offsets are zeroed only here, so any skipped transition lets them keep adding up into
        // the next recorded one.
        offsetX = 0;
        offsetY = 0;
    }

    /**
     * Vertical scroll offset taken at the last recorded drag end; 0 until one is recorded.
     */
    public int getCurrentOffsetY() {
        return currentOffsetY;
    }

    /**
     * 方便子类实现这个方法, 默认实现为 false（走父类逻辑）
     */
    protected boolean customLogic(RecyclerView recyclerView) {
        return false;
    }
}
