/*
 * Hosts one tab strip chosen by the tab type passed to the four-argument constructor: a
 * DPLTabLayout for types 0, 2 and 3, or an inflated DPLRushTabLayout for type 1. Each layout pass
 * calls showArrowMore. When the tabs are wider than the container, it appends an arrow view beside
 * the tab layout and lays both out by hand. Tapping the arrow builds a popup grid of all tabs on
 * first use. Picking an entry selects that tab by a path that depends on the type, then closes the
 * popup. Type 2 also caps the container height at the tab height plus padding.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alibaba.wireless.dpl.component.tab.listener.OnPopItemSelectListener;
import com.alibaba.wireless.dpl.component.tab.pop.PopTabDragAdapter;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.widget.draggrid.DragGrid;

public class DPLTabContainer extends LinearLayout {
    private DPLTabLayout mDplTabLayout;
    private DPLRushTabLayout mDplRushTabLayout;
    private View mPopDisplayShadow;
    /**
     * Created on the first arrow tap by initPopDisplayView and reused after that; null until then.
     */
    private MyPopupWidow mPopupWindow;

    /**
     * 0, 2 and 3 use DPLTabLayout and 1 uses DPLRushTabLayout; only the four-argument constructor
     * sets it.
     */
    private int mTabType = 0;
    /**
     * Told only about type 0 popup picks, and only when the pick changed the selected tab.
     */
    private OnPopItemSelectListener mOnPopItemSelectListener;

    /**
     * Non-null once the arrow has been added; showArrowMore uses it to avoid adding a second
     * arrow.
     */
    private View mArrowMoreContainer;

    private boolean enableBottomLine = true;

    public DPLTabContainer(Context context) {
        this(context, null);
    }

    public DPLTabContainer(Context context, AttributeSet attrs) {
        // Passes tab type 0, so a container built from XML gets a DPLTabLayout.
        this(context, attrs, 0, 0);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        drawTopOrBottomLine(canvas);
    }

    public void setOnPopItemSelectListener(OnPopItemSelectListener onPopItemSelectListener) {
        mOnPopItemSelectListener = onPopItemSelectListener;
    }


    private boolean isRushType() {
        return mTabType == 1;
    }

    public boolean isPickType() {
        return mTabType == 3;
    }
    public DPLTabContainer(Context context, AttributeSet attrs, int defStyleAttr, int tabType) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mTabType = tabType;
        switch (tabType) {
            case 0:
            case 3:
            case 2:
                mDplTabLayout = new DPLTabLayout(context, attrs, defStyleAttr, this);
                mDplTabLayout.setId(R.id.DPL_TAB_LAYOUT);
                // Zero width with weight 1 lets the tab layout take whatever width the arrow
                // leaves once the arrow is added beside it.
                addView(mDplTabLayout, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                break;
            case 1:
                // Inflating with this container as root attaches the rush layout directly, so no
                // addView is needed; the field then points at the inner view found by id.
                mDplRushTabLayout = (DPLRushTabLayout) LayoutInflater.from(context).inflate(R.layout.dpl_tablayout_tab_rush, this).findViewById(R.id.dpl_rush_tablayout);
                break;
        }
    }


    private void drawTopOrBottomLine(Canvas canvas) {
        isRushType();
    }


    public DPLTabLayout getDPLTabLayout() {
        return mDplTabLayout;
    }

    public DPLRushTabLayout getDPLRushTabLayout() {
        return mDplRushTabLayout;
    }


    /**
     * Runs on every layout through onLayout, so repeat calls must cost little: it returns at once
     * when the arrow already exists, and rush containers never get one.
     */
    public void showArrowMore() {
        if (mArrowMoreContainer != null || isRushType()) {
            return;
        }
        // The arrow is added only when the tab content is wider than the container and the tab
        // layout's mTabBottom flag is off.
        if (mDplTabLayout.mTabViewContainer.getMeasuredWidth() > getMeasuredWidth() && !mDplTabLayout.mTabBottom) {
            // Pick type uses its own arrow layout; types 0 and 2 share the default one.
            if (mTabType == 3) {
                mArrowMoreContainer = LayoutInflater
                    .from(getContext()).inflate(R.layout.pick_tablayout_arrow_more, this, false);
            } else {
                mArrowMoreContainer = LayoutInflater
                    .from(getContext()).inflate(R.layout.dpl_tablayout_arrow_more, this, false);
            }
            // Added after the tab layout, so in this horizontal LinearLayout the arrow sits at the
            // right end.
            addView(mArrowMoreContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Requests a fresh pass so the weighted tab layout is measured again with the arrow
            // present; the manual layout below covers the current frame.
            mDplTabLayout.requestLayout();

            ImageView arrowImgView = (ImageView) mArrowMoreContainer.findViewById(R.id.tab_arrow_more);

            arrowImgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View v) {

                    initPopDisplayView();
                    // A y offset of minus the anchor height makes the popup start at the arrow's
                    // top edge, so it covers the tab row.
                    mPopupWindow.showAsDropDown(v, 0, -v.getHeight());

                    // The shadow fades in 300 ms after the popup opens, posted to the main looper;
                    // the popup's dismiss listener hides it again.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPopDisplayShadow.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in));
                            mPopDisplayShadow.setVisibility(View.VISIBLE);
                        }
                    }, 300);
                }
            });
            // The arrow has just been added and has had no measure pass yet, so it is measured
            // here to the tab layout's height; a width spec of 0 is UNSPECIFIED with size 0, which
            // lets the arrow take its own width.
            if (mArrowMoreContainer.getMeasuredWidth() == 0) {
                int heightSpec = MeasureSpec.makeMeasureSpec(mDplTabLayout.getMeasuredHeight(), MeasureSpec.EXACTLY);
                mArrowMoreContainer.measure(0, heightSpec);
            }
            // Shrink the tab layout and place the arrow in the freed space on its right
            int l = mDplTabLayout.getLeft(), r = mDplTabLayout.getMeasuredWidth() + l - mArrowMoreContainer.getMeasuredWidth(),
                t = mDplTabLayout.getTop(), b = mDplTabLayout.getBottom();
            // Example: tab layout at left 0, measured 1080 wide, arrow 96 wide; tabs span 0..984,
            // arrow 984..1080.
            mDplTabLayout.layout(l, t, r, b);
            mArrowMoreContainer.layout(r, t, r + mArrowMoreContainer.getMeasuredWidth(), b);
        } else {
            removeView(mArrowMoreContainer);
            mArrowMoreContainer = null;
        }
    }

    /**
     * Builds the popup only once; later calls return at once, and the window, adapter and
     * listeners made here are reused, with the adapter built on mDplTabLayout.mTabs.
     */
    private void initPopDisplayView() {
        if (mPopupWindow != null) {
            return;
        }
        View container = LayoutInflater.from(getContext()).inflate(R.layout.dpl_tablayout_tab_pop_display, null);

        final OnClickListener clickToDismissListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        };

        DragGrid tabGridView = (DragGrid) container.findViewById(R.id.tab_draggrid_pop_display);
        // Dragging is turned off, so the grid only serves as a picker.
        tabGridView.setDragenable(false);
        tabGridView.setAdapter(new PopTabDragAdapter(getContext(), mDplTabLayout, mDplTabLayout.mTabs));
        tabGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Read before selecting so that type 0 can tell whether the pick changed anything.
                int preSelectedPosition = mDplTabLayout.getSelectedTabPosition();

                switch (mTabType) {
                    case 0:
                        mDplTabLayout.selectTab(position);
                        // Example: tab 2 is selected and the user picks 2 again; the position
                        // stays 2, so the listener is not told.
                        if (mOnPopItemSelectListener != null && mDplTabLayout.getSelectedTabPosition() != preSelectedPosition) {
                            mOnPopItemSelectListener.onPopItemSelect(position);
                        }
                        break;
                    case 3:
                    case 2:
                        // Behave as if the tab itself had been clicked
                        mDplTabLayout.getTabClickListener().onClick(mDplTabLayout.getTabViewByIndex(position));
                        break;
                }
                // Each handled pick closes the popup.
                clickToDismissListener.onClick(view);
            }
        });

        mPopDisplayShadow = container.findViewById(R.id.tab_shadow_pop_display);
        View arrowImgView = container.findViewById(R.id.tab_arrow_pop_display);
        // Taps on the shadow or on the popup's own arrow close it too.
        mPopDisplayShadow.setOnClickListener(clickToDismissListener);
        arrowImgView.setOnClickListener(clickToDismissListener);

        mPopupWindow = new MyPopupWidow(container, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, such as back, while it is open.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setAnimationStyle(R.style.dpl_tablayout_pop_display_animation_style);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Hides the shadow that the arrow tap showed after a delay, whichever way the
                // popup was closed.
                mPopDisplayShadow.setVisibility(View.GONE);
            }
        });
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after the children are placed, so the measured widths that showArrowMore compares
        // are current.
        showArrowMore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only type 2 fixes its height; the other types measure as a plain LinearLayout.
        if (mTabType == 2) {
            // Example: mTabHeight 120 with 8 px top and bottom padding gives 136; AT_MOST 200
            // becomes EXACTLY 136, UNSPECIFIED becomes EXACTLY 136, and EXACTLY 100 stays 100.
            int defaultHeight = mDplTabLayout.mTabHeight + mDplTabLayout.getPaddingTop() + mDplTabLayout.getPaddingBottom();

            switch (MeasureSpec.getMode(heightMeasureSpec)) {
                case MeasureSpec.AT_MOST:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY);
                    break;
                case MeasureSpec.UNSPECIFIED:
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY);
                    break;
                case MeasureSpec.EXACTLY:
                    // Never taller than the default tab height
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.EXACTLY);
                    break;
                default:
                    break;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Other state types go straight to the superclass; SavedState carries nothing beyond its
        // super state, so unwrapping it is all that is needed.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        return new SavedState(superState);
    }


    public void enableBottomLine(boolean enable) {
        enableBottomLine = enable;
        invalidate();
    }


    /**
     * Overrides both drop-down calls to set an explicit height on API level 24 only, filling the
     * space from the anchor down to the screen bottom.
     */
    class MyPopupWidow extends PopupWindow {
        public MyPopupWidow(View contentView, int width, int height) {
            super(contentView, width, height);
        }

        @Override
        public void showAsDropDown(View anchor) {
            if (Build.VERSION.SDK_INT == 24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }
        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff) {
            if (Build.VERSION.SDK_INT == 24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                // Example: a screen 1920 px tall, anchor bottom at 300 and yoff -96 give 1920 -
                // 300 + 96 = 1716, because the popup starts 96 px above the anchor's bottom.
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom - yoff;
                setHeight(h);
            }
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * Holds only the superclass state; CREATOR rebuilds it from a parcel.
     */
    static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);

            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        private SavedState(Parcel parcel) {
            super(parcel);
        }

        public SavedState(Parcelable parcelable) {
            super(parcelable);
        }
    }
}
