package com.alibaba.wireless.wangwang.ui2.group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * Expandable list that tells its scroll listener which group and child are at the top, and can
 * pin a copy of a group's row (the dummy group view) while that group's children are scrolled.
 */
public class WXExpandableListView extends ExpandableListView {

    /**
     * Scroll callbacks; onScroll also names the group at the top and its first visible child
     * (-1 when the group's own row is at the top).
     */
    public interface LocalOnScrollListener {
        void onScrollStateChanged(AbsListView view, int scrollState);

        void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount,
                      int groupPosition, int firstVisibleChild);
    }

    private View mDumyGroupView;

    public WXExpandableListView(Context context) {
        super(context);
    }

    public WXExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WXExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The view pinned over the top while a group's children are scrolled; null pins nothing.
     */
    public void setDumyGroupView(View dumyGroupView) {
        mDumyGroupView = dumyGroupView;
    }

    public void setOnScrollListener(final LocalOnScrollListener listener) {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listener != null) {
                    listener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                long packed = getExpandableListPosition(firstVisibleItem);
                int groupPosition = getPackedPositionGroup(packed);
                int childPosition = getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD
                        ? getPackedPositionChild(packed) : -1;
                if (mDumyGroupView != null) {
                    mDumyGroupView.setVisibility(childPosition >= 0 ? View.VISIBLE : View.GONE);
                }
                if (listener != null) {
                    listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount,
                            groupPosition, childPosition);
                }
            }
        });
    }
}
