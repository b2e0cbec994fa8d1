/*
 * Runs the tab2 slide container: on top of the base container it adds a cover image, a delayed
 * guide animation and visibility forwarding. When the activity is created, it finds the cover view
 * and shows it only when the video controller reports a new intent or an invalid alpha preload.
 * The cover URL comes from the shared Tab2SlideArgsProvider instance. On resume it stops the
 * floating window service if that service is running, and on destroy it tears down and clears the
 * controller. Hide events go to the home page manager's current page, and show events go to the
 * current item fragment.
 */
package com.alibaba.wireless.live.unifiedcontainer.business.tab2

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.live.unifiedcontainer.BaseSlideContainerFragment
import com.alibaba.wireless.live.unifiedcontainer.IPageController
import com.alibaba.wireless.live.unifiedcontainer.protocol.BusinessSlideProtocol
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager
import com.alibaba.wireless.livecore.event.HomeTabVideoController
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.share.SharedPrefsUtil
import com.alibaba.wireless.util.Handler_
import com.taobao.taolive.sdk.ui.overlay.FloatingWindowService

class Tab2SlideContainerFragment : BaseSlideContainerFragment<Tab2SlideResponseData.NextVideoFeed>() {

    private var canRequestBackPermission = false
    private var mContainerBg: ImageView? = null
    /**
     * Resolved once per fragment instance from ServiceManager and reused for every cover bind.
     */
    private val imageService: ImageService = (ServiceManager.get(ImageService::class.java) as ImageService)


    /**
     * 对外暴露父类的可见状态
     */
    fun isParentVisibleOut(): Boolean {
        return isParentVisible
    }

    override fun hookCreateView() {
        // Hands the fragment arguments to the video controller; this is skipped while the
        // controller is null.
        mVideoViewController?.setAlphaPreloadParams(arguments)
    }

    override val protocol: BusinessSlideProtocol.IContainerProtocol get() {
        return Tab2ContainerProtocol.getProtocol()
    }

    override fun needBaseUt(): Boolean {
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The safe cast leaves mContainerBg null if the view is missing or is not an ImageView,
        // and every later cover call then does nothing.
        mContainerBg = mRootView?.findViewById<View>(R.id.container_bg) as? ImageView

        if (showContainerCover()) {
            mContainerBg?.visibility = View.VISIBLE
            // The cover URL is read from the shared args provider singleton, not from this
            // fragment's arguments.
            changeContainerCoverUrl(Tab2SlideArgsProvider.getInstance().coverImg)
        } else {
            mContainerBg?.visibility = View.GONE
        }

        showGuidePersonalLottie()
    }


    private fun changeContainerCoverUrl(url: String?) {
        mContainerBg?.let {
            imageService.bindImage(it,url)
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            if (!activity.isDestroyed && !activity.isFinishing) {
                // 关掉容器的悬浮窗
                if (FloatingWindowService.isRunning) {
                    activity.stopService(Intent(activity, FloatingWindowService::class.java))
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mVideoViewController?.onDestroy()
        mVideoViewController = null
    }


    private fun showContainerCover(): Boolean {
        // A null controller makes both comparisons false, so the cover stays hidden;
        // isAlphaPreloadValid must be exactly false, not null, to show it.
        return mVideoViewController?.isNewIntent() == true
                || mVideoViewController?.isAlphaPreloadValid() == false

    }


    private fun showGuidePersonalLottie() {
        // The guide is skipped once this preference flag is true; this class only reads the flag
        // and never writes it.
        if (SharedPrefsUtil.getBoolean(context, "showed_tab2_guide_left")) {
            return
        }

        // The activity is rechecked after the 5000 ms delay because the fragment may have been
        // detached or the activity closed while the task was waiting.
        Handler_.getInstance().postDelayed({
            if(activity == null){
                return@postDelayed
            }
            if(activity?.isFinishing == true || activity?.isDestroyed == true){
                return@postDelayed
            }
            val tab2PageFragment = currentItemFragment
            // Only a Tab2SlidePageFragment can render the guide; any other current item is
            // ignored.
            if (tab2PageFragment is Tab2SlidePageFragment) {
                tab2PageFragment.renderLeftToPersonalGuide()
            }

        }, 5000)

    }


    override fun pageAppear() {
        super.pageAppear()
        (mVideoViewController as? IPageController)?.basePageAppear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // When hidden, the globally tracked current page is told it is unselected, rather than
            // the item fragment.
            val currentPage: HomeTabVideoController? = HomeCurrentPageManager.getInstance().currentPage
            currentPage?.notifyUnSelectedEvent()
        } else {
            // When shown again, the current item gets outerAppear(false), meaning this is not a
            // first appearance.
            currentItemFragment?.outerAppear(false)
        }
    }
}
