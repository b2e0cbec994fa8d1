/*
 * Hosts one slide container fragment and keeps the shared HomeCurrentPageManager's current video
 * page in step with the activity lifecycle. Subclasses must assign mProtocol in initProtocol,
 * which onCreate calls first. The protocol decides whether the window goes full screen and
 * supplies the fallback URL. After recreation, onCreate reuses the fragment tagged "tag_slide";
 * otherwise it builds one from getContainerFragment with a "URL" argument. onPause and onResume
 * pause and restart the current page and post "pause" or "play" status, and onDestroy clears the
 * manager's pages.
 */
package com.alibaba.wireless.live.unifiedcontainer

import android.os.Bundle
import android.text.TextUtils
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.wireless.live.unifiedcontainer.protocol.BusinessSlideProtocol
import com.alibaba.wireless.livecore.core.HomeCurrentPageManager
import com.alibaba.wireless.livecore.event.HomeTabVideoController
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.v5.V5BaseLibActivity

abstract class BaseSlideContainerActivity : V5BaseLibActivity() {
    /**
     * Must be set by initProtocol; onCreate reads it without an isInitialized guard at postStatus,
     * so an unset value throws there.
     */
    protected lateinit var mProtocol: BusinessSlideProtocol.IActivityProtocol
    protected var mSlideRootFragment: Fragment? = null
    /**
     * Controller captured in onPause and put back as the manager's current page in onResume.
     */
    protected var lastController: HomeTabVideoController? = null
    /**
     * While true, onPause and onResume leave playback alone but still post status.
     */
    protected var isHalfScreenVisible = false
    /**
     * Keeps the first onResume after onCreate from repeating the "play" status onCreate already
     * posted.
     */
    private var wasPaused = false
    abstract fun getLayoutRes(): Int
    open fun beforeCreate() {}
    open fun afterCreate() {}

    abstract fun getContainerFragment(): BaseSlideContainerFragment<*>

    open fun appendBundle(url: String, bundle: Bundle) {}

    abstract fun initProtocol()

    override fun onCreate(savedInstanceState: Bundle?) {
        initProtocol()
        // requestWindowFeature must run before content is set, so full screen is applied before
        // super.onCreate and setContentView.
        if (this::mProtocol.isInitialized && mProtocol.needFullScreen) {
            fullScreen()
        }
        super.onCreate(savedInstanceState)
        setContentView(getLayoutRes())
        beforeCreate()
        HomeCurrentPageManager.getInstance().setEnterVideo(true)
        mProtocol.postStatus(ACTION_TYPE_PLAY)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // After recreation the fragment manager restores the fragment itself, so it is looked up
        // by tag instead of adding a second copy.
        if (savedInstanceState != null) {
            mSlideRootFragment = supportFragmentManager.findFragmentByTag(TAG_FRAGMENT_SLIDE)
        }
        if (mSlideRootFragment == null) {
            mSlideRootFragment = getContainerFragment()
            val bundle: Bundle = Bundle()
            var url: String? = intent.getStringExtra("nav_url")
            // Example: with no "nav_url" extra, the URL argument becomes mProtocol.defaultUrl,
            // which must then be non-null because of url!! below.
            if (intent == null || TextUtils.isEmpty(url)) {
                url = mProtocol.defaultUrl
                bundle.putString("URL", url)
            } else {
                bundle.putString("URL", url)
            }
            // Subclasses add their own arguments here before the bundle is attached to the
            // fragment.
            appendBundle(url!!, bundle)
            mSlideRootFragment!!.arguments = bundle
            transaction.add(R.id.flContainer, (mSlideRootFragment)!!, TAG_FRAGMENT_SLIDE)
        }
        transaction.commit()
        afterCreate()
    }

    override fun onResume() {
        super.onResume()
        if (!wasPaused) {
            return
        }
        wasPaused = false
        // Restores the page captured at pause, replacing any page another screen set as current
        // meanwhile.
        if (lastController != null) {
            HomeCurrentPageManager.getInstance().currentPage = lastController
        }
        if (HomeCurrentPageManager.getInstance().currentPage != null && !isHalfScreenVisible) {
            HomeCurrentPageManager.getInstance().currentPage.startVideo()
        }
        mProtocol.postStatus(ACTION_TYPE_PLAY)
    }

    override fun onPause() {
        super.onPause()
        // Remembers the current controller so onResume can restore it. While the half-screen
        // panel is visible, playback is left unchanged.
        wasPaused = true
        lastController = HomeCurrentPageManager.getInstance().currentPage
        if (HomeCurrentPageManager.getInstance().currentPage != null && !isHalfScreenVisible) {
            HomeCurrentPageManager.getInstance().currentPage.pauseVideo()
        }
        mProtocol.postStatus(ACTION_TYPE_PAUSE)
    }

    private fun fullScreen() {
        try {
            // Any exception from the window calls is printed and creation continues without full
            // screen.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared manager's next and current pages so it holds no controller from this
        // activity.
        HomeCurrentPageManager.getInstance().setNextPage(null)
        HomeCurrentPageManager.getInstance().currentPage = null
    }

    companion object {
        const val TAG_FRAGMENT_SLIDE: String = "tag_slide"

        const val ACTION_TYPE_PAUSE: String = "pause"

        const val ACTION_TYPE_PLAY: String = "play"
    }
}
