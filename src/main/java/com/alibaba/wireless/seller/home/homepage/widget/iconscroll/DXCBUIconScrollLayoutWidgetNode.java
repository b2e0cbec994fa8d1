/*
 * Builds a horizontally scrolling icon area as a DinamicX widget node. onCreateView inflates a
 * fixed layout and sizes it: the scroll view and its outer content are set to twice the screen
 * width, and the two inner rows are each set to one screen width, so the content spans two screens
 * side by side. A posted task then sets the scroll view's offset and its height bounds from the
 * rows' layout params. Both the node's build method and the nested Builder return a fresh node.
 * The render, event and measure overrides only delegate to the superclass.
 */
package com.alibaba.wireless.seller.home.homepage.widget.iconscroll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.seller.home.homepage.component.widget.IconScrollView;
import com.alibaba.wireless.util.DisplayUtil;
import com.taobao.android.dinamicx.widget.DXFrameLayoutWidgetNode;
import com.taobao.android.dinamicx.widget.DXWidgetNode;
import com.taobao.android.dinamicx.widget.IDXBuilderWidgetNode;

public class DXCBUIconScrollLayoutWidgetNode extends DXFrameLayoutWidgetNode {
    public static final long DXCBUICONSCROLLLAYOUT_CBUICONSCROLLLAYOUT = -1534304904200685725L;
    /**
     * Root of the most recently inflated layout; onCreateView reassigns it on every call.
     */
    private View weakView;

    @Override
    public DXWidgetNode build(Object object) {
        return new DXCBUIconScrollLayoutWidgetNode();
    }

    /**
     * 初始化DXCBUIconScrollLayoutWidgetNode的View
     */
    @Override
    protected View onCreateView(Context context) {
        weakView = LayoutInflater.from(context).inflate(R.layout.cbu_icon_scroll, null);
        final IconScrollView iconScrollView = weakView.findViewById(R.id.icon_scroll_view);
        final LinearLayout linearLayoutOne = weakView.findViewById(R.id.scroll_content);
        final LinearLayout linearLayoutTwo = weakView.findViewById(R.id.scroll_content_one);
        final LinearLayout linearLayoutThree = weakView.findViewById(R.id.scroll_content_two);
        // The cast requires the scroll view's parent in the layout to be a FrameLayout; any other
        // parent throws ClassCastException here.
        FrameLayout.LayoutParams iconScrollLayoutParams = (FrameLayout.LayoutParams) iconScrollView.getLayoutParams();
        // For a 1080 px wide screen this gives 2160 px, which is room for the two one-screen rows
        // set below.
        iconScrollLayoutParams.width = DisplayUtil.getScreenWidth() * 2;
        iconScrollView.setLayoutParams(iconScrollLayoutParams);

        FrameLayout.LayoutParams iconScrollLinearLayoutParams = (FrameLayout.LayoutParams) linearLayoutOne.getLayoutParams();
        iconScrollLinearLayoutParams.width = DisplayUtil.getScreenWidth() * 2;
        linearLayoutOne.setLayoutParams(iconScrollLinearLayoutParams);

        // These params belong to scroll_content_one; the cast requires that row's parent to be a
        // LinearLayout.
        final LinearLayout.LayoutParams linearLayoutOneLayoutParams = (LinearLayout.LayoutParams) linearLayoutTwo.getLayoutParams();
        linearLayoutOneLayoutParams.width = DisplayUtil.getScreenWidth();
        linearLayoutTwo.setLayoutParams(linearLayoutOneLayoutParams);

        final LinearLayout.LayoutParams linearLayoutTwoLayoutParams = (LinearLayout.LayoutParams) linearLayoutThree.getLayoutParams();
        linearLayoutTwoLayoutParams.width = DisplayUtil.getScreenWidth();
        linearLayoutThree.setLayoutParams(linearLayoutTwoLayoutParams);
        // Deferred with post, so the sizing runs as a later message on the UI thread instead of
        // during view creation.
        iconScrollView.post(new Runnable() {
            @Override
            public void run() {
                // The first argument is minus one screen width, which is exactly the width given
                // to each inner row.
                iconScrollView.config(-DisplayUtil.getScreenWidth(), 0);
                // Minimum height is scroll_content_one's height plus its top and bottom margins;
                // the maximum on the next line is computed the same way from scroll_content_two.
                iconScrollView.setMinHeight(linearLayoutOneLayoutParams.height + linearLayoutOneLayoutParams.topMargin + linearLayoutOneLayoutParams.bottomMargin);
                iconScrollView.setMaxHeight(linearLayoutTwoLayoutParams.height + linearLayoutTwoLayoutParams.topMargin + linearLayoutTwoLayoutParams.bottomMargin);
            }
        });
        return weakView;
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
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class Builder implements IDXBuilderWidgetNode {
        @Override
        public DXWidgetNode build(Object object) {
            return new DXCBUIconScrollLayoutWidgetNode();
        }
    }
}
