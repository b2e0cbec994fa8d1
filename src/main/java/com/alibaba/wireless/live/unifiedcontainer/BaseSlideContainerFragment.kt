/*
 * Base for fragments that delegate their view to a BaseSlidePageController supplied by a container
 * protocol and that lay an error screen with a retry button over it. onAttach must run first: it
 * takes the subclass's protocol and passes the "URL" argument to initArgsProvider. onCreateView
 * then asks that protocol for the controller, runs hookCreateView and the controller's onCreate,
 * and uses the controller's view as root. A ViewStub for the error layout is appended to that
 * root. showError and hideError share viewHide and progress, which a delayed check after each
 * retry reads.
 */
package com.alibaba.wireless.live.unifiedcontainer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.wireless.container.ut.BaseNativeFragment
import com.alibaba.wireless.live.unifiedcontainer.dw.IPageItemFragmentContract
import com.alibaba.wireless.live.unifiedcontainer.protocol.BusinessSlideProtocol
import com.alibaba.wireless.live.view.TBCircularProgress
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.util.ToastUtil

abstract class BaseSlideContainerFragment<T : ISlideVideoInfo?> : BaseNativeFragment() {
    protected var mContainerProtocol: BusinessSlideProtocol.IContainerProtocol? = null
    protected var mVideoViewController: BaseSlidePageController<*>? = null
    protected var mRootView: View? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A null protocol leaves the controller and root view null, and the ViewGroup cast with !!
        // below then throws.
        mVideoViewController = mContainerProtocol?.getContainerController(this)
        // Runs after the controller is obtained but before its onCreate.
        hookCreateView()
        mVideoViewController?.onCreate()
        mRootView = mVideoViewController?.getView()
        // The error layout is inflated only on the first showError.
        mErrorStub = ViewStub(context, R.layout.taolive_status_error_tab2_layout)
        val params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        (mRootView as ViewGroup?)!!.addView(mErrorStub, params)
        return mRootView
    }

    abstract val protocol: BusinessSlideProtocol.IContainerProtocol?

    open fun hookCreateView() {}
    /**
     * Null until onCreateView has obtained the controller.
     */
    val currentItemFragment: IPageItemFragmentContract<*>? get() {
        return mVideoViewController?.getCurrentItemFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContainerProtocol = protocol
        val bundle: Bundle? = arguments
        if (bundle != null) {
            // The "URL" key is filled by BaseSlideContainerActivity when it creates this fragment.
            val backViewUrl: String? = bundle.getString("URL")
            if (null != backViewUrl) {
                (mContainerProtocol)?.initArgsProvider(backViewUrl)
            }
        }
    }

    private var mErrorStub: ViewStub? = null
    private var mErrorView: View? = null
    private var progress: TBCircularProgress? = null
    /**
     * False while the error is showing; hideError sets it true, and the delayed retry check reads
     * it.
     */
    private var viewHide: Boolean = false

    fun hideError() {
        // Once inflated, a ViewStub forwards visibility changes to the inflated view, so this also
        // hides the error layout.
        if (mErrorStub != null) {
            mErrorStub!!.visibility = View.GONE
        }
        if (progress != null) {
            progress!!.visibility = View.GONE
        }
        viewHide = true
    }

    fun showError() {
        viewHide = false
        // A ViewStub can inflate only once, so the inflated view is kept and reused.
        if (mErrorView == null && mErrorStub != null) {
            mErrorView = mErrorStub!!.inflate()
        }
        if (mErrorView != null) {
            val errorText: TextView? = mErrorView!!.findViewById(R.id.taolive_error_title)
            errorText!!.text = "亲，您的手机网络不太顺畅喔~"
            progress = mErrorView!!.findViewById<TBCircularProgress>(R.id.taolive_loading_progress)!!
            val retryButton: TextView? = mErrorView!!.findViewById(R.id.taolive_error_button)
            retryButton!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Shows a toast if the retry has not hidden the error within 3 seconds
                    Handler_.getInstance().postDelayed(Runnable {
                        if (!viewHide) {
                            if (progress != null) {
                                progress!!.visibility = View.GONE
                            }
                            ToastUtil.showToast("亲，您的手机网络不太顺畅喔~")
                        }
                    }, 3000)
                    if (progress != null) {
                        progress!!.visibility = View.VISIBLE
                    }
                    if (mVideoViewController != null) {
                        mVideoViewController?.retry()
                    }
                }
            })
            mErrorView!!.visibility = View.VISIBLE
        }
    }

    override fun getPageName(): String? {
        // With no protocol this yields "Page_null", since Kotlin concatenates a null as "null".
        return "Page_" + (mContainerProtocol)?.pageTag
    }
}
