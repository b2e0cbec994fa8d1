/*
 * Wraps an Android Context so that one object carries the page's shared helpers: a lazily made
 * LoadingHelper and PageRender, plus a tag for debug logging. PageRender forwards createView,
 * bindData and destroyView to a ConversationsComponent built with this context. That is how the
 * component reaches the same LoadingHelper.
 */
package com.alibaba.wireless.im.ui.refactor

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.wireless.core.util.Log
import com.alibaba.wireless.im.ui.home.adapter.ConversationAdapter
import com.alibaba.wireless.wangwang.util.widget.AliRecyclerView

/**
 * conversations context
 */
class ConversationsContext(context: Context) : ContextWrapper(context) {

    private val tag: String = "WWConversations"

    /**
     * loadingView helper
     */
    val loadingHelper: LoadingHelper by lazy { LoadingHelper() }

    /**
     * pageRender
     */
    val pageRender: PageRender by lazy { PageRender(this) }

    fun log(msg: String) {
        Log.d(tag, msg)
    }

    /**
     * pageRender
     */
    class PageRender(private val mContext: ConversationsContext) : IRender {

        /**
         * Set only by createView, so bindData and destroyView do nothing before then.
         */
        private var mComponent: IRender? = null

        override fun createView(): View {
            mComponent = ConversationsComponent(mContext)
            return mComponent!!.createView()
        }

        override fun bindData() {
            mComponent?.bindData()
        }

        override fun destroyView() {
            mComponent?.destroyView()
        }

        /**
         * These getters expect createView to have run, as the cast is to a non-null
         * ConversationsComponent.
         */
        fun getRecyclerView(): RecyclerView? {
            return (mComponent as ConversationsComponent).getRecyclerView()
        }

        fun getAdapter(): ConversationAdapter? {
            return (mComponent as ConversationsComponent).getAdapter()
        }

        fun getAliRecyclerView(): AliRecyclerView? {
            return (mComponent as ConversationsComponent).getAliRecyclerView()
        }
    }
}
