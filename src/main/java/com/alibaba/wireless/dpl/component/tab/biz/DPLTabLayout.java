/*
 * Keeps three lists in step by tab position: mTabs, the dot values in mNums and the TabView
 * children of mTabViewContainer. addTab appends to all three and selects the first tab; selectTab
 * restyles the old and new tab, moves a linked ViewPager, centres the tab by scrolling and
 * notifies the listener. The underline and red dots are not views but are painted by dispatchDraw
 * over the children, so their setters only call invalidate, while styling setters rebuild every
 * tab through updateAllTabs.
 */
package com.alibaba.wireless.dpl.component.tab.biz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.wireless.dpl.component.tab.listener.OnTabSelectedListener;

import java.util.ArrayList;

/**
 * A strip of tabs over a {@link ViewPager}: one tab per page (titled by the adapter), the
 * selected tab underlined; clicking a tab shows its page and paging selects the page's tab. Tabs
 * can carry a red dot.
 */
public class DPLTabLayout extends HorizontalScrollView {

    /** Tabs share the width. */
    public static final int MODE_FIXED = 0;
    /** Tabs take their own width and the strip scrolls. */
    public static final int MODE_SCROLLABLE = 1;

    /**
     * Values for setTabGravity: GRAVITY_CENTER centres the row of tabs, any other value aligns it
     * to the start.
     */
    public static final int GRAVITY_FILL = 0;
    public static final int GRAVITY_CENTER = 1;

    /**
     * A Tab's mPosition equals its index here, in mNums and among mTabViewContainer's children.
     */
    public final ArrayList<Tab> mTabs = new ArrayList<>();

    /**
     * The scroll view's only child; it holds the TabViews in the order of mTabs.
     */
    public LinearLayout mTabViewContainer;

    /** Whether the strip sits at the bottom of its page. */
    public boolean mTabBottom;

    public int mTabHeight;

    protected boolean mTabRedDot;
    protected Bitmap redDotSmall;
    protected Bitmap redDotNoText;
    protected float mTabTextSize;
    protected boolean mTabTextIsBold;

    private int mTabTextColor = 0xFF666666;
    private int mTabSelectedTextColor = 0xFF111111;
    private int mIndicatorColor = 0xFFFF6000;
    private int mIndicatorHeight;
    /**
     * 0 means the underline spans the whole selected tab.
     */
    private int mIndicatorWidth;
    /**
     * Scrollable by default, so tabs are sized by their content until setTabMode(MODE_FIXED).
     */
    private int mTabMode = MODE_SCROLLABLE;
    private int mTabMarginLeft;
    private int mTabMarginRight;
    /**
     * -1 means unset, and updateTab then pads the tab by 12dp on that side.
     */
    private int mTabPaddingStart = -1;
    private int mTabPaddingEnd = -1;
    private int redDotOffX;

    private Tab mSelectedTab;
    private OnTabSelectedListener mOnTabSelectedListener;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /** Per tab: 0 no dot, a number, or -1 for a dot without a number. */
    private final ArrayList<Integer> mNums = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Shared by every TabView; onTabClicked runs before selection, so the listener still sees the
     * previous tab selected, and clicking the selected tab ends in onTabReselected.
     */
    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Tab tab = ((TabView) v).getTab();
            if (mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabClicked(tab);
            }
            selectTab(tab);
        }
    };

    public DPLTabLayout(Context context) {
        this(context, null);
    }

    public DPLTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DPLTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // A negative style attribute reaches the super constructor as 0.
        super(context, attrs, defStyleAttr < 0 ? 0 : defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        mTabHeight = dp(44);
        mIndicatorHeight = dp(2);
        mTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        mTabViewContainer = new LinearLayout(context);
        mTabViewContainer.setOrientation(LinearLayout.HORIZONTAL);
        // The row wraps its tabs' width and fills the height; with fillViewport on it is stretched
        // to this view's width when narrower.
        addView(mTabViewContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * A tab layout made by a DPLTabContainer, which holds it in its row.
     */
    public DPLTabLayout(Context context, AttributeSet attrs, int defStyleAttr, DPLTabContainer container) {
        this(context, attrs, defStyleAttr);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        // The position is the current count, so tabs are only appended; mNums gets a 0 (no dot) at
        // the same index.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mNums.add(0);
        TabView tabView = new TabView(getContext(), tab);
        tabView.setOnClickListener(mTabClickListener);
        mTabViewContainer.addView(tabView, createTabParams());
        updateTab(tab.mPosition);
        // The first tab added becomes selected, which also moves a linked ViewPager to it.
        if (mSelectedTab == null) {
            selectTab(tab);
        }
    }

    /**
     * Clears tabs, dots and views together without telling the listener; the next addTab selects
     * its tab again.
     */
    public void removeAllTabs() {
        mTabs.clear();
        mNums.clear();
        mTabViewContainer.removeAllViews();
        mSelectedTab = null;
    }

    /**
     * Fixed mode gives every tab width 0 and weight 1 so they share the row equally; scrollable
     * mode wraps each tab. Existing tabs get new margins or mode only through updateAllTabs.
     */
    private LinearLayout.LayoutParams createTabParams() {
        LinearLayout.LayoutParams params;
        if (mTabMode == MODE_FIXED) {
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        } else {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        params.leftMargin = mTabMarginLeft;
        params.rightMargin = mTabMarginRight;
        return params;
    }

    /**
     * Restyles from the current fields: bold only when mTabTextIsBold and the tab is selected, the
     * selected or normal colour, and 12dp padding where none was set. A position without a view is
     * skipped.
     */
    void updateTab(int position) {
        TabView tabView = getTabViewByIndex(position);
        if (tabView == null) {
            return;
        }
        boolean selected = mSelectedTab != null && mSelectedTab.mPosition == position;
        tabView.setPadding(mTabPaddingStart < 0 ? dp(12) : mTabPaddingStart, 0, mTabPaddingEnd < 0 ? dp(12) : mTabPaddingEnd, 0);
        tabView.update(mTabTextSize, mTabTextIsBold && selected, selected ? mTabSelectedTextColor : mTabTextColor);
    }

    private void updateAllTabs() {
        for (int i = 0; i < mTabs.size(); i++) {
            // Params are rebuilt so a mode or margin change reaches tabs that already exist.
            getTabViewByIndex(i).setLayoutParams(createTabParams());
            updateTab(i);
        }
        invalidate();
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    public TabView getTabViewByIndex(int index) {
        return (TabView) mTabViewContainer.getChildAt(index);
    }

    public int getSelectedTabPosition() {
        return mSelectedTab == null ? -1 : mSelectedTab.mPosition;
    }

    public View.OnClickListener getTabClickListener() {
        return mTabClickListener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mOnTabSelectedListener = listener;
    }

    /**
     * An out-of-range position is ignored and the selection stays.
     */
    public void selectTab(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            selectTab(tab);
        }
    }

    /**
     * Selects the tab, shows its page and tells the listener (reselected when it already was).
     */
    public void selectTab(Tab tab) {
        // Example, tab 0 to tab 2: updateTab(0), onTabUnselected(tab 0), updateTab(2), the pager
        // moves to item 2, the strip scrolls, then onTabSelected(tab 2).
        Tab previous = mSelectedTab;
        if (previous == tab) {
            if (tab != null && mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabReselected(tab);
            }
            return;
        }
        mSelectedTab = tab;
        if (previous != null) {
            updateTab(previous.mPosition);
            if (mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabUnselected(previous);
            }
        }
        // selectTab(null) clears the selection and with it the underline.
        if (tab == null) {
            invalidate();
            return;
        }
        updateTab(tab.mPosition);
        // The item check keeps a change that began in the pager from setting the same item again.
        if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
        final TabView tabView = getTabViewByIndex(tab.mPosition);
        if (tabView != null) {
            // Centres the tab: a 100px tab at left 500 in a 400px strip scrolls to 500 - (400 -
            // 100) / 2 = 350; negative results become 0.
            smoothScrollTo(Math.max(0, tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2), 0);
        }
        invalidate();
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(tab);
        }
    }

    /**
     * One tab per page of the pager's adapter, titled by the adapter; the pager and the tabs
     * follow each other.
     */
    public void setupWithViewPager(final ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");
        }
        if (mViewPager != null && mPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mPageChangeListener);
        }
        // mViewPager stays null while tabs are re-added, so selecting the first tab does not move
        // the pager; the pager's own item is selected at the end.
        mViewPager = null;
        removeAllTabs();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)));
        }
        mViewPager = viewPager;
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Events from a pager replaced by a later setupWithViewPager call are ignored.
                if (mViewPager == viewPager) {
                    selectTab(position);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // Brings the tabs to the pager's item; when that is item 0 the first tab is already
        // selected and this becomes a reselect.
        selectTab(viewPager.getCurrentItem());
    }

    public void setTabMode(int mode) {
        mTabMode = mode;
        // Fixed mode also stretches the row to this view's width so the weighted tabs fill it.
        setFillViewport(mode == MODE_FIXED);
        updateAllTabs();
    }

    /**
     * Edits the gravity in the row's existing layout params and relays it out; it shows only when
     * the row is narrower than this view.
     */
    public void setTabGravity(int gravity) {
        ((LayoutParams) mTabViewContainer.getLayoutParams()).gravity = gravity == GRAVITY_CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START;
        mTabViewContainer.requestLayout();
    }

    public void setTabPaddingStart(int paddingStart) {
        mTabPaddingStart = paddingStart;
        updateAllTabs();
    }

    public void setTabPaddingEnd(int paddingEnd) {
        mTabPaddingEnd = paddingEnd;
        updateAllTabs();
    }

    /**
     * Whether the strip is stretched to the layout's width when its tabs are narrower.
     */
    public void setTabFillViewPort(boolean tabFillViewPort) {
        setFillViewport(tabFillViewPort);
    }

    /**
     * Before layout params exist only mTabHeight is stored.
     */
    public void setTabLayoutHeight(int height) {
        mTabHeight = height;
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        mTabTextColor = normalColor;
        mTabSelectedTextColor = selectedColor;
        updateAllTabs();
    }

    public void setSelectedTabIndicatorColor(int color) {
        mIndicatorColor = color;
        invalidate();
    }

    public void setSelectedTabIndicatorHeight(int height) {
        mIndicatorHeight = height;
        invalidate();
    }

    /**
     * Width of the underline; 0 underlines the whole tab.
     */
    public void setTabIndicatorWidth(int width) {
        mIndicatorWidth = width;
        invalidate();
    }

    /**
     * Margins (dp) left and right of each tab.
     */
    public void setTabMargin(int left, int right) {
        // Converted to pixels here: the arguments are dp, the fields hold pixels.
        mTabMarginLeft = dp(left);
        mTabMarginRight = dp(right);
        updateAllTabs();
    }

    public void setRedDotOffX(int x) {
        redDotOffX = x;
        invalidate();
    }

    /**
     * Makes the red dot images when tabs show red dots.
     */
    public void handleRedDot() {
        // Does nothing unless mTabRedDot is set; the numbered dot is 14dp and the plain one 8dp
        // across.
        if (mTabRedDot) {
            redDotSmall = makeDot(dp(14));
            redDotNoText = makeDot(dp(8));
        }
    }

    private Bitmap makeDot(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }

    /**
     * Shows a red dot on the tab at position: with the number size, or without a number when
     * onlyDot is set; size 0 removes the dot.
     */
    public void setNum(int position, int size, boolean onlyDot) {
        if (position < 0 || position >= mNums.size()) {
            return;
        }
        mTabRedDot = true;
        if (redDotSmall == null) {
            handleRedDot();
        }
        // setNum(2, 5, false) stores 5, setNum(2, 5, true) stores -1 and setNum(2, 0, true) stores
        // 0.
        mNums.set(position, size <= 0 ? 0 : (onlyDot ? -1 : size));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so it lies on top of them, along the bottom edge of this view
        // under the selected tab.
        if (mSelectedTab != null && mIndicatorHeight > 0) {
            TabView tabView = getTabViewByIndex(mSelectedTab.mPosition);
            if (tabView != null) {
                int left = mTabViewContainer.getLeft() + tabView.getLeft();
                int right = mTabViewContainer.getLeft() + tabView.getRight();
                // A width narrower than the tab is centred: a tab spanning 100 to 300 with width
                // 60 gives centre 200, left 170, right 230; a wider width spans the whole tab.
                if (mIndicatorWidth > 0 && mIndicatorWidth < right - left) {
                    int center = (left + right) / 2;
                    left = center - mIndicatorWidth / 2;
                    right = left + mIndicatorWidth;
                }
                mPaint.setColor(mIndicatorColor);
                canvas.drawRect(left, getHeight() - mIndicatorHeight, right, getHeight(), mPaint);
            }
        }
        if (mTabRedDot) {
            for (int i = 0; i < mNums.size(); i++) {
                int num = mNums.get(i);
                TabView tabView = getTabViewByIndex(i);
                if (num == 0 || tabView == null) {
                    continue;
                }
                // -1 takes the plain 8dp dot and a count the 14dp dot; a dot whose bitmap is
                // missing is skipped.
                Bitmap dot = num < 0 ? redDotNoText : redDotSmall;
                if (dot == null) {
                    continue;
                }
                View anchor = tabView.getTextView();
                // The dot is centred on the top right corner of the tab's TextView, shifted right
                // by redDotOffX dp.
                int x = mTabViewContainer.getLeft() + tabView.getLeft() + anchor.getRight() + dp(redDotOffX);
                int y = tabView.getTop() + anchor.getTop();
                canvas.drawBitmap(dot, x - dot.getWidth() / 2f, y - dot.getHeight() / 2f, null);
                if (num > 0) {
                    mPaint.setColor(Color.WHITE);
                    mPaint.setTextSize(dot.getHeight() * 0.7f);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    // Counts over 99 show "99+"; the white text is 70% of the dot height with its
                    // baseline a quarter of that height below the centre.
                    canvas.drawText(num > 99 ? "99+" : String.valueOf(num), x, y + dot.getHeight() * 0.25f, mPaint);
                }
            }
        }
    }
}
