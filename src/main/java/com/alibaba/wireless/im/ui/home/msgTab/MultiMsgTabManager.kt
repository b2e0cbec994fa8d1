/*
 * Maps message tab titles to new fragments and tab keys to tab positions. multiTabKey runs
 * parallel to the title list, so getIndex's result indexes genMultiTabData, while get is keyed by
 * title.
 */
package com.alibaba.wireless.im.ui.home.msgTab

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.wireless.im.page.PlatformFragment
import com.alibaba.wireless.im.rfq.RFQFragment
import com.alibaba.wireless.im.ui.home.refactor.BaseConversationsFragment
import java.lang.ref.WeakReference

object MultiMsgTabManager {

    private const val TAB_INQUIRY = "买家询盘"
    private const val TAB_RFQ = "商机广场"
    private const val TAB_ORDER = "买家下单"
    private const val TAB_PLATFORM = "平台小二"

    /**
     * Same order as multiTabKey, e.g. "TAB_ORDER" sits at index 2 in both lists.
     */
    private val multiTabData = listOf(TAB_INQUIRY, TAB_RFQ, TAB_ORDER, TAB_PLATFORM)

    private val multiTabKey = listOf("TAB_INQUIRY", "TAB_RFQ", "TAB_ORDER", "TAB_PLATFORM")

    fun genMultiTabData(): List<String> {
        return multiTabData
    }

    /**
     * Null and unmatched keys both fall back to 0.
     */
    fun getIndex(tabKey: String?): Int {
        if (tabKey == null) {
            return 0
        }
        multiTabKey.forEachIndexed { index, key ->
            if (key == tabKey) {
                return index
            }
        }
        return 0
    }

    /**
     * The inquiry and order titles both build BaseConversationsFragment; only the bundle tells
     * them apart.
     */
    private val registry = mapOf<String, (bundle: Bundle?) -> WeakReference<Fragment>>(
        TAB_INQUIRY to { bundle -> WeakReference(BaseConversationsFragment.newInstance(bundle)) },
        TAB_ORDER to { bundle -> WeakReference(BaseConversationsFragment.newInstance(bundle)) },
        TAB_PLATFORM to { bundle -> WeakReference(PlatformFragment().apply { arguments = bundle }) },
        TAB_RFQ to { bundle -> WeakReference(RFQFragment().apply { arguments = bundle }) }
    )

    /**
     * An unknown title yields a blank Fragment, never null.
     */
    fun get(tabKey: String, args: Bundle?): Fragment {
        return registry[tabKey]?.invoke(args)?.get() ?: Fragment()
    }
}
