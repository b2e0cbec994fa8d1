/*
 * Fragment showing a conversation list whose view, data binding and scrolling are delegated to the
 * page render held by a ConversationsContext. It stays subscribed to EventBus from onCreate to
 * onDestroy so tab double-clicks can refresh or scroll it. It rebinds data on each resume unless
 * BuyerOrderTabStatusManager reports that a chat was just entered. The ICommonFragAbility methods
 * expose the content layout, the top-of-list state and a manual refresh.
 */
package com.alibaba.wireless.im.ui.home.refactor

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.wireless.container.tab.DoubleClickEvent
import com.alibaba.wireless.im.ui.home.msgTab.BuyerOrderTabStatusManager
import com.alibaba.wireless.im.ui.refactor.ConversationsContext
import com.alibaba.wireless.im.ui.refactor.ICommonFragAbility
import com.alibaba.wireless.im.ui.returntop.ReturnTopHelper
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.user.AliMemberHelper
import com.alibaba.wireless.ut.UTLog
import com.alibaba.wireless.wangwang.util.widget.WWRefreshContainer
import com.taobao.uikit.feature.features.pullrefresh.RefreshController
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class BaseConversationsFragment : Fragment(), ICommonFragAbility {

    /**
     * Lazy and built from requireContext, so first access must come after the fragment is
     * attached.
     */
    val mContext: ConversationsContext by lazy { ConversationsContext(requireContext()) }

    private var returnTopHelper: ReturnTopHelper? = null
    private var mRefreshContainer: WWRefreshContainer? = null

    /**
     * Set in onCreateView; getContent returns null until then.
     */
    var parentView: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check avoids a second registration of the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates through mContext rather than the given inflater, so the layout uses that
        // context.
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_ww_conversations_frag, container, false)
        val rootParent = rootView as? ViewGroup
        val contentView = rootParent?.findViewById<View>(R.id.seller_base_content_layout) as? ViewGroup
        // In this class the loading view is hidden only in onResume, when userId is empty.
        mContext.loadingHelper?.showLoadingView(rootParent)
        mContext.pageRender?.createView()?.let {
            contentView?.addView(it)
        }
        parentView = rootParent
        val conversationList = mContext.pageRender?.getRecyclerView()
        returnTopHelper = ReturnTopHelper(mContext, conversationList, parentView)

        mRefreshContainer = rootParent?.findViewById<View>(R.id.seller_base_refresh_container) as? WWRefreshContainer
        mRefreshContainer?.let {
            it.init(this)
            it.registerOnDraggingCompatLongClickListener(mContext.pageRender?.getAdapter())
        }

        return rootParent
    }

    override fun onResume() {
        super.onResume()
        val userId = AliMemberHelper.getService().userId
        if (TextUtils.isEmpty(userId)) {
            mContext.loadingHelper?.hideLoadingView()
        }

        // The rebind and click log are skipped once after a chat entry: the flag is cleared below
        // on every resume, so the next resume rebinds.
        if (!BuyerOrderTabStatusManager.hasEnter()) {
            mContext.pageRender?.bindData()

            val properties = HashMap<String, String>()
            properties["isShowRed"] = BuyerOrderTabStatusManager.hasRedDot.toString()
            UTLog.pageButtonClickExt("Msg_SessionList_BuyerOrder_Tab_Click", properties)
        }
        BuyerOrderTabStatusManager.setHasEnterChat(false)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEvent(doubleClickEvent: DoubleClickEvent) {
        // Acts only on double-clicks of the "BAR_WW" tab while this fragment is visible: at the
        // top of the list it starts a pull refresh, otherwise it scrolls back up.
        if ("BAR_WW" == doubleClickEvent.tabType && isVisible) {
            if (isScrollToTop) {
                mRefreshContainer?.refreshing()
            } else {
                // The fallback scrolls to position 0 when returnTopHelper is null.
                returnTopHelper?.returnTop()
                    ?: mContext.pageRender?.getAliRecyclerView()?.scrollToPosition(0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mContext.pageRender?.destroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here, not in onDestroyView, means events can still arrive after the view
        // is gone; the isVisible check in onEvent filters them.
        returnTopHelper?.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun getContent(): View? {
        return parentView?.findViewById(R.id.seller_base_content_layout)
    }

    override fun isScrollToTop(): Boolean {
        // False when pageRender or its recycler view is null.
        return mContext.pageRender?.getAliRecyclerView()?.isAtTop() == true
    }

    override fun refreshPage() {
        mContext.pageRender?.bindData()
    }

    override fun registerScrollYListener(scrollYListener: RefreshController.ScrollYListener) {
    }

    companion object {
        fun newInstance(args: Bundle?): BaseConversationsFragment {
            return BaseConversationsFragment().apply { this.arguments = args }
        }
    }
}
