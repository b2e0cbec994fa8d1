/*
 * Restyles the inherited tab strip for the free home page: a transparent background, a 30dp bar
 * with fixed margins, no underline, and item views sized to their measured title text.
 * onDataChange overwrites every tab's colours, sizes and weights, then presets the ViewPager's
 * page from selectedType by reflection and sizes the pager to fill its parent. It then binds the
 * adapter to the pager and the pager to mTabLayout, styles all items, and selects the current
 * page's tab. setTabItemStyle inflates or reuses each item view, fixes its width through
 * setCustomTabView, and posts PageVisibleEvent for a selected tab.
 */
package com.alibaba.wireless.seller.home.homepage.widget.freeHomeTab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.wireless.AliReflect
import com.alibaba.wireless.core.util.Log
import com.alibaba.wireless.cybertron.component.tab.CTTabComponent
import com.alibaba.wireless.cybertron.event.PageVisibleEvent
import com.alibaba.wireless.cybertron.model.CTTabDO
import com.alibaba.wireless.cybertron.model.CTTabListDO
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.homepage.HomeWarpFragment
import com.alibaba.wireless.seller.home.homepage.component.HomeTopBar
import com.alibaba.wireless.util.DisplayUtil

import de.greenrobot.event.EventBus

class FreeHomeTabComponent(context: Context) : CTTabComponent(context) {
    /**
     * Used by both setTabHeight and setViewpagerHeight, so the pager height subtraction stays in
     * step with the bar height.
     */
    private val tabBarHeight = DisplayUtil.dipToPixel(30f)

    override fun setTabListStyle(data: CTTabListDO?) {
        // One try covers all five setters, so an exception in one skips the ones after it.
        try {
            setTabBackground(data)
            setTabHeight(data)
            setTabBottomLineStyle(data)
            setTabMode(data)
            setTabGravity(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (data == null) {
            return
        }
        val titleSize = data.tabs.size
        // Every item is drawn unselected here; onDataChange selects the current tab only after
        // this call.
        for (i in 0 until titleSize) {
            setTabItemStyle(i, false)
        }
    }

    /**
     * 设置TabBackground
     */
    override fun setTabBackground(data: CTTabListDO?) {
        // The incoming data is ignored; the background is cleared only when both the right fixed
        // container and the tab layout exist.
        if (mRightFixedContainer != null && mTabLayout != null) {
            mTabLayout.setBackgroundColor(0)
        }
    }

    /**
     * 设置TabLayout高度
     */
    override fun setTabHeight(data: CTTabListDO?) {
        // The margins are applied only when the params are LinearLayout.LayoutParams; otherwise
        // only the bar height changes.
        val layoutParams = mTabLayout.layoutParams
        (layoutParams as? LinearLayout.LayoutParams)?.topMargin =
            DisplayUtil.dipToPixel(13f)
        (layoutParams as? LinearLayout.LayoutParams)?.bottomMargin =
            DisplayUtil.dipToPixel(5f)
        mTabLayout.setTabLayoutHeight(tabBarHeight)
    }

    /**
     * 隐藏底部下划线
     */
    override fun setTabBottomLineStyle(data: CTTabListDO?) {
        mTabLayout.setSelectedTabIndicatorHeight(DisplayUtil.dipToPixel(0f))
    }

    override fun setTabMode(data: CTTabListDO?) {
        mTabLayout.setTabMode(0)
    }

    /**
     * 动态设置tab item view
     */
    override fun setTabItemStyle(position: Int, selected: Boolean) {
        // Returns for missing data or a position past the end; a negative position is not checked
        // here.
        if (mData == null || mData!!.tabs == null || position >= mData!!.tabs.size) {
            return
        }
        val dto = (mData as CTTabListDO).tabs[position] as CTTabDO

        val tab = mTabLayout.getTabAt(position)
        val tabViewByIndex = mTabLayout.getTabViewByIndex(position)
        // Throws if the tab layout has no tab at this position.
        var tabView = tab!!.customView
        if (tabView == null) {
            // A resource id of 0 falls back to the free home item layout.
            val resId = if (0 == getTabResID()) R.layout.free_home_tab_layout else getTabResID()
            tabView = LayoutInflater.from(mContext).inflate(resId, tabViewByIndex as ViewGroup?, false)
        }
        if (tabView == null) {
            return
        }

        // The inflated layout must contain both ids, or the cast or !! throws.
        val txtTitle: TextView = tabView.findViewById<View>(R.id.tab_textview_free) as TextView
        val indicator: View = tabView.findViewById<View>(R.id.tab_indicator_free)!!
        // The width is fixed from the title before the text and style are applied below.
        setCustomTabView(tabView, position, selected)
        val fontSize: Int = if (selected) dto.selectedTitleFontSize else dto.titleFontSize
        var fontColor: String? = if (selected) dto.selectedTitleColor else dto.titleColor
        // A null or empty colour becomes black; an unparsable one is caught below, leaving the
        // previous text colour.
        if (TextUtils.isEmpty(fontColor)) {
            fontColor = "#000000"
        }
        val fontTheme: String? = if (selected) dto.selectedTitleFontTheme else dto.titleFontTheme
        // Only the exact string "bold" gives a bold face; any other value, null included, gives
        // normal.
        val over: Int = if ("bold" == fontTheme) Typeface.BOLD else Typeface.NORMAL
        txtTitle.isSelected = selected
        if (selected) {
            // Posted every time a tab is styled as selected, so restyling the same tab posts
            // again.
            EventBus.getDefault().post(PageVisibleEvent(dto.url))
        }
        txtTitle.text = dto.title
        txtTitle.setTextSize(fontSize.toFloat())
        txtTitle.setTypeface(null, over)
        indicator.visibility = if (!selected) View.INVISIBLE else View.VISIBLE
        try {
            val color = Color.parseColor(fontColor)
            txtTitle.setTextColor(color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        tab.setCustomView(tabView)
        // With an empty type the tab keeps whatever tag it already had.
        if (!TextUtils.isEmpty(dto.type)) {
            tab.tag = dto.type
        }
    }

    /**
     * 按标题文字宽度设置item的宽度并居中
     */
    override fun setCustomTabView(customView: View?, position: Int, selected: Boolean) {
        super.setCustomTabView(customView, position, selected)
        try {
            // A null or non-LinearLayout params object throws here; it is logged and the width
            // stays as it was.
            val lp = customView?.layoutParams as LinearLayout.LayoutParams
            val tabDO = (mData as CTTabListDO).tabs[position] as CTTabDO
            val title = tabDO.title
            // Uses fixed sizes of 16 and 15 instead of the tab's own font sizes; they match the
            // values onDataChange writes into every tab.
            val fontSize = if (selected) 16 else 15
            val fontStyle = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            lp.width = getTextWidth(title, fontSize, fontStyle)
            lp.gravity = Gravity.CENTER
            customView?.layoutParams = lp
        } catch (e: Exception) {
            Log.e("setCustomTabView", "error info is " + e.message)
        }
    }

    /**
     * 计算字符串的宽度
     */
    private fun getTextWidth(text: String?, textSize: Int, typeface: Typeface): Int {
        // Sums each character's advance rounded up, so advances of 8.2 and 8.5 px give 9 + 9 = 18
        // rather than 17; null or empty text gives 0.
        var width = 0
        val paint = TextPaint()
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, textSize.toFloat(), mContext.resources.displayMetrics
        )
        paint.typeface = typeface
        if (!text.isNullOrEmpty()) {
            val size = text.length
            val widths = FloatArray(size)
            paint.getTextWidths(text, widths)
            for (i in 0 until size) {
                width += Math.ceil(widths[i].toDouble()).toInt()
            }
        }
        return width
    }

    @Deprecated("Deprecated in Java")
    override fun onDataChange() {
        // Without a fragment manager or tab list, nothing is bound or styled.
        val fragmentManager = fragmentManager
        if (fragmentManager == null || mData == null ||
            (mData as CTTabListDO).tabs == null
        ) {
            return
        }
        //修改颜色和大小以及加粗
        try {
            // Any colours, sizes or weights supplied in the data are replaced for every tab.
            for (i in 0 until (mData as CTTabListDO).tabs.size) {
                (mData as CTTabListDO).tabs[i].titleColor = "#000000"
                (mData as CTTabListDO).tabs[i].selectedTitleColor = "#222222"
                (mData as CTTabListDO).tabs[i].titleFontSize = 15
                (mData as CTTabListDO).tabs[i].selectedTitleFontSize = 16
                (mData as CTTabListDO).tabs[i].titleFontTheme = "normal"
                (mData as CTTabListDO).tabs[i].selectedTitleFontTheme = "bold"
            }
            tabLayoutWrapper.setBackgroundColor(0) //设置tab的容器背景透明
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Runs before the adapter is set, so the adapter attaches with the reflected current item
        // already in place.
        setViewpagerHeight() //Viewpager的高度设置

        mAdapter = getAdapter(fragmentManager)
        mAdapter.setData(mData!!.tabs)
        mAdapter.fragmentGenerator = this
        mViewPager.adapter = mAdapter
        mViewPager.offscreenPageLimit = 2
        mTabLayout.setupWithViewPager(mViewPager)
        mTabLayout.setOnTabSelectedListener(PickTabSelectedListener())
        // Only a positive in-range index overrides the page chosen from selectedType; 0 leaves
        // that page.
        if (currentTabIndex > 0 && currentTabIndex < mAdapter.count) {
            mViewPager.currentItem = currentTabIndex
        }
        setTabListStyle(mData)
        // Selects the tab for whichever page the pager holds, so the highlight matches the visible
        // page.
        mTabLayout.selectTab(mViewPager.currentItem)
    }

    /**
     * Viewpager的高度设置
     */
    private fun setViewpagerHeight() {
        var index = 0
        try {
            // Picks the first tab whose type equals selectedType; an empty selectedType or no
            // match leaves index 0.
            for (i in 0 until (mData as CTTabListDO).tabs.size) {
                if (!TextUtils.isEmpty((mData as CTTabListDO).selectedType) && (mData as CTTabListDO).selectedType == (mData as CTTabListDO).tabs[i].type) {
                    index = i
                    break
                }
            }
            // Writes ViewPager's private field directly, so no scroll happens and no page-change
            // callback fires.
            AliReflect.fieldSet(
                ViewPager::class.java,
                mViewPager,
                "mCurItem",
                index
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val vp = mViewPager.layoutParams
        mTabLayout.setSelectedTabIndicatorHeight(0)
        mTabLayout.setTabLayoutHeight(tabBarHeight)
        // Example at density 3: parent 2000 px capped to a 1920 px screen, minus 90 px bar, minus
        // 84 px for 28dp, minus a 150 px top bar gives 1596 px.
        if (mParent?.view != null) {
            var parentHeight = if (mParent.view!!.height > DisplayUtil.getScreenHeight())
                DisplayUtil.getScreenHeight() else mParent.view!!.height
            val parentFragment: Fragment? = mParent.parentFragment
            var parentTop = 0
            //计算真实的值重新设置Viewpager
            if (parentFragment is HomeWarpFragment) {
                // The top bar height is subtracted only when the parent fragment is
                // HomeWarpFragment and its container exists.
                val topBar: HomeTopBar? = parentFragment.mHomeTopBar
                val container: View? = topBar?.mContainer
                if (container != null) {
                    parentTop = container.height
                }
            }
            //减去tab栏高度、上下间距以及顶部栏高度
            vp.height = parentHeight - tabBarHeight - DisplayUtil.dipToPixel(28f) - parentTop
        }
    }

    override fun getTabResID(): Int {
        // Always non-zero, so setTabItemStyle always inflates this layout.
        return R.layout.free_home_tab_layout
    }
}
