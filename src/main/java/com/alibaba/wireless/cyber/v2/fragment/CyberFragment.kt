/*
 * Hosts a rendered Cyber root view. onCreate builds a CyberContext from the biz and subBiz
 * arguments, and onViewCreated asks loadProtocol for a Protocol. Its callback stores the Protocol
 * on the context and renders through CyberRenderThreadPool.runNow. On a SUCCESS result with a
 * FrameLayout container, the root view is kept on the context and onRootViewCreated is posted via
 * runInMainThread to attach it, plus a DebugProtocolView overlay in debug mode. Subclasses supply
 * the protocol by overriding loadProtocol.
 */
package com.alibaba.wireless.cyber.v2.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.alibaba.wireless.cyber.v2.cache.CyberRenderThreadPool
import com.alibaba.wireless.cyber.v2.common.ViewResult
import com.alibaba.wireless.cyber.v2.common.ViewResultState
import com.alibaba.wireless.cyber.v2.common.isDebugOpen
import com.alibaba.wireless.cyber.v2.context.CyberContext
import com.alibaba.wireless.cyber.v2.model.Protocol
import com.alibaba.wireless.cyber.v2.view.DebugProtocolView

/**
 * CyberFragment
 *
 * 加载协议后渲染Cyber根视图，并将其添加到容器布局中
 */
open class CyberFragment : BaseTrackFragment() {

    /**
     * Stays null when the fragment has no arguments; later uses go through safe calls, so
     * rendering then produces nothing.
     */
    var cyberContext: CyberContext? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { arg ->
            val biz = arg.getString("biz", "default")
            val subBiz = arg.getString("subBiz", "default")
            cyberContext = CyberContext(biz, subBiz)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(getLayoutResource(), container, false)
    }

    @LayoutRes
    open fun getLayoutResource(): Int {
        return com.alibaba.wireless.seller.R.layout.layout_cyber_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The base loadProtocol never invokes this callback, so nothing renders unless a subclass
        // overrides it.
        loadProtocol {
            CyberRenderThreadPool.runNow {
                cyberContext?.protocol = it
                renderRootView()
            }
        }

    }

    open fun renderRootView() {
        val ctx  = this.context ?: return
        // A null context ends the render early; a null renderer or a result whose state is not
        // SUCCESS leaves the container empty.
        val viewResult = cyberContext?.containerRenderer?.render(context = ctx)
        if (viewResult?.state == ViewResultState.SUCCESS) {
            val container = view?.findViewById<View>(com.alibaba.wireless.seller.R.id.cyber_container_layout) as View
            // The root is stored and attachment scheduled only for a FrameLayout container,
            // because onRootViewCreated casts the container to FrameLayout.
            if (container is FrameLayout) {
                cyberContext?.cyberRoot = viewResult.view
                CyberRenderThreadPool.runInMainThread {
                    onRootViewCreated()
                }
            }
        }
    }

    open fun onRootViewCreated() {

        (view?.findViewById<View>(com.alibaba.wireless.seller.R.id.cyber_container_layout) as FrameLayout)
            .addView(cyberContext?.cyberRoot)


        // The debug view is added after the root, so it is drawn above it in the FrameLayout.
        if (isDebugOpen()){
            DebugProtocolView(view!!.context,cyberContext).apply {
                (view?.findViewById<View>(com.alibaba.wireless.seller.R.id.cyber_container_layout) as FrameLayout)
                    .addView(this)
            }
        }
    }

    /**
     * Subclasses load the Protocol and call onLoadSuccess with it; this base body does nothing.
     */
    open fun loadProtocol(onLoadSuccess: (protocol: Protocol) -> Unit) {

    }
}
