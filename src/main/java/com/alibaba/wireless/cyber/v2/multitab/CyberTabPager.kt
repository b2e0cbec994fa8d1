/*
 * Builds a vertical view with a tab strip above a ViewPager2 and links both to a
 * CyberTabPageAdapter. init inflates the layout and, in debug mode, wraps the tab strip in a
 * ComponentContainer. Only when the context is a FragmentActivity does it create the adapter
 * inside CyberRenderThreadPool's main-thread block. onUpdate needs that adapter to exist, because
 * tabAdapter is lateinit. It pushes component data into the adapter and then refreshes the tab
 * strip from it.
 */
package com.alibaba.wireless.cyber.v2.multitab

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.wireless.cyber.v2.cache.CyberRenderThreadPool
import com.alibaba.wireless.cyber.v2.common.isDebugOpen
import com.alibaba.wireless.cyber.v2.component.INativeComponent
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.model.Component
import com.alibaba.wireless.cyber.v2.view.ComponentContainer
import com.alibaba.wireless.dpl.component.tab.biz.DPLTabLayoutV2
import com.alibaba.wireless.dpl.component.tab.listener.ViewPagerOnTabSelectedListenerV2
import com.alibaba.wireless.seller.R

open class CyberTabPager(context: Context, cyberContext: CyberContext, val subPageFactory: CyberTabSubPageFactory) : LinearLayout(context), INativeComponent {

    var debugEntrance : ComponentContainer? = null
    lateinit var tabLayout: DPLTabLayoutV2
    lateinit var viewPager: ViewPager2
    lateinit var tabAdapter: CyberTabPageAdapter

    init {
        init()
    }

    /**
     * The inflated layout must contain views with the ids cyber_tab_layout and cyber_view_pager,
     * because both are looked up right after inflation.
     */
    open fun init() {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(getLayout(), this)

        // -1 is MATCH_PARENT, so the pager fills its parent frame in both directions.
        layoutParams = FrameLayout.LayoutParams(-1, -1)
        tabLayout = findViewById(R.id.cyber_tab_layout)
        if (isDebugOpen()) {
            // 调试模式，用ComponentContainer包裹TabLayout，固定到最上层
            removeView(tabLayout)
            debugEntrance = ComponentContainer(context, tabLayout)
            addView(debugEntrance, 0)
            invalidate()
        }

        viewPager = findViewById(R.id.cyber_view_pager)

        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1)

        if (context is FragmentActivity) {
            CyberRenderThreadPool.runInMainThread {
                val manager = (context as FragmentActivity).supportFragmentManager
                val lifecycle = (context as FragmentActivity).lifecycle
                tabAdapter = CyberTabPageAdapter(manager, lifecycle, subPageFactory)
                viewPager.adapter = tabAdapter
                tabLayout.setupWithViewPager(viewPager, 0, ViewPagerOnTabSelectedListenerV2(viewPager))
            }
        }
    }

    @CallSuper
    override fun onUpdate(context: Context, cyberContext: CyberContext, component: Component) {
        // The adapter must be updated first so setTabsFromPagerAdapter reads the new tab list and
        // titles.
        tabAdapter.update(cyberContext, component.data)
        tabLayout.setTabsFromPagerAdapter(tabAdapter)
        debugEntrance?.update(component)
    }

    @CallSuper
    override fun onDestroy(context: Context, cyberContext: CyberContext) {

    }

    /**
     * Subclasses can return another layout, as long as it keeps both view ids used in init.
     */
    open fun getLayout() = R.layout.layout_cyber_tab_pager
}
