package com.alibaba.wireless.wangwang.util.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.alibaba.wireless.im.ui.refactor.ICommonFragAbility;

/**
 * Pull-to-refresh frame of a message list page: a refresh reloads the page it was set up with;
 * while it runs, the registered list is told that a drag is under way so that it ignores long
 * presses.
 */
public class WWRefreshContainer extends FrameLayout {

    public interface OnDraggingListener {
        void onDragging(boolean dragging);
    }

    private ICommonFragAbility page;
    private OnDraggingListener draggingListener;

    public WWRefreshContainer(Context context) {
        super(context);
    }

    public WWRefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(ICommonFragAbility page) {
        this.page = page;
    }

    public void registerOnDraggingCompatLongClickListener(OnDraggingListener listener) {
        draggingListener = listener;
    }

    public void refreshing() {
        if (page == null) {
            return;
        }
        if (draggingListener != null) {
            draggingListener.onDragging(true);
        }
        page.refreshPage();
        if (draggingListener != null) {
            draggingListener.onDragging(false);
        }
    }

    public void onDestroy() {
        page = null;
        draggingListener = null;
    }
}
