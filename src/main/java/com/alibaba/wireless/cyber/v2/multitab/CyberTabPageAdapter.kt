/*
 * Turns the "tabs" JSON array in a component's data into Tab models and serves them to a
 * ViewPager2 as fragments. update rebuilds the list only when the array differs from the stored
 * one, then always records the context's protocol. createFragment passes that protocol and the
 * tab's root only for tabs marked selected; other positions get the factory defaults.
 */
package com.alibaba.wireless.cyber.v2.multitab

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.model.Protocol
import com.alibaba.wireless.cyber.v2.model.Tab
import com.alibaba.wireless.dpl.component.tab.PageAdapter

class CyberTabPageAdapter(
    val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val subPageFactory: CyberTabSubPageFactory
) : PageAdapter(fragmentManager, lifecycle), ICyberTabPageAdapter {

    val tabs = ArrayList<Tab>()

    var tabsOrigin: JSONArray? = null

    var defaultProtocol: Protocol? = null

    override fun getItemCount(): Int {
        return tabs.size
    }

    override fun createFragment(position: Int): Fragment {
        // defaultProtocol is whatever the latest update stored, so it is null if no update has run
        // yet.
        if (tabs[position].isSelected) {
            return subPageFactory.createSubPage(
                position,
                defaultProtocol,
                tabs[position].subProtocolRoot
            )
        }
        return subPageFactory.createSubPage(position)
    }

    override fun getPageTitle(position: Int): String {
        return tabs[position].title
    }

    fun update(cyberContext: CyberContext, data: JSONObject) {
        if (data["tabs"] is JSONArray) {
            // Skipping an equal array avoids clearing the list and re-notifying when the same tabs
            // arrive again.
            if (data.getJSONArray("tabs") != tabsOrigin) {
                tabs.clear()
                tabsOrigin = data.getJSONArray("tabs")
                tabsOrigin?.forEach {
                    // Entries that are not JSONObject are dropped, so itemCount can be smaller
                    // than the array length.
                    if (it is JSONObject) {
                        tabs.add(it.toJavaObject(Tab::class.java))
                    }
                }
                notifyDataSetChanged()
            }
        }
        // Runs even when tabs are unchanged, but fragments already created keep the protocol they
        // were built with.
        this.defaultProtocol = cyberContext.protocol
    }

    // ViewPager2 tags its fragments as "f" + position
    override fun getFragment(position: Int): Fragment? {
        // Returns null for positions whose page has not been created or is no longer attached.
        return fragmentManager.findFragmentByTag("f$position")
    }

}
