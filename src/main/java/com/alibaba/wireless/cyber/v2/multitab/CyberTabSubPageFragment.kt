/*
 * A CyberFragment used as the page inside a tab. newInstance stores "biz", "subBiz" and an
 * optional protocol in the fragment's arguments. getRecyclerView exposes the list only when the
 * Cyber root view is a NestedRecyclerView.
 */
package com.alibaba.wireless.cyber.v2.multitab

import android.os.Bundle

import com.alibaba.wireless.cyber.v2.fragment.CyberFragment
import com.alibaba.wireless.cyber.v2.model.Protocol

import java.io.Serializable

/**
 * Tab内部的页面，采用CyberFragment默认的实现方式
 */
open class CyberTabSubPageFragment : CyberFragment(), ICyberTabSubPageFragment {
    companion object {
        /**
         * 创建Fragment
         * @param biz 业务
         * @param subBiz 子业务
         * @param defaultProtocol 默认Cyber协议
         */
        fun newInstance(
            biz: String = "default",
            subBiz: String = "default",
            defaultProtocol: Protocol? = null
        ): CyberTabSubPageFragment {
            val fragment = CyberTabSubPageFragment()
            val args = Bundle()
            args.putString("biz", biz)
            args.putString("subBiz", subBiz)
            // With a null protocol the key is left out entirely, so readers of the arguments see
            // no "defaultProtocol" entry.
            if (defaultProtocol != null) {
                args.putSerializable("defaultProtocol", defaultProtocol as Serializable)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Returns null when cyberContext is null or its root is another view type.
     */
    override fun getRecyclerView(): NestedRecyclerView? {
        return if (cyberContext?.cyberRoot is NestedRecyclerView) {
            cyberContext?.cyberRoot as NestedRecyclerView
        } else null
    }

}
