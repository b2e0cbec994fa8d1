/*
 * Hosts the watch-and-buy video page. A VideoViewingPageController builds the content view and
 * handles page appearance and retries, while this fragment lays a lazily inflated error screen
 * over it. onAttach must run first with a "URL" argument, which feeds the shared argument provider
 * before onCreateView creates the controller. A retry tap shows a spinner and, unless hideError
 * runs within 3 seconds, hides it again and shows a network toast. Hide and show changes go to the
 * current home page or the current item fragment.
 */
package com.alibaba.wireless.live.business.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.wireless.container.ut.BaseNativeFragment
import com.alibaba.wireless.live.business.player.mtop.detail.AliVideoViewingGoodResponseData
import com.alibaba.wireless.live.view.TBCircularProgress
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.util.ToastUtil
import com.alibaba.wireless.video.core.MediaController

/**
 * 边看边买详情
 */
class VideoViewingGoodFragment : BaseNativeFragment() {
    private var mRootView: View? = null

    private var mVideoViewController: MediaController<AliVideoViewingGoodResponseData.NextVideoFeed>? = null
    private var mErrorView: View? = null
    /**
     * Set by hideError and cleared by showError; the delayed retry check reads it to tell whether
     * loading succeeded.
     */
    private var viewHide: Boolean = false

    //pb
    private var progress: TBCircularProgress? = null

    private var mErrorStub: ViewStub? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //边看边买的逻辑做封装
        mVideoViewController = VideoViewingPageController(this).also {
            it.setAlphaPreloadParams(arguments)
            it.onCreate()
        }
        // The controller's view must be a ViewGroup, since the error stub is added to it as a
        // full-size child.
        mRootView = (mVideoViewController as VideoViewingPageController).view
        mErrorStub = ViewStub(context, R.layout.taolive_status_error_tab2_layout)
        (mRootView as ViewGroup).addView(mErrorStub, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        return mRootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The arguments and their "URL" string must both be present, or the !! throws here.
        arguments!!.let {
            HomeVideoArgsProvider.getInstance().initParams(it.getString("URL")!!)
        }
    }

    private fun getCurrentItemFragment(): VideoViewingGoodPageFragment? {
        return (mVideoViewController as? VideoViewingPageController)?.currentItemFragment
    }

    override fun pageAppear() {
        super.pageAppear()
        (mVideoViewController as? VideoViewingPageController)?.let {
            it.basePageAppear()
        }
    }

    override fun pageDisAppear() {
        super.pageDisAppear()
    }

    override fun getPageName(): String = "Page_VideoViewingGoodFragment"

    override fun needBaseUt(): Boolean = false

    fun isParentVisibleOut(): Boolean = isParentVisible


    fun hideError() {
        // After inflation the stub passes visibility on to the inflated error view, so this also
        // hides the error screen.
        mErrorStub?.visibility = View.GONE
        progress?.visibility = View.GONE
        viewHide = true
    }

    fun showError() {
        this.also {
            viewHide = false
            // Inflates only once; later calls reuse the same view.
            if (mErrorView == null) {
                mErrorView = mErrorStub?.inflate()
            }
            mErrorView?.let {
                val errorTitle = it.findViewById<TextView>(R.id.taolive_error_title)
                errorTitle.text = "亲，您的手机网络不太顺畅喔~"
                progress = mErrorView!!.findViewById<TBCircularProgress>(R.id.taolive_loading_progress)!!
                val errorTextView = mErrorView!!.findViewById<TextView>(R.id.taolive_error_button)
                errorTextView.setOnClickListener {
                    // Checks 3000 ms after the tap. If hideError has not run meanwhile, the
                    // spinner is hidden and the network toast is shown.
                    Handler_.getInstance().postDelayed({
                        if (!viewHide) {
                            progress?.visibility = View.GONE
                            ToastUtil.showToast("亲，您的手机网络不太顺畅喔~")
                        }
                    }, 3000)
                    progress?.visibility = View.VISIBLE
                    (mVideoViewController as VideoViewingPageController).retry()
                }
                mErrorView!!.visibility = View.VISIBLE

            }

        }
    }

    companion object {
        const val TAG = "VideoViewingGoodFragment"
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding tells the home page manager's current page it is unselected. Showing again makes
        // the current item fragment appear, if there is one.
        if (hidden) {
            //后退 通知首页 UnSelected事件
            HomeCurrentPageManager.getInstance().currentPage?.notifyUnSelectedEvent()
        } else {
            //通知子页面Appear
            getCurrentItemFragment()?.outerSubAppear()
        }
    }
}
