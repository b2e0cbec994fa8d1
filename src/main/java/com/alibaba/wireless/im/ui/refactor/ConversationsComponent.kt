/*
 * Builds and fills a list of buyer conversations: createView makes a ConversationAdapter and an
 * AliRecyclerView from the shared ConversationsContext, and bindData then requests the buyers'
 * order list and turns each buyer entry into a ConversationItem for the adapter. createView must
 * run before bindData, because the response handler only touches the fields it set. After
 * destroyView those fields are null, so a late response changes nothing.
 */
package com.alibaba.wireless.im.ui.refactor

import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.wireless.cybertron.component.list.NestedLinearLayoutManager
import com.alibaba.wireless.im.service.RequestService
import com.alibaba.wireless.im.service.conversation.model.ConversationItem
import com.alibaba.wireless.im.ui.home.adapter.ConversationAdapter
import com.alibaba.wireless.im.ui.home.msgTab.BuyerOrderTabClickHelper
import com.alibaba.wireless.im.ui.home.msgTab.BuyerOrderTabStatusManager
import com.alibaba.wireless.im.ui.home.msgTab.response.BuyerOrderList
import com.alibaba.wireless.im.ui.home.msgTab.response.BuyersOrderListResponse
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.wangwang.util.widget.AliRecyclerView
import com.taobao.messagesdkwrapper.messagesdk.msg.model.MessageSummary

/**
 * conversations component
 */
class ConversationsComponent(context: ConversationsContext) : IRender {

    private var mRecyclerView: AliRecyclerView? = null
    private var mAdapter: ConversationAdapter? = null
    private var mContext: ConversationsContext? = context

    override fun createView(): View {
        mAdapter = ConversationAdapter(mContext)
        mRecyclerView = AliRecyclerView(mContext)
        mRecyclerView!!.run {
            layoutManager = NestedLinearLayoutManager(context)
            adapter = mAdapter
            // Change animations are off, so the full notifyDataSetChanged refreshes below redraw
            // the list without animating it.
            itemAnimator = null
            setEmptyView(R.layout.wave_home_msg_empty)
            //消息列表不支持下拉刷新
            unableRefresh()
        }
        return mRecyclerView!!
    }

    override fun bindData() {
        val liveDataRes = RequestService.fetchBuyersOrderList()
        // The observer is tied to the process lifecycle, not to this view, so it stays registered
        // after destroyView, and each call of bindData adds another one.
        liveDataRes.observe(ProcessLifecycleOwner.get(), { response ->
            val buyersOrderListResponse = response.data as? BuyersOrderListResponse
            // Loading is hidden for every response, empty or not, before the list is chosen. A
            // response whose data is not a BuyersOrderListResponse counts as empty.
            mContext?.loadingHelper?.hideLoadingView()
            if (buyersOrderListResponse?.data?.buyerList.isNullOrEmpty()) {
                mAdapter?.setList(listOf())
                mAdapter?.notifyDataSetChanged()
                mRecyclerView?.showEmptyView()
            } else {
                mRecyclerView?.hideEmptyView()
                bindConversations(buyersOrderListResponse?.data?.buyerList, buyersOrderListResponse?.data?.lastClickTime)
            }
        })
    }

    /**
     * Only reached with a non-empty list. After the adapter gets the new items, it calls the tab
     * click tracking and red-dot helpers.
     */
    private fun bindConversations(conversations: List<BuyerOrderList>?, lastClickTime: String?) {
        mAdapter?.run {
            val convItems = conversations?.map {
                ConversationItem().apply {
                    headPath = it.iconUrl
                    conversationName = it.buyerMainLoginId
                    targetId = it.buyerMainLoginId
                    // A missing or non-numeric actionTime becomes 0.
                    val time = it.actionTime.orEmpty().toLongOrNull() ?: 0
                    timestamp = time
                    latestMessage = MessageSummary().apply {
                        content = it.subject
                    }
                    // Every item gets the same fixed conversation type.
                    conversationType = 7
                    orderStatusDesc = it.orderStatusDesc
                    // An item is highlighted when its action is newer than lastClickTime, which is
                    // parsed the same way. With lastClickTime "1000" and actionTime "1500", 1000 <
                    // 1500 gives true. A null lastClickTime becomes 0, so every item with a
                    // positive time is highlighted.
                    orderStatusHighLight = (lastClickTime.orEmpty().toLongOrNull() ?: 0) < time
                }

            }
            setList(convItems)
        }
        mAdapter?.notifyDataSetChanged()
        BuyerOrderTabClickHelper.clickTrack()
        BuyerOrderTabStatusManager.hideRedDot()
    }

    override fun destroyView() {
        // The adapter is detached from the list before the references are dropped.
        mAdapter = null
        mRecyclerView?.adapter = null
        mRecyclerView = null
        mContext = null
    }

    fun getRecyclerView(): RecyclerView? {
        return mRecyclerView?.getmRecyclerView()
    }

    fun getAdapter(): ConversationAdapter? {
        return mAdapter
    }

    fun getAliRecyclerView(): AliRecyclerView? {
        return mRecyclerView
    }
}
