/*
 * Hosts the cut-template tab as a scrollable layout. The header is added at construction, and the
 * ViewPager arrives later through initViewPager, after which updateIndicator ties the tab strip to
 * it. Ratio choices in the header flow out as 0 or 1 through IMainTemplateCutViewCallBack, and
 * updateRatio pushes a ratio back into the header. Horizontal paging is switched off while
 * isUpDown() reports true during scrolling and switched back on when the touch ends.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.cut;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITemplateRatio;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.view.CommonViewPager;
import com.alibaba.wireless.videoclip.widget.scrollable.ScrollableLayout;

class MainTemplateCutView extends ScrollableLayout {
    private final IMainTemplateCutViewCallBack mCallBack;

    private MainTemplateCutHeaderView mCutHeaderView;
    private CommonViewPager mViewPager;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MainTemplateCutView(@NonNull Context context, IMainTemplateCutViewCallBack callBack) {
        super(context);
        mCallBack = callBack;
        initHeader();
        setOnScrollListener(this::onScroll);
    }

    void initViewPager(PagerAdapter adapter, ViewPager.OnPageChangeListener listener) {
        // Removes the old pager before adding a new one, so repeated calls leave a single pager;
        // the listener is attached only to the new pager.
        if (mViewPager != null && mViewPager.getParent() != null) {
            ((ViewGroup) mViewPager.getParent()).removeView(mViewPager);
        }

        mViewPager = new CommonViewPager(getContext());
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(listener);
        addView(mViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Needs initViewPager to have run first, since it reads mViewPager.
     */
    void updateIndicator() {
        mCutHeaderView.updateIndicator(mViewPager);
    }

    void setCurrentItem(int position) {
        mViewPager.setCurrentItem(position);
    }

    void updateRatio(int ratio) {
        mCutHeaderView.updateHeaderByRatio(ratio);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mViewPager == null) {
            // Until a pager exists, every touch is ignored.
            return false;
        }

        // Re-enables paging when a gesture ends, undoing any disable set by onScroll.
        if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            mViewPager.setEnableScroll(true);
        }

        return super.dispatchTouchEvent(ev);
    }

    private void initHeader() {
        mCutHeaderView = new MainTemplateCutHeaderView(getContext(), (position, result) -> {
            // Header position 0 becomes ratio 0 (9:16) and any other position becomes ratio 1
            // (3:4), matching the RATIO_ARRAY order.
            if (mCallBack != null) {
                // ratio 0 = 9:16, ratio 1 = 3:4
                if (position == 0) {
                    mCallBack.onRatioSelect(0);
                } else {
                    mCallBack.onRatioSelect(1);
                }
            }
        });
        addView(mCutHeaderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The offset equals the title row plus the indicator row, each dp54 tall.
        setOffset(UIConst.dp54 + UIConst.dp54);
    }

    private void onScroll(int currentY, int maxY) {
        // Paging is off while isUpDown() is true, so a vertical drag cannot also flip pages.
        mViewPager.setEnableScroll(!isUpDown());
    }

    interface IMainTemplateCutViewCallBack extends ITemplateRatio {
    }
}
