/*
 * A horizontally scrolling tab strip that keeps an ordered list of TabV2 objects in mTabs and a
 * matching row of TabViewV2 children inside one TabViewContainerV2, which the constructor adds as
 * the layout's only child. Tabs come from a ViewPager2's PageAdapter, a plain string list or a
 * list of JSON objects. Every add or remove keeps the view index, the list index and each tab's
 * position equal. selectTab updates the views' selected state, scrolls and moves the indicator,
 * then fires the unselected and selected callbacks; a page-change callback built on this layout is
 * registered with the pager. When the red-dot attribute is set, per-tab badge counts are held in
 * two parallel arrays and painted over the tabs in dispatchDraw.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.dpl.component.tab.PageAdapter;
import com.alibaba.wireless.dpl.component.tab.listener.DPLTabLayoutEdgeCallback;
import com.alibaba.wireless.dpl.component.tab.listener.DPLTabLayoutOnPageChangeListenerV2;
import com.alibaba.wireless.dpl.component.tab.listener.IDPLTabLayout;
import com.alibaba.wireless.dpl.component.tab.listener.OnTabSelectedListenerV2;
import com.alibaba.wireless.dpl.component.tab.listener.ViewPagerOnTabSelectedListenerV2;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DPLTabLayoutV2 extends HorizontalScrollView implements IDPLTabLayout {
    //小红点------------------------------------------------

    private int[] nums;
    /**
     * Per-tab flag, parallel to nums, that picks the text-less badge bitmap in dispatchDraw. Both
     * arrays stay null until handleRedDotParams allocates them, and it does so only in red-dot
     * mode.
     */
    private boolean[] onlyDots;
    /**
     * Badge bitmaps decoded once in handleRedDot: the big one for counts of ten and above, the
     * small one for one to nine, and the no-text one for tabs flagged as dot only.
     */
    protected Bitmap redDotBig;

    protected Bitmap redDotSmall;
    /**
     * Baseline shift computed in handleRedDot, so badge text drawn at y + offY is vertically
     * centred on the badge point.
     */
    protected float offY;
    protected Bitmap redDotNoText;
    /**
     * Extra badge offsets in dp; dispatchDraw converts them to pixels on every draw.
     */
    private int redDotOffX = 0;
    public void setRedDotOffX(int x){ this.redDotOffX = x; }
    private int redDotOffY = 0;
    public void setRedDotOffY(int y){ this.redDotOffY = y; }

    //------------------------------------------------------

    protected int mTabHeight;

    /**
     * Ordered tabs. Index i here matches child i of mTabViewContainer and the tab's own position;
     * configureTab and removeTabAt keep the three in step.
     */
    protected final ArrayList<TabV2> mTabs = new ArrayList<>();
    //选中的tab页头
    protected TabV2 mSelectedTab;

    protected OnTabSelectedListenerV2 mOnTabSelectedListener;

    /**
     * The single child of this scroll view. It holds the tab views and draws the selection
     * indicator.
     */
    protected TabViewContainerV2 mTabViewContainer;

    /**
     * One listener shared by the tab views. createTabView creates it lazily, and
     * resetOnTabClickListener replaces it. A view keeps the listener it was given at creation, so
     * a replacement affects only views created afterwards.
     */
    protected View.OnClickListener mTabClickListener;

    /**
     * Created lazily in animateToTab and reused for every later scroll animation.
     */
    protected ValueAnimator mScrollAnimator;

    /**
     * While this animator runs, setScrollPosition ignores pager scroll updates.
     */
    protected ValueAnimator mIndicatorAnimator;
    /**
     * 0 is scrollable and 1 is fixed; the tabMode attribute supplies it, with 1 as the default.
     */
    protected int mMode;


    protected boolean mTabFillViewPort;


    //---------------------------------------------tab item属性------------------------------------------
    //字体是否加粗
    protected boolean mTabTextIsBold = false;
    //padding，默认相同
    protected int mTabPaddingStart;
    protected int mTabPaddingTop;
    protected int mTabPaddingEnd;
    protected int mTabPaddingBottom;
    //固定指示器宽度
    public void setTabIndicatorWidth(int width) {
        // Only stores the width, which getSetupTabIndicatorWidth returns; this setter does not
        // pass it to the container.
        mTabIndicatorWidth = width;
    }
    public int getSetupTabIndicatorWidth() {
        return mTabIndicatorWidth;
    }
    protected int mTabIndicatorWidth = 0;
    /**
     * Margins in dp. handleRedDotParams applies them to each tab view, and getTabMarginSize
     * returns their sum in pixels.
     */
    private int tabMarginLeft = 0;
    private int tabMarginRight = 0;

    public void setTabPaddingStart(int paddingStart){
        mTabPaddingStart = paddingStart;
    }
    public void setTabPaddingEnd(int paddingEnd){
        mTabPaddingEnd = paddingEnd;
    }
    public void setTabLayoutHeight(int height){
        // Becomes the ideal height in onMeasure. Because this only invalidates, the new height is
        // used on the next measure pass.
        mTabHeight = height;
        this.invalidate();
    }

    public void setCapsuleTab(CapsuleTabV2 capsuleTab) {
        // Links the capsule and this layout both ways. Once a capsule is set, clicks routed
        // through resetOnTabClickListener refresh the capsule's sub-tabs instead of calling the
        // caller's listener.
        mCapsuleTab = capsuleTab;
        capsuleTab.setDPLTabLayout(this);
    }
    protected CapsuleTabV2 mCapsuleTab;
    //---------------------------------------------tab item属性------------------------------------------

    public void setTabFillViewPort(boolean tabFillViewPort) {
        this.mTabFillViewPort = tabFillViewPort;
    }

    public void setBottomLineMargin(int margin){
        // Forwards to the container, which must already exist, so this is valid only after
        // construction.
        mTabViewContainer.setLineMargin(margin);
    }
    public void setSelectedTabIndicatorColor(int color) {
        mTabViewContainer.setSelectedIndicatorColor(color);
    }

    /**
     * @return the selected indicator color.
     */
    public int getSelectedTabIndicatorColor() {
        return mTabViewContainer.getSelectedIndicatorColor();
    }

    public int getIndicatorWidth(){
        return mTabViewContainer.getIndicatorWidth();
    }

    /**
     * Sets the height of the selected tab indicator.
     * @param height
     */
    public void setSelectedTabIndicatorHeight(int height){
        mTabViewContainer.setSelectedIndicatorHeight(height);
    }

    /**
     * Casts the container child at index. getChildAt returns null for an index out of range.
     */
    public TabViewV2 getTabView(int index){
        return (TabViewV2) mTabViewContainer.getChildAt(index);
    }

    public int getSelectedTabIndicatorHeight(){
        return mTabViewContainer.getSelectedIndicatorHeight();
    }

    //--------------------------------------------- icon的属性------------------------------------------

    protected int mTabIconSize;
    //-1：无icon；0：icon在上；1：icon在左
    protected int mTabIconOrientation = -1;

    //--------------------------------------------- icon的属性------------------------------------------

    //--------------------------------------------- tab redDot的属性------------------------------------------

    protected boolean mTabRedDot;
    /**
     * Chooses which bitmap set and text colour handleRedDot loads; true unless the attribute says
     * otherwise.
     */
    protected boolean mTabRedDotBackgroundIsRed = true;
    //--------------------------------------------- tab redDot的属性------------------------------------------

    //--------------------------------------------- tab text的属性------------------------------------------
    //选中的是否缩放
    protected boolean mTabScaleText;
    //text大小
    protected float mTabTextSize;
    //两行显示时的text大小
    protected float mTabTextMultiLineSize;
    //text颜色
    protected ColorStateList mTabTextColors;
    protected int mTabTextAppearance;
    //--------------------------------------------- tab text的属性end------------------------------------------

    protected int mTabGravity;

    protected int mContentInsetStart;
    protected int mContentInsetEnd;

    protected boolean mTabHasDivider;

    /**
     * Default minimum tab width in scrollable mode, used by getTabMinWidth when no tabMinWidth is
     * requested.
     */
    protected final int mScrollableTabMinWidth;

    /**
     * -1 means no requested bound. onMeasure recomputes mTabMaxWidth whenever the width spec is
     * not UNSPECIFIED.
     */
    protected int mRequestedTabMaxWidth;
    protected int mRequestedTabMinWidth;
    protected int mTabMaxWidth = Integer.MAX_VALUE;
    protected boolean mDrawTopBottomLineEnable;
    protected final int mTabBackgroundResId;
    //tab是否在底部
    protected boolean mTabBottom;

    //主要的tab个数
    protected int tabPickMajor;
    //主要tab大小
    protected float tabPickMajorSize;
    //其余tab大小
    protected float tabPickSize;
    protected int mTabLineMargin;
    /**
     * Paint for the badge numbers; handleRedDot sets its colour, size and centred alignment.
     */
    protected Paint mIndexPaint = new Paint();

    protected Paint mTopBottomLinePaint;


    /**
     * For counts of 100 or more, chooses between the "99+" and "N" labels in dispatchDraw.
     */
    protected boolean show99plus = false;

    public void setShow99plus(boolean need99plus){
        this.show99plus = need99plus;
    }

    public int getTabMarginSize(){
        // Converts the summed dp margins; for example, margins of 4 and 6 return the pixel size of
        // 10 dp.
        return DisplayUtil.dipToPixel(tabMarginLeft+tabMarginRight);
    }

    private DPLTabLayoutEdgeCallback mTabLayoutEdgeCallback;

    public DPLTabLayoutV2(Context context) {
        // Each shorter constructor delegates in turn, ending in the four-argument form with a null
        // container.
        this(context, null);
    }

    public DPLTabLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPLTabLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null);
    }

    protected DPLTabContainer mHoldContainer;

    /**
     * mHoldContainer may be null; setTabsFromPagerAdapter then skips the pick-mode setup.
     */
    public DPLTabLayoutV2(Context context, AttributeSet attrs, int defStyleAttr, DPLTabContainer container){
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mHoldContainer = container;
        mTopBottomLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTopBottomLinePaint.setColor(getResources().getColor(R.color.NeutralColor_N1_4));
        // Attributes missing from the layout fall back to the Base_Widget_Design_DPLTabLayout
        // style.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, R.style.Base_Widget_Design_DPLTabLayout);
        int paddingDefault = a.getDimensionPixelSize(R.styleable.TabLayout_tabPadding, 0);
        // The shared tabPadding seeds all four sides, and each side-specific attribute then
        // overrides only its own side.
        mTabPaddingStart = mTabPaddingTop = mTabPaddingEnd = mTabPaddingBottom = paddingDefault;
        mTabPaddingStart = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingStart, mTabPaddingStart);
        mTabPaddingTop = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingTop, mTabPaddingTop);
        mTabPaddingEnd = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingEnd, mTabPaddingEnd);
        mTabPaddingBottom = a.getDimensionPixelSize(R.styleable.TabLayout_tabPaddingBottom, mTabPaddingBottom);
        mTabHeight = a.getDimensionPixelSize(R.styleable.TabLayout_tabHeight,getResources().getDimensionPixelSize(R.dimen.dpl_tab_height));
        //icon相关属性
        if(a.hasValue(R.styleable.TabLayout_tabIconOrientation)){
            // Read only when present, so the -1 "no icon" default survives when the attribute is
            // absent.
            mTabIconOrientation = a.getInt(R.styleable.TabLayout_tabIconOrientation, 0);
        }
        if(a.hasValue(R.styleable.TabLayout_tabIconSize)){
            int maxIconHeight24 = getResources().getDimensionPixelSize(R.dimen.dpl_tab_icon_24);
            int maxIconHeight16 = getResources().getDimensionPixelSize(R.dimen.dpl_tab_icon_16);
            // Orientation 0 puts icons on top and defaults to the 24 size; any other orientation,
            // including -1, defaults to the 16 size.
            int defaultSize = mTabIconOrientation != 0 ? maxIconHeight16 : maxIconHeight24;
            mTabIconSize = a.getDimensionPixelSize(R.styleable.TabLayout_tabIconSize,defaultSize);
        }

        // Each boolean below is read only when present, so otherwise the field keeps its initial
        // value. This matters for mTabRedDotBackgroundIsRed, which starts as true.
        if(a.hasValue(R.styleable.TabLayout_tabScaleText)){
            mTabScaleText = a.getBoolean(R.styleable.TabLayout_tabScaleText,false);
        }
        if(a.hasValue(R.styleable.TabLayout_tabFillViewPort)){
            mTabFillViewPort = a.getBoolean(R.styleable.TabLayout_tabFillViewPort,false);
        }
        if(a.hasValue(R.styleable.TabLayout_tabDivider)){
            mTabHasDivider = a.getBoolean(R.styleable.TabLayout_tabDivider,false);
        }
        if(a.hasValue(R.styleable.TabLayout_tabBottom)){
            mTabBottom = a.getBoolean(R.styleable.TabLayout_tabBottom,false);
        }
        if(a.hasValue(R.styleable.TabLayout_tabDrawTopBottomLine)){
            mDrawTopBottomLineEnable = a.getBoolean(R.styleable.TabLayout_tabDrawTopBottomLine,false);
        }
        if(a.hasValue(R.styleable.TabLayout_tabRedDot)){
            mTabRedDot = a.getBoolean(R.styleable.TabLayout_tabRedDot,false);
        }
        if(a.hasValue(R.styleable.TabLayout_tabRedDotBackgroundIdRed)){
            mTabRedDotBackgroundIsRed = a.getBoolean(R.styleable.TabLayout_tabRedDotBackgroundIdRed, false);
        }
        if(a.hasValue(R.styleable.TabLayout_tabLineMargin)){
            mTabLineMargin = a.getDimensionPixelSize(R.styleable.TabLayout_tabLineMargin,0);
        }
        // Must run before applyModeAndGravity and before any setter that forwards to
        // mTabViewContainer, because this call creates the container. It also reads indicator
        // attributes from a, so it has to come before a.recycle.
        initTabContainer(context,a);
        mTabTextAppearance = a.getResourceId(R.styleable.TabLayout_tabTextAppearance,R.style.Base_TextAppearance_Design_DPLTab);
        // The text appearance style supplies the base text size and colours. ta is recycled in
        // finally, so it is released even if a read throws.
        TypedArray ta = context.obtainStyledAttributes(mTabTextAppearance,R.styleable.TextAppearance);
        try {
            mTabTextSize = ta.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, 0);
            mTabTextColors = ta.getColorStateList(R.styleable.TextAppearance_android_textColor);
        } finally {
            ta.recycle();
        }

        // An explicit tabTextColor replaces the colours taken from the text appearance.
        if (a.hasValue(R.styleable.TabLayout_tabTextColor)) {
            // If we have an explicit text color set, use it instead
            mTabTextColors = a.getColorStateList(R.styleable.TabLayout_tabTextColor);
        }

        if (a.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
            // We have an explicit selected text color set, so we need to merge it with the
            // current colors.
            final int selected = a.getColor(R.styleable.TabLayout_tabSelectedTextColor, 0);
            // Keeps the default colour of the current list and adds the selected colour. It relies
            // on mTabTextColors being non-null at this point.
            mTabTextColors = createColorStateList(mTabTextColors.getDefaultColor(), selected);
        }

        // -1 marks each pick attribute as unset. With tabPickMajor at -1, setTabsFromPagerAdapter
        // marks no tab as major.
        tabPickMajor = a.getInt(R.styleable.TabLayout_tabPickMajor, -1);
        tabPickMajorSize = a.getDimensionPixelSize(R.styleable.TabLayout_tabPickMajorSize, -1);
        tabPickSize = a.getDimensionPixelSize(R.styleable.TabLayout_tabPickSize, -1);

        // -1 means no requested width. getTabMinWidth compares against -1, and onMeasure checks
        // for a value above 0.
        mRequestedTabMinWidth = a.getDimensionPixelSize(R.styleable.TabLayout_tabMinWidth,-1);
        mRequestedTabMaxWidth = a.getDimensionPixelSize(R.styleable.TabLayout_tabMaxWidth,-1);

        mTabBackgroundResId = a.getResourceId(R.styleable.TabLayout_tabBackground,0);
        mContentInsetStart = a.getDimensionPixelSize(R.styleable.TabLayout_tabContentStart,0);
        mContentInsetEnd = a.getDimensionPixelSize(R.styleable.TabLayout_tabContentEnd,0);
        // The defaults, fixed mode 1 and gravity 0, give each tab an equal share of the width.
        mMode = a.getInt(R.styleable.TabLayout_tabMode,1);
        mTabGravity = a.getInt(R.styleable.TabLayout_tabGravity,0);
        // Recycled only after initTabContainer and every attribute read have finished with it.
        a.recycle();
        Resources res = getResources();
        mTabTextMultiLineSize = (float) res.getDimensionPixelSize(R.dimen.dpl_tab_text_size_2line);
        mScrollableTabMinWidth = res.getDimensionPixelSize(R.dimen.dpl_tab_scrollable_min_width);
        // There are no tabs yet, so this only sets the container's insets and gravity.
        applyModeAndGravity();
        // Loads the badge bitmaps and text paint now, provided red-dot mode was read above.
        handleRedDot();
    }

    public void initTabContainer(Context context, TypedArray a){
        mTabViewContainer = new TabViewContainerV2(context,this);
        // -2 and -1 are WRAP_CONTENT for the width and MATCH_PARENT for the height, so the strip
        // can grow wider than the scroll view.
        addView(mTabViewContainer, -2, -1);
        // With a null array, the container is created and added but no indicator attribute is
        // applied.
        if(a != null){
            mTabViewContainer.setSelectedIndicatorWidth(a.getDimensionPixelSize(
                    R.styleable.TabLayout_tabIndicatorWidth, 0));
            mTabViewContainer.setSelectedIndicatorHeight(a.getDimensionPixelSize(
                    R.styleable.TabLayout_tabIndicatorHeight, 0));
            mTabViewContainer.setSelectedIndicatorColor(a.getColor(
                    R.styleable.TabLayout_tabIndicatorColor, 0));
            mTabViewContainer.setSelectedIndicatorGradient(a.getBoolean(
                    R.styleable.TabLayout_tabIndicatorGradient, false));
            mTabViewContainer.setSelectedIndicatorRoundGradient(a.getBoolean(
                    R.styleable.TabLayout_tabIndicatorRoundGradient, false));
            mTabViewContainer.setSelectedIndicatorRoundCorner(a.getDimensionPixelSize(
                    R.styleable.TabLayout_tabIndicatorRoundCorner, 0));
            mTabViewContainer.setSelectedIndicatorVerticalDelta(a.getDimensionPixelSize(
                    R.styleable.TabLayout_tabIndicatorVerticalDelta, 0));
            mTabViewContainer.setSelectedIndicatorHorizontalDelta(a.getDimensionPixelSize(
                    R.styleable.TabLayout_tabIndicatorHorizontalDelta, 0));
            // Uses mTabLineMargin, which the constructor reads before calling this method.
            if(a.hasValue(R.styleable.TabLayout_tabLineMargin)){
                mTabViewContainer.setLineMargin(mTabLineMargin);
            }
        }
    }

    /**
     * Add a tab to this layout. The tab will be added at the end of the list.
     * If this is the first tab to be added it will become the selected tab.
     *
     * @param tab Tab to add
     */
    public void addTab(TabV2 tab) {
        // Selects the new tab only when it is the first one.
        addTab(tab, mTabs.isEmpty());
    }

    /**
     * Add a tab to this layout. The tab will be added at the specified position in the list.
     *
     * @param tab      Tab to add
     * @param position The new position of the tab within the tab list
     */
    public void addTab(TabV2 tab, int position) {
        addTab(tab, position, mTabs.isEmpty());
    }

    /**
     * Add a tab to this layout. The tab will be added at the end of the list.
     *
     * @param tab         Tab to add
     * @param setSelected True if the added tab should become the selected tab.
     */
    public void addTab(TabV2 tab, boolean setSelected) {
        // Only tabs whose parent is this layout are accepted, and newTab builds tabs with this
        // layout as parent.
        if (tab.getParent() != this) {
            throw new IllegalArgumentException("Tab belongs to a different DPLTabLayout.");
        }
        // The view is added before configureTab, so the view index and the list index refer to the
        // same slot. Selection happens last, once the tab has its position.
        addTabView(tab, setSelected);
        // mTabs.size() before the insert is the append index.
        configureTab(tab, mTabs.size());
        if (setSelected) {
            tab.select();
        }
    }

    /**
     * Add a tab to this layout. The tab will be inserted at <code>position</code>.
     *
     * @param tab         The tab to add
     * @param position    The new position of the tab
     * @param setSelected True if the added tab should become the selected tab.
     */
    public void addTab(TabV2 tab, int position, boolean setSelected) {
        if (tab.getParent() != this) {
            throw new IllegalArgumentException("Tab belongs to a different DPLTabLayout.");
        }
        // With an explicit position, the view and the tab are inserted at the same index, and the
        // tabs after it are renumbered.
        addTabView(tab, position, setSelected);
        configureTab(tab, position);
        if (setSelected) {
            tab.select();
        }
    }

    /**
     * Set the {@link OnTabSelectedListenerV2} that will be invoked when tab selection
     * changes.
     *
     * @param listener listener to set
     */
    public void setOnTabSelectedListener(OnTabSelectedListenerV2 listener) {
        mOnTabSelectedListener = listener;
    }

    /**
     * Create and return a new {@link TabV2}. You need to manually add this using
     * {@link #addTab(TabV2)} or a related method.
     *
     * @return A new Tab
     * @see #addTab(TabV2)
     */
    @Override
    public TabV2 newTab() {
        return new TabV2(DPLTabLayoutV2.this);
    }

    /**
     * 新建tab
     * @param tabName
     * @return
     */
    @Override
    public TabV2 newTab(String tabName) {
        TabV2 tempTab = new TabV2(this);
        tempTab.setText(tabName);
        return tempTab;
    }

    /**
     * Returns the number of tabs currently registered with the action bar.
     *
     * @return Tab count
     */
    public int getTabCount() {
        return mTabs.size();
    }

    @Override
    public TabV2 getTabAt(int index) {
        return mTabs.get(index);
    }

    /**
     * Returns the current selected tab's position. If there is no selected tab, return -1.
     *
     * @return Position of the current selected tab.
     */
    @Override
    public int getSelectedTabPosition() {
        // -1 when nothing is selected, for example after removeAllTabs.
        return mSelectedTab != null ? mSelectedTab.getPosition() : -1;
    }

    /**
     * Remove a tab from the layout. If the removed tab was selected it will be deselected
     * and another tab will be selected if present.
     *
     * @param tab The tab to remove
     */
    @Override
    public void removeTab(TabV2 tab) {
        if (tab.getParent() != this) {
            throw new IllegalArgumentException("Tab does not belong to this DPLTabLayout.");
        }
        // Removal by tab resolves to its current position and then follows removeTabAt.
        removeTabAt(tab.getPosition());
    }

    /**
     * 删除某一个位置的tab
     * @param position The position of the tab to remove
     */
    @Override
    public void removeTabAt(int position) {
        // Captured before anything is removed. With no selected tab it is 0, so removing tab 0
        // then still selects a neighbour.
        final int selectedTabPosition = mSelectedTab != null ? mSelectedTab.getPosition() : 0;
        // The view is removed first, then the tab leaves the list and is marked -1, so it no
        // longer reports a position.
        removeTabViewAt(position);

        final TabV2 removedTab = mTabs.remove(position);
        if (removedTab != null) {
            removedTab.setPosition(-1);
        }

        final int newTabCount = mTabs.size();

        // Tabs after the removed one shift down by one; for example, removing position 1 of four
        // renumbers the old 2 and 3 to 1 and 2.
        for (int i = position; i < newTabCount; i++) {
            mTabs.get(i).setPosition(i);
        }
        // If the removed tab was the selected one, the tab before it is selected, or the new first
        // tab when position was 0. Removing selected tab 2 selects tab 1. When no tabs remain, the
        // selection is cleared through selectTab(null).
        if (selectedTabPosition == position) {
            selectTab(mTabs.isEmpty() ? null : mTabs.get(Math.max(0, position - 1)));
        }
    }

    /**
     * Remove all tabs from the action bar and deselect the current tab.
     */
    @Override
    public void removeAllTabs() {
        // Remove all the views
        mTabViewContainer.removeAllViews();
        // The iterator removal empties the list and marks each removed tab with -1. mSelectedTab
        // is then dropped without an onTabUnselected call.
        final Iterator<TabV2> i = mTabs.iterator();
        while (i.hasNext()) {
            final TabV2 tab = i.next();
            i.remove();
            tab.setPosition(-1);
        }
        mSelectedTab = null;
    }

    /**
     * Set the scrolling position of the tabs. This is useful for when the tabs are being displayed
     * as part of a paged scroll such as within a {@link ViewPager2}.
     * <p>
     * Calling this method does not update the selected tab, it is only used for drawing purposes.
     *
     * @param position             current scroll position
     * @param positionOffset       Value from [0, 1) indicating the offset from {@code position}.
     * @param updateSelectedByOffset Whether to update the selected tab view if the offset in position is close enough
     *                             to the selected tab.
     */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedByOffset) {
        // Pager callbacks are ignored while the indicator animator runs, so they do not fight that
        // animation.
        if(mIndicatorAnimator != null && mIndicatorAnimator.isRunning()){
            return;
        }
        // Out-of-range positions are dropped, which also covers an empty strip.
        if (position < 0 || position >= mTabViewContainer.getChildCount()) {
            return;
        }
        // Set the indicator position, if enabled
        mTabViewContainer.setIndicatorPositionFromTabPosition(position, positionOffset);
        // In fixed mode calculateScrollXForTab returns 0, so the strip stays at its start.
        scrollTo(calculateScrollXForTab(position, positionOffset), 0);
        // Update the 'selected state' view as we scroll, if enabled
        if (updateSelectedByOffset) {
            // Rounds to the nearer tab; for example, position 2 with offset 0.6 marks tab 3
            // selected, and with offset 0.4 marks tab 2.
            setSelectedTabView(Math.round(position + positionOffset));
        }
    }

    private float getScrollPosition() {
        return mTabViewContainer.getIndicatorPosition();
    }

    /**
     * Gravity and layout params are reapplied only when the mode actually changes.
     */
    public void setTabMode(int mode) {
        if (mode != mMode) {
            mMode = mode;
            applyModeAndGravity();
        }
    }

    public int getTabMode() {
        return mMode;
    }

    /**
     * Set the gravity to use when laying out the tabs.
     *
     * @param gravity the tab gravity
     */
    public void setTabGravity(int gravity) {
        // Same rule as setTabMode: tab layout is refreshed only on a real change.
        if (mTabGravity != gravity) {
            mTabGravity = gravity;
            applyModeAndGravity();
        }
    }

    /**
     * The current gravity used for laying out tabs.
     *
     * @return the tab gravity
     */
    public int getTabGravity() {
        return mTabGravity;
    }

    /**
     * Set the tab text colors for the different states (normal, selected) used for the tabs when
     * they are laid out in the layout.
     *
     * @param textColor new colors to use for tab text
     */
    public void setTabTextColors(ColorStateList textColor) {
        // Compared by reference, so passing the same list object again does not refresh the tabs.
        if (mTabTextColors != textColor) {
            mTabTextColors = textColor;
            updateAllTabs();
        }
    }

    /**
     * Return the current colors used for tab text for the different states (normal, selected) used
     * for the tabs when they are laid out in the layout.
     *
     * @see #setTabTextColors(ColorStateList)
     * @see #setTabTextColors(int, int)
     */
    public ColorStateList getTabTextColors() {
        return mTabTextColors;
    }

    /**
     * Set the tab text colors for the different states (normal, selected) used for the tabs when
     * they are laid out in the layout.
     *
     * @param normalColor   tab text normal color
     * @param selectedColor tab text selected color
     */
    public void setTabTextColors(int normalColor, int selectedColor) {
        // Builds a two-state list: the selected colour for the selected state and the normal
        // colour for every other state.
        setTabTextColors(createColorStateList(normalColor, selectedColor));
    }

    /**
     * Sets up this {@link DPLTabLayoutV2} with the {@link PageAdapter} of the given
     * {@link ViewPager2} and keeps the tab position in sync with the pager.
     */
    public void setupWithViewPager(final ViewPager2 viewPager) {
        // A drawable id of 0 means no icon, and the default listener is a
        // ViewPagerOnTabSelectedListenerV2 wrapping the pager.
        setupWithViewPager(viewPager, 0);
    }

    public void setupWithViewPager(final ViewPager2 viewPager, int nextDrawableResId) {
        setupWithViewPager(viewPager, nextDrawableResId, new ViewPagerOnTabSelectedListenerV2(viewPager));
    }

    private ViewPager2 mViewPager;
    private DPLTabLayoutOnPageChangeListenerV2 mPageChangeListener;

    public void setupWithViewPager(final ViewPager2 viewPager, int nextDrawableResId, OnTabSelectedListenerV2 listener) {
        // The adapter must be a PageAdapter, since any other type fails the cast with
        // ClassCastException. A pager with no adapter throws IllegalArgumentException.
        final PageAdapter adapter = (PageAdapter) viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }

        // Populate ourselves from the pager adapter
        setTabsFromPagerAdapter(adapter, nextDrawableResId);

        // Only one page callback stays registered. The callback from an earlier setup is removed
        // before the new one is added, so repeated setups do not double the updates.
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.unregisterOnPageChangeCallback(mPageChangeListener);
        }
        DPLTabLayoutOnPageChangeListenerV2 pageChangeListener = new DPLTabLayoutOnPageChangeListenerV2(this);
        viewPager.registerOnPageChangeCallback(pageChangeListener);
        mViewPager = viewPager;
        mPageChangeListener = pageChangeListener;

        // Now update the scroll position to match the ViewPager's current item
        setOnTabSelectedListener(listener);
        // The listener is installed before this sync, so selecting the pager's current item fires
        // it too. The rebuilt tabs asked the first tab to select itself, so a current item other
        // than that one leads to a selectTab call.
        if (adapter.getItemCount() > 0) {
            final int curItem = viewPager.getCurrentItem();
            final int selectedTabPosition = getSelectedTabPosition();
            if (selectedTabPosition != curItem) {
                selectTab(getTabAt(curItem));
            }
        }

    }

    /**
     * Populates this {@link DPLTabLayoutV2} with tabs for each {@link PageAdapter} page entry.
     * {@link PageAdapter#getPageTitle(int)} is used as the title for each tab.
     * <p>
     * Note: this clears any existing tabs before populating new ones.
     *
     * @param adapter The {@link PageAdapter} which will give us our page titles.
     */
    @Override
    public void setTabsFromPagerAdapter(PageAdapter adapter) {
        setTabsFromPagerAdapter(adapter, 0);
    }

    @Override
    public void setTabsFromPagerAdapter(PageAdapter adapter, int nextDrawableResId) {
        // Clears existing tabs first, so repeated calls do not pile up tabs.
        removeAllTabs();
        final int adapterCount = adapter.getItemCount();
        for (int i = 0; i < adapterCount; i++) {
          TabV2 tab = newTab(adapter.getPageTitle(i));
          // Resource ids of 0 or less mean no icon.
          if(nextDrawableResId > 0){
              tab.setIcon(nextDrawableResId);
          }
          // 对每个tab的pick属性进行赋值操作
          if (mHoldContainer != null && mHoldContainer.isPickType()) {
            // Pick mode applies only when the hosting container reports it. Every tab then gets
            // the pick flag and the major and normal sizes read from the attributes.
            tab.setTabPickFalg(true);
            tab.setTabPickMajorSize(tabPickMajorSize);
            tab.setTabPickSize(tabPickSize);
            // The first tabPickMajor tabs are marked major; for example, a value of 2 marks tabs 0
            // and 1. -1 marks none.
            if(tabPickMajor > 0  &&  i < tabPickMajor){
              tab.setTabPickMajor(true);
            }
          }
          // addTab selects the tab only while the list is still empty, so only the first tab is
          // selected here.
          addTab(tab);
        }
        // Runs after all tabs exist, because it sizes the badge arrays by getTabCount and walks
        // the new tab views.
        handleRedDotParams(adapter);
    }

    /**
     * A null list leaves the current tabs untouched. An out-of-range selectIndex is ignored by
     * selectTab(int), leaving whatever addTab selected.
     */
    public void setTabsFromList(List<String> data, int selectIndex) {
        if(data == null){
            return;
        }
        removeAllTabs();
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {
            addTab(newTab().setText(data.get(i)));
        }
        selectTab(selectIndex);
    }


    private List<JSONObject> mCapsuleDatas;

    /**
     * Each JSON item gives a tabName for the top row and subTabs for the capsule. The left index
     * selects a top tab, and the right index selects a sub-tab inside the capsule.
     */
    public void setTabsFromCapsuleList(List<JSONObject> data, int leftTabSelectedIndex, int rightTabSelectedIndex) {
        if (data == null) {
            return;
        }
        removeAllTabs();
        // Kept so later clicks can look up the subTabs of the newly selected tab.
        mCapsuleDatas = data;
        List<String> textList = new ArrayList<>();
        for (JSONObject item : data) {
            textList.add(item.getString("tabName"));
        }
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {
            addTab(newTab().setText(textList.get(i)));
        }
        // validateCapsuleData indexes mCapsuleDatas directly with leftTabSelectedIndex. When a
        // capsule is attached, that index must lie within the data.
        selectTab(leftTabSelectedIndex);
        validateCapsuleData(leftTabSelectedIndex, rightTabSelectedIndex);
    }

    /**
     * 刷新所有tabview
     */

    private void updateAllTabs() {
        // Walks the container's children, not mTabs; each updateTab call refreshes one TabViewV2.
        for (int i = 0, z = mTabViewContainer.getChildCount(); i < z; i++) {
            updateTab(i);
        }
    }

    @Override
    public View.OnClickListener getTabClickListener() {
        return mTabClickListener;
    }

    @Override
    public TabViewV2 getTabViewByIndex(int index) {
        return (TabViewV2) mTabViewContainer.getChildAt(index);
    }

    public int getTabTotalWidth() {
        // Two 0 specs are UNSPECIFIED for both axes, so the measured width is the container's
        // natural content width, not its on-screen width.
        mTabViewContainer.measure(0, 0);
        return mTabViewContainer.getMeasuredWidth();
    }

    /**
     * 替换tab的点击事件
     *
     * @param listener
     */
    public void resetOnTabClickListener(final View.OnClickListener listener) {
        // Wraps the given listener in a debounce and capsule-aware handler. createTabView hands
        // this wrapper only to views it creates afterwards.
        mTabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //忽略1秒内的重复点击
                long nowTime = System.currentTimeMillis();
                // The last accepted click time is kept as a tag on this layout, so one one-second
                // window covers every tab. For example, after a click at 0 ms a click at 600 ms is
                // ignored and one at 1000 ms is accepted.
                Object timeObj = getTag(R.id.DPL_TAB_CLICK_TIME);
                long lastTime = timeObj == null ? 0 : (Long) timeObj;
                if (nowTime - lastTime >= 1000) {
                    // Stored before the already-selected check, so a click on the selected tab
                    // still starts a new window.
                    setTag(R.id.DPL_TAB_CLICK_TIME, nowTime);

                    TabViewV2 tabV2 = (TabViewV2) v;
                    TabV2 tab = tabV2.getTab();
                    // A click on the selected tab goes no further, so reselection is not reported
                    // from this path.
                    if (tab.isSelected()) {
                        return;
                    }
                    onResponseTabClick(v);

                    // With a capsule attached, the caller's listener is not called. The capsule
                    // instead loads the subTabs of the newly selected tab and selects its sub-tab
                    // 0.
                    if (mCapsuleTab != null) {
                        validateCapsuleData(getSelectedTabPosition(), 0);
                    } else if (listener != null) {
                        listener.onClick(v);
                    }
                } else {
                    Log.d("DPLTabLayout", "ignore click before action manager");
                }

            }
        };
    }

    public void setOnCapsuletabClickListener(final CapsuleTabV2.OnCapsuleTabClickListener listener) {
        if (mCapsuleTab != null) {
            mCapsuleTab.setOnCapsuleTabClickListener(listener);
        }
    }

    public void selectCapsuleTab(int index) {
        if (mCapsuleTab != null) {
            mCapsuleTab.selectCapsuleTab(index);
        }
    }

    /**
     * Each new view gets the current minimum width, which depends on mode and request, and the
     * shared click listener.
     */
    private TabViewV2 createTabView(final TabV2 tab) {
        final TabViewV2 tabView = new TabViewV2(getContext(), tab);

        tabView.setFocusable(true);

        tabView.setMinimumWidth(getTabMinWidth());
        // The default listener is created once, and every later tab view shares it.
        if (mTabClickListener == null) {
            mTabClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onResponseTabClick(v);
                }
            };
        }
        tabView.setOnClickListener(mTabClickListener);
        return tabView;
    }

    /**
     * Reports the click to the listener before asking the tab to select itself, so onTabClicked
     * comes before any selection callback.
     */
    public void onResponseTabClick(View v) {
        TabViewV2 tabV2 = (TabViewV2) v;
        if (tabV2 != null) {
            TabV2 tab = tabV2.getTab();
            if (tab != null) {
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabClicked(tabV2.getTab());
                }
                tabV2.getTab().select();
            }
        }
    }

    /**
     * Does nothing without a capsule or without non-empty capsule data. The chosen item's subTabs
     * value is passed on as a raw list, and the right index is then forwarded to the capsule.
     */
    public void validateCapsuleData(int leftTabSelectedIndex, int rightTabSelectedIndex) {
        if (mCapsuleTab != null && mCapsuleDatas != null && !mCapsuleDatas.isEmpty()) {
            JSONObject capsuleData = mCapsuleDatas.get(leftTabSelectedIndex);
            mCapsuleTab.setData((List) capsuleData.get("subTabs"));
            selectCapsuleTab(rightTabSelectedIndex);
        }
    }

    /**
     * Inserts the tab at position and renumbers every later tab; for example, inserting at 1 into
     * three tabs moves the old 1 and 2 to 2 and 3.
     */
    private void configureTab(TabV2 tab, int position) {
        tab.setPosition(position);
        mTabs.add(position, tab);

        final int count = mTabs.size();
        for (int i = position + 1; i < count; i++) {
            mTabs.get(i).setPosition(i);
        }
    }

    public void updateTab(int position) {
        final TabViewV2 view = (TabViewV2) mTabViewContainer.getChildAt(position);
        // getChildAt returns null for an index out of range, and that case is skipped.
        if (view != null) {
            view.update();
        }
    }

    private void addTabView(TabV2 tab, boolean setSelected) {
        final TabViewV2 tabView = createTabView(tab);
        mTabViewContainer.addView(tabView, createLayoutParamsForTabs());
        // The view is marked selected at once, so it shows as selected before the tab's own select
        // call runs.
        if (setSelected) {
            tabView.setSelected(true);
        }
    }

    private void addTabView(TabV2 tab, int position, boolean setSelected) {
        final TabViewV2 tabView = createTabView(tab);
        mTabViewContainer.addView(tabView, position, createLayoutParamsForTabs());
        if (setSelected) {
            tabView.setSelected(true);
        }
    }

    private LinearLayout.LayoutParams createLayoutParamsForTabs() {
        final LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // New views get the same width rules that updateTabViews applies to existing ones.
        updateTabViewLayoutParams(lp);
        return lp;
    }

    private void updateTabViewLayoutParams(LinearLayout.LayoutParams lp) {
        // fixed mode with fill gravity: tabs share the width equally
        if (mMode == 1 && mTabGravity == 0) {
            // Width 0 with weight 1 lets LinearLayout split the space equally; for example, four
            // tabs in 400 px of content width get 100 px each.
            lp.width = 0;
            lp.weight = 1;
        } else {
            // Every other mode and gravity combination lets each tab wrap its content.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If we have a MeasureSpec which allows us to decide our height, try and use the default
        // height
        final int idealHeight = mTabHeight + getPaddingTop() + getPaddingBottom();

        // AT_MOST and EXACTLY both become EXACTLY at the smaller of the ideal and offered heights;
        // a 48 px tab height with no padding under an exact 60 px gives 48 px. UNSPECIFIED uses
        // the ideal height.
        switch (MeasureSpec.getMode(heightMeasureSpec)) {
            case MeasureSpec.AT_MOST:
                heightMeasureSpec =
                        MeasureSpec.makeMeasureSpec(
                                Math.min(idealHeight, MeasureSpec.getSize(heightMeasureSpec)),
                                MeasureSpec.EXACTLY);
                break;
            case MeasureSpec.EXACTLY:
                heightMeasureSpec =
                        MeasureSpec.makeMeasureSpec(
                                Math.min(idealHeight, MeasureSpec.getSize(heightMeasureSpec)),
                                MeasureSpec.EXACTLY);
                break;
            default:
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(idealHeight, MeasureSpec.EXACTLY);
                break;
        }
        int specWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With a bounded width, the max tab width is the requested one, or the available width
        // minus 56 dp; a 360 px spec at two pixels per dp gives 248 px.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // If we don't have an unspecified width spec, use the given size to calculate
            // the max tab width
            mTabMaxWidth = mRequestedTabMaxWidth > 0 ? mRequestedTabMaxWidth : specWidth - dpToPx(56);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Now super.onMeasure() has been called we check if we need to measure the tab strip
        // again...
        if (getChildCount() == 1) {
            // The only child is the tab container. After the default HorizontalScrollView measure,
            // it may be narrower or wider than this view.
            boolean remeasure = false;

            final View child = getChildAt(0);
            switch (mMode) {
                case 1:
                    // In fixed mode the tab strip must be exactly as wide as we are
                    remeasure = child.getMeasuredWidth() != getMeasuredWidth();
                    break;
                case 0:
                    // In scrollable mode we only 'stretch' when the tab
                    // view is smaller than we are
                    remeasure = child.getMeasuredWidth() < getMeasuredWidth();
                    break;
            }

            if (remeasure) {
                // Re-measure the child with a widthSpec to be as wide as us
                final int childHeightMeasureSpec =
                        getChildMeasureSpec(
                                heightMeasureSpec,
                                getPaddingTop() + getPaddingBottom(),
                                child.getLayoutParams().height);
                // The container keeps its own height rules but gets an exact width equal to this
                // view's width.
                child.measure(
                        MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        childHeightMeasureSpec);
            }
        }
    }

    private void removeTabViewAt(int position) {
        // Only removes the view. Callers keep mTabs and the positions in step themselves.
        mTabViewContainer.removeViewAt(position);
        requestLayout();
    }

    /**
     * Scrolls the strip and moves the indicator toward a tab over 300 ms. -1 means no tab and is
     * ignored.
     */
    private void animateToTab(int newPosition) {
        if (newPosition == -1) {
            return;
        }
        // The immediate path is also taken when the container's children still await layout,
        // because their positions would give a wrong target.
        if (getWindowToken() == null
                || !ViewCompat.isLaidOut(this)
                || mTabViewContainer.childrenNeedLayout()) {
            // If we don't have a window token, or we haven't been laid out yet just draw the new
            // position now
            setScrollPosition(newPosition, 0f, true);
            return;
        }

        // The target centres the tab in scrollable mode and is 0 in fixed mode.
        final int startScrollX = getScrollX();
        final int targetScrollX = calculateScrollXForTab(newPosition, 0);

        // The scroll animation runs only when the target differs from the current scroll; the
        // indicator below animates either way.
        if (startScrollX != targetScrollX) {
            // Created once and reused; each call only swaps the start and end values.
            if (mScrollAnimator == null) {
                mScrollAnimator = new ValueAnimator();
                mScrollAnimator.setInterpolator(new FastOutSlowInInterpolator());
                mScrollAnimator.setDuration(
                   300);
                mScrollAnimator.addUpdateListener(
                        new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animator) {
                                DPLTabLayoutV2.this.scrollTo((int) ((Integer) animator.getAnimatedValue()), 0);
                            }
                        });
            }



            // Starting from getScrollX means a restart continues from wherever a previous
            // animation left the strip.
            mScrollAnimator.setIntValues(startScrollX, targetScrollX);
            mScrollAnimator.start();
        }

        // Now animate the indicator
        mTabViewContainer.animateIndicatorToPosition(
                newPosition,300);
    }

    public void setSelectedTabView(int position) {
        // Out-of-range positions are ignored. For an in-range position, the loop leaves exactly
        // one view selected.
        final int tabCount = mTabViewContainer.getChildCount();
        if (position < tabCount) {
            // Skips the loop when that view is already selected and it is also the selected tab.
            if( mTabViewContainer.getChildAt(position).isSelected() && position == getSelectedTabPosition()){
                return;
            }
            for (int i = 0; i < tabCount; i++) {
                final View child = mTabViewContainer.getChildAt(i);
                child.setSelected(i == position);
            }
        }
    }

    @Override
    public void selectTab(int position) {
        // Out-of-range indexes, including any index on an empty list, are ignored.
        if(position < 0 || position >= mTabs.size()) return;
        selectTab(mTabs.get(position));
    }

    @Override
    public void selectTab(TabV2 tab) {
        selectTab(tab, true);
    }

    /**
     * Reselecting the current tab reports onTabReselected and re-centres on it. For a different
     * tab, updateIndicator first updates view states and the indicator; then onTabUnselected fires
     * for the old tab before the new one is stored and announced. A null tab clears the selection.
     */
    public void selectTab(final TabV2 tab, final boolean updateIndicator) {
        final TabV2 currentTab = mSelectedTab;
        if (currentTab == tab) {
            if (currentTab != null) {
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabReselected(currentTab);
                }
                animateToTab(tab.getPosition());
            }
        } else {
            final int newPosition = tab != null ? tab.getPosition() : -1;
            if (updateIndicator) {
                if (newPosition != -1) {
                    setSelectedTabView(newPosition);
                }
                // An old tab at position -1 has been removed, so there is nothing to animate from.
                if ((currentTab == null || currentTab.getPosition() == -1)
                        && newPosition != -1) {
                    // If we don't currently have a tab, just draw the indicator
                    setScrollPosition(newPosition, 0f, true);

                } else {
                    animateToTab(newPosition);
                }
            }
            if (currentTab != null) {
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabUnselected(currentTab);
                }
            }
            // Stored after the unselect callback, so during onTabUnselected getSelectedTabPosition
            // still reports the old tab.
            mSelectedTab = tab;
            if (tab != null) {
                if (mOnTabSelectedListener != null) {
                    mOnTabSelectedListener.onTabSelected(tab);
                }
            }
        }
    }

    /**
     * Centres the tab and moves toward the next one by offset. For example, a tab at left 300 and
     * width 100, with a next tab of width 80 in a 400 px view, gives base 300 + 50 - 200 = 150;
     * offset 0.5 adds 180 × 0.5 × 0.5 = 45, so the result is 195.
     */
    private int calculateScrollXForTab(int position, float positionOffset) {
        // only scrollable mode scrolls
        if (mMode == 0) {
            final View selectedChild = mTabViewContainer.getChildAt(position);
            final View nextChild =
                    position + 1 < mTabViewContainer.getChildCount()
                            ? mTabViewContainer.getChildAt(position + 1)
                            : null;
            final int selectedWidth = selectedChild != null ? selectedChild.getWidth() : 0;
            final int nextWidth = nextChild != null ? nextChild.getWidth() : 0;

            // base scroll amount: places center of tabs in center of the viewport
            int scrollBase = selectedChild.getLeft() + selectedWidth / 2 - getWidth() / 2;
            // offset amount: fraction of the distance between centers of tabs
            return scrollBase + (int)((selectedWidth + nextWidth) * positionOffset * 0.5f);
        }
        return 0;
    }

    /**
     * The content insets become the container's start and end padding. Fixed mode centres the
     * tabs, scrollable mode aligns them to the start, and any other mode keeps the current
     * gravity. Existing tab views are then refreshed.
     */
    private void applyModeAndGravity() {
        ViewCompat.setPaddingRelative(
                mTabViewContainer, mContentInsetStart, 0, mContentInsetEnd, 0);
        switch (mMode) {
            case 1:
                mTabViewContainer.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 0:
                mTabViewContainer.setGravity(GravityCompat.START);
                break;
        }
        updateTabViews(true);
    }

    /**
     * Reapplies the minimum width and weight rules to every tab view after a mode or gravity
     * change. With requestLayout true, each child is also marked for a new layout pass.
     */
    public void updateTabViews(final boolean requestLayout) {
        for (int i = 0; i < mTabViewContainer.getChildCount(); i++) {
            View child = mTabViewContainer.getChildAt(i);
            child.setMinimumWidth(getTabMinWidth());
            updateTabViewLayoutParams((LinearLayout.LayoutParams) child.getLayoutParams());
            if (requestLayout) {
                child.requestLayout();
            }
        }
    }
    public void setLineColor(int color) {
        // Changes the colour of the top and bottom line paint and then requests layout.
        mTopBottomLinePaint.setColor(color);
        this.requestLayout();
    }

    /**
     * Order matters: ColorStateList uses the first matching state set, and the empty set matches
     * every state, so the selected entry must come first.
     */
    private static ColorStateList createColorStateList(int defaultColor, int selectedColor) {
        final int[][] states = new int[2][];
        final int[] colors = new int[2];
        int i = 0;

        states[i] = SELECTED_STATE_SET;
        colors[i] = selectedColor;
        i++;

        // Default enabled state
        states[i] = EMPTY_STATE_SET;
        colors[i] = defaultColor;
        i++;

        return new ColorStateList(states, colors);
    }

    /**
     * An explicit tabMinWidth always wins. Otherwise scrollable mode uses the dimension default
     * and fixed mode has no minimum.
     */
    public int getTabMinWidth() {
        if (mRequestedTabMinWidth != -1) {
            // If we have been given a min width, use it
            return mRequestedTabMinWidth;
        }
        // Else, we'll use the default value
        return mMode == 0 ? mScrollableTabMinWidth : 0;
    }

    public boolean hasIcon() {
        return mTabIconOrientation != -1;
    }

    public int getmTabIconOrientation() {
        return mTabIconOrientation;
    }

    public boolean isTabIconHorizontal(){
        return mTabIconOrientation == 1;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Every scroll, whether from the user or from code, is passed on to the edge check.
        super.onScrollChanged(l, t, oldl, oldt);
        handleTabLayoutScrolled(l);
    }


    /**
     * The one-shot layout listener is added only when no callback was set before. It reports the
     * initial edge state after the next layout and then removes itself.
     */
    public void setTabLayoutEdgeCallback(DPLTabLayoutEdgeCallback callback) {
        if (mTabLayoutEdgeCallback == null) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        handleTabLayoutScrolled(getScrollX());
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
            });
        }
        mTabLayoutEdgeCallback = callback;
    }

    /**
     * Exactly one call from each pair fires every time, even when nothing changed. With a 400 px
     * view and 1000 px of content, scroll 0 gives arrive-left and leave-right, and scroll 600
     * gives leave-left and arrive-right. Content narrower than the view reports both edges
     * reached.
     */
    public void handleTabLayoutScrolled(int scroll) {
        if(mTabLayoutEdgeCallback == null) return;

        int tabLayoutWidth = getWidth();
        int contentWidth = mTabViewContainer.getWidth();

        if(scroll <= 0) {
            mTabLayoutEdgeCallback.arriveLeftEdge();
        }
        if(scroll > 0) {
            mTabLayoutEdgeCallback.leaveLeftEdge();
        }

        if(scroll + tabLayoutWidth >= contentWidth) {
            mTabLayoutEdgeCallback.arriveRightEdge();
        }
        if(scroll + tabLayoutWidth < contentWidth) {
            mTabLayoutEdgeCallback.leaveRightEdge();
        }
    }

    public void handleRedDot() {
        // Does nothing unless red-dot mode is on, so the badge bitmaps stay null otherwise.
        if(mTabRedDot) {
            if(mTabRedDotBackgroundIsRed) {
                redDotSmall = BitmapFactory.decodeResource(getResources(), R.mipmap.wave_dot_text1);
                redDotBig = BitmapFactory.decodeResource(getResources(), R.mipmap.wave_dot_text2);
                redDotNoText = BitmapFactory.decodeResource(getResources(), R.mipmap.wave_dot_notext);
                mIndexPaint.setColor(Color.parseColor("#ffffff"));
            } else {
                // The non-red style uses one bitmap for all three badge sizes.
                redDotSmall = BitmapFactory.decodeResource(getResources(), R.mipmap.circle);
                redDotBig = BitmapFactory.decodeResource(getResources(), R.mipmap.circle);
                redDotNoText = BitmapFactory.decodeResource(getResources(), R.mipmap.circle);
                mIndexPaint.setColor(Color.parseColor("#ff7300"));
            }

            mIndexPaint.setAntiAlias(true);
            // Badge text is 12 dp, drawn fully opaque and centred horizontally on the x passed to
            // drawText.
            mIndexPaint.setTextSize(DisplayUtil.dipToPixel(12.0f));
            mIndexPaint.setAlpha(255);
            mIndexPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fontMetrics = mIndexPaint.getFontMetrics();
            float fontHeight = fontMetrics.bottom - fontMetrics.top;
            // Half the font height minus its descent; with top at -11 and bottom at 3, the height
            // is 14 and offY is 4.
            offY = fontHeight / 2 - fontMetrics.bottom;
        }
    }

    /**
     * Margins in dp, read only by handleRedDotParams and getTabMarginSize, so they must be set
     * before the tabs are filled from an adapter.
     */
    public void setTabMargin(int left, int right) {
        tabMarginLeft = left;
        tabMarginRight = right;
    }

    /**
     * Allocates zeroed badge arrays sized to the current tab count, so every badge starts hidden.
     * It also replaces each tab view's layout params with wrap width, full height and the dp
     * margins, which drops any equal-share weight.
     */
    private void handleRedDotParams(PageAdapter adapter){
        if(mTabRedDot) {
            nums = new int[getTabCount()];
            onlyDots = new boolean[getTabCount()];
            // Child 0 of this scroll view is the tab container.
            ViewGroup vg = (ViewGroup) this.getChildAt(0);
            for (int i = 0, z = adapter.getItemCount(); i < z; i++) {
                ViewGroup tab = (ViewGroup) vg.getChildAt(i);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                lp.setMargins(dpToPx(tabMarginLeft), 0, dpToPx(tabMarginRight), 0);
                tab.setLayoutParams(lp);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Badges are drawn after the children, so they sit on top of the tabs.
        super.dispatchDraw(canvas);
        if(mTabRedDot && nums != null && onlyDots != null) {
            // The loop limit is the smallest of the tab count and both array lengths, so tabs
            // added after the arrays were sized get no badge.
            for (int i = 0, z = Math.min(getTabCount(), Math.min(nums.length, onlyDots.length)); i < z; i++) {
                // Only positions with a count above zero draw anything.
                if (nums[i] > 0) {
                    ViewGroup tabView = (ViewGroup) mTabViewContainer.getChildAt(i);
                    // The anchor is the tab view's last child. The badge is centred on its right
                    // edge, shifted by the dp offsets, and the container's left is added because
                    // tab lefts are relative to the container.
                    View redDotView = tabView.getChildAt(tabView.getChildCount() - 1);
                    int x = mTabViewContainer.getLeft() + tabView.getLeft() + redDotView.getRight() + dpToPx(redDotOffX);
                    int y = redDotView.getTop() + dpToPx(redDotOffY);
                    // A dot-only tab gets the text-less bitmap whatever its count.
                    if (onlyDots[i]) {
                        canvas.drawBitmap(redDotNoText, x - redDotNoText.getWidth() / 2, y - redDotNoText.getHeight() / 2, null);
                    } else {
                        if (nums[i] < 0) {
                            Paint paint = new Paint();
                            paint.setColor(0);
                            canvas.drawBitmap(redDotBig, x - redDotBig.getWidth() / 2, y - redDotBig.getHeight() / 2, paint);
                            canvas.drawBitmap(redDotSmall, x - redDotSmall.getWidth() / 2, y - redDotSmall.getHeight() / 2, paint);
                        } else if (nums[i] < 10) {
                            canvas.drawBitmap(redDotSmall, x - redDotSmall.getWidth() / 2, y - redDotSmall.getHeight() / 2, null);
                            canvas.drawText("" + nums[i], x, y + offY, mIndexPaint);
                        } else if (nums[i] < 100 ) {
                            canvas.drawBitmap(redDotBig, x - redDotBig.getWidth() / 2, y - redDotBig.getHeight() / 2, null);
                            canvas.drawText("" + nums[i], x, y + offY, mIndexPaint);
                        } else {
                            // Counts of 100 or more use the big badge with a fixed label.
                            canvas.drawBitmap(redDotBig, x - redDotBig.getWidth() / 2, y - redDotBig.getHeight() / 2, null);
                            if(show99plus){
                                canvas.drawText("99+", x, y + offY, mIndexPaint);
                            }else{
                                canvas.drawText("N", x, y + offY, mIndexPaint);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Redraws only when the count or the dot flag changes. It needs red-dot mode and the arrays
     * that setTabsFromPagerAdapter allocates, and position must be below the tab count at that
     * time.
     */
    public void setNum(int position, int size, boolean onlyDot) {
        if(mTabRedDot) {
            if((nums[position] != size) || (onlyDots[position] != onlyDot)){
                nums[position] = size;
                onlyDots[position] = onlyDot;
                this.invalidate();
            }
        } else {
            throw new IllegalArgumentException("Oops! you have not set reddot model to this tab's style in xml, check it!");
        }
    }

    private int dpToPx(int dp) {
        return DisplayUtil.dipToPixel(dp);
    }

    /**
     * Carries only the superclass state; this class writes no tab or selection data.
     */
    static class SavedState extends BaseSavedState {

        public SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };


    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Unwraps the SavedState so HorizontalScrollView gets back the state it saved.
        if(state instanceof SavedState) {
            super.onRestoreInstanceState(((SavedState) state).getSuperState());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // The superclass state is wrapped without any extra fields.
        SavedState savedState = new SavedState(superState);

        return savedState;
    }
}
