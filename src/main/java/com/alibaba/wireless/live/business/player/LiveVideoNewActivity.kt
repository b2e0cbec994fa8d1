/*
 * Hosts a live-room player screen. It keeps the screen on and goes full screen, then sets
 * everything up once a login session is valid, logging in first if needed and finishing if login
 * fails or is cancelled. Setup passes the launch intent to the shared LiveArgsProvider singleton,
 * sends tracking and real-time entry reports, registers live-room component factories by key, and
 * places a LiveVideoFragment in the container. onNewIntent re-reads arguments, re-stamps page
 * properties on this activity's own intent, and then either rebuilds the fragment or posts
 * BACK_TO_LIVE. onDestroy detaches this activity from the components and tears down shared live
 * data and message singletons.
 */
package com.alibaba.wireless.live.business.player

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import com.alibaba.wireless.AlibabaBaseLibActivity
import com.alibaba.wireless.bottomsheet.container.NativeSheetContent
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.detail_dx.util.ImmersiveUtil
import com.alibaba.wireless.detail_flow.halfscreen.ODHalfScreenContent
import com.alibaba.wireless.live.business.player.core.LiveArgsProvider
import com.alibaba.wireless.live.business.player.event.LiveEvent
import com.alibaba.wireless.live.business.player.fragment.LiveVideoFragment
import com.alibaba.wireless.live.common.UTTypes
import com.alibaba.wireless.live.core.LiveBusiness
import com.alibaba.wireless.livecore.common.UTCoreTypes
import com.alibaba.wireless.livecore.component.BottomComponent
import com.alibaba.wireless.livecore.component.ButtonsComponent
import com.alibaba.wireless.livecore.component.ChatComponent
import com.alibaba.wireless.livecore.component.ChatNoticeComponent
import com.alibaba.wireless.livecore.component.ExplainComponent
import com.alibaba.wireless.livecore.component.FavorComponent
import com.alibaba.wireless.livecore.component.SaySomethingComponent
import com.alibaba.wireless.livecore.component.TopComponent
import com.alibaba.wireless.livecore.component.TopNoticeComponent
import com.alibaba.wireless.livecore.component.v2.BottomComponentV2
import com.alibaba.wireless.livecore.component.v2.ButtonsComponentV2
import com.alibaba.wireless.livecore.component.v2.FavorComponentV2
import com.alibaba.wireless.livecore.component.v2.SaySomethingComponentV2
import com.alibaba.wireless.livecore.component.v2.TopComponentV2
import com.alibaba.wireless.livecore.core.LiveDataManager
import com.alibaba.wireless.livecore.core.LiveDataMap
import com.alibaba.wireless.livecore.event.PowermsgCenter
import com.alibaba.wireless.livecore.frame.PopFrame
import com.alibaba.wireless.livecore.mtop.realtimereport.RealTimeReportHelper
import com.alibaba.wireless.livecore.util.LiveVideoConstant
import com.alibaba.wireless.livecore.util.spm.IPVManager
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.roc.register.ComponentRegister
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.user.AliMemberService
import com.alibaba.wireless.user.LoginListener
import com.alibaba.wireless.ut.DataTrack
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.util.timestamp.TimeStampManager
import com.taobao.login4android.session.SessionManager
import com.taobao.taolive.sdk.utils.TaoLog
import com.ut.mini.UTAnalytics
import de.greenrobot.event.EventBus
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Implements the native sheet content handler, so a half-screen sheet reports its state through
 * onStateChange, which adjusts the current fragment.
 */
class LiveVideoNewActivity : AlibabaBaseLibActivity(), NativeSheetContent.IContentEventHandler {

    /**
     * Process-wide instance, so argument values outlive this activity; reportNavEnterLiveRoom
     * reads LiveArgsProvider.instance directly, which is this same object.
     */
    private val mArgsProvider: LiveArgsProvider = LiveArgsProvider.instance
    /**
     * Stays null until initAll or a "wp" onNewIntent creates a fragment; onStateChange uses safe
     * calls, so sheet events before login completes do nothing.
     */
    private var liveFragment: LiveVideoFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersiveUtil.fullScreen(this, true, 0)
        // With no valid session, initAll is deferred to the login success callback, while the
        // three calls after this if/else still run at once, before any login result arrives.
        if (!SessionManager.getInstance(applicationContext).checkSessionValid()) {
            val memberService = ServiceManager.get(AliMemberService::class.java)
            //如果未登录
            memberService!!.addLoginListener(object : LoginListener {
                override fun success() {
                    initAll()
                }

                override fun failured() {
                    this@LiveVideoNewActivity.finish()
                }

                override fun cancel() {
                    this@LiveVideoNewActivity.finish()
                }

                override fun weedout() {
                    this@LiveVideoNewActivity.finish()
                }

                override fun isOnlyCallback(): Boolean {
                    return true
                }
            })
            memberService.login(true)
        } else {
            initAll()
        }
        // These run on every onCreate, whether or not the session was valid or login later fails.
        LiveBusiness.niuQiTaskService()
        PopFrame.setEnterTime(TimeStampManager.getServerTime())
        trackCuts()
    }

    private fun initAll() {
        if ("short_video" == intent.getStringExtra("formSource")) {
            // requestFeature must come before setContentView, which is why the transition setup
            // sits ahead of it; the slide-in from the bottom applies only for this source value.
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            val slide = Slide()
            slide.slideEdge = Gravity.BOTTOM
            window.setEnterTransition(slide)
        }
        setContentView(R.layout.live_activity_video_main)
        IPVManager.getInstance().init(1)
        // initArgs runs first, so the provider fallback on the next lines is read only after this
        // intent has been passed to it.
        initArgs(intent)

        val liveId = intent.getStringExtra("id")
        // Example: an intent without "id" and a switchLiveId of "123" stamps "res_123"; if both
        // are empty, Kotlin string concatenation of null yields "res_null".
        val videoId = if (TextUtils.isEmpty(liveId)) mArgsProvider.switchLiveId else liveId
        intent.putExtra(
            "spmb_version",
            "res_" + videoId
        )

        // Components are registered before the fragment exists, and registerComponent ends by
        // attaching this activity to some of them.
        registerComponent()

        initLiveVideoFragment()
    }

    private fun initLiveVideoFragment() {
        val supportFragmentManager = supportFragmentManager
        liveFragment = LiveVideoFragment()
        // commitAllowingStateLoss keeps the transaction from throwing when state is already saved,
        // which can happen if the login callback arrives late.
        supportFragmentManager.beginTransaction()
            .replace(R.id.live_fragment_container, liveFragment!!).commitAllowingStateLoss()
    }

    /**
     * Always returns true, so the check in onNewIntent always passes; a null intent skips all work
     * but still returns true.
     */
    private fun initArgs(intent: Intent?): Boolean {
        intent?.let {
            mArgsProvider.initParams(it)
            UTTypes.enterRoom(mArgsProvider.getUserId(), mArgsProvider.getFeedId())
            TaoLog.Logi(
                "Live",
                "id = " + mArgsProvider.getFeedId() + " userId = " + mArgsProvider.getUserId()
            )
            // Only a URL with a non-empty query overwrites UTTypes.mUriQuery, so an earlier query
            // stays in place when the new URL has none.
            if (!TextUtils.isEmpty(mArgsProvider.urlFromIntent)) {
                val uri = Uri.parse(mArgsProvider.urlFromIntent)
                if (!TextUtils.isEmpty(uri.query)) {
                    UTTypes.mUriQuery = uri.query
                }
            }
            // Called after initParams, so it reads the URL taken from this intent.
            reportNavEnterLiveRoom()
            // Copies the UT args into a new HashMap, so adding offerId does not change the map
            // that getUtArgs returned.
            val map: MutableMap<String, String> = HashMap(UTCoreTypes.getUtArgs())
            map["offerId"] = mArgsProvider.getOfferId()
            DataTrack.getInstance().viewClick(
                LiveVideoConstant.PAGE_AMLIVEAUDIENCE_INTERACTIVE_VC,
                "enter_live_room", map
            )
            DataTrack.getInstance()
                .updatePageProperty(this, "__originSpmUrl__", UTTypes.mSpmUrl)
        }
        return true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Without a valid session the new intent is ignored entirely: no arguments are read and no
        // reports are sent.
        if (!SessionManager.getInstance(applicationContext).checkSessionValid()) {
            return
        }
        if (initArgs(intent)) {
            if (!TextUtils.isEmpty(mArgsProvider.getOfferId())) {
                RealTimeReportHelper.reportEnterLiveRoom(mArgsProvider.getOfferId())
            }

            // Leaving and re-entering the page around the intent updates makes the new page view
            // carry the new URL and flags.
            DataTrack.getInstance().pageLeave(this)
            this.intent.putExtra("page_return", false)
            this.intent.putExtra(
                "nav_url",
                mArgsProvider.urlFromIntent
            )
            this.intent.putExtra(
                "URL",
                mArgsProvider.urlFromIntent
            )
            DataTrack.getInstance().pageEnter(this, simpleActivityName)
            if (!TextUtils.isEmpty(mArgsProvider.switchLiveId)) {
                this.intent.putExtra(
                    "spmb_version",
                    "res_" + mArgsProvider.switchLiveId
                )
                // Cleared after use, so a later new intent re-stamps spmb_version only if the
                // provider sets a switch id again.
                mArgsProvider.switchLiveId = null
            }
            UTAnalytics.getInstance().defaultTracker.skipPageBack(this)
            if (mArgsProvider.scene.equals("wp")) {
                // For scene "wp" the URL must be non-null; the !! throws otherwise.
                val url = mArgsProvider.urlFromIntent!!
                // A "wp" URL containing this marker replaces the fragment and returns, so
                // BACK_TO_LIVE is not posted for it.
                if (url.contains("AndroidUse")) {
                    val supportFragmentManager = supportFragmentManager
                    val liveFragment = LiveVideoFragment()
                    this.liveFragment = liveFragment
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.live_fragment_container, liveFragment)
                        .commitAllowingStateLoss()
                    return
                }
            }
            // Reads the new intent passed in, not this.intent; a true FLOAT_TO_LIVE suppresses the
            // BACK_TO_LIVE event.
            if (!intent.getBooleanExtra("FLOAT_TO_LIVE", false)) {
                EventBus.getDefault()
                    .post(LiveEvent(LiveEvent.EventType.BACK_TO_LIVE, null))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page property follows whatever URL the provider currently
        // holds.
        if (!TextUtils.isEmpty(mArgsProvider.urlFromIntent)) {
            DataTrack.getInstance()
                .updatePageProperty(this, "url", mArgsProvider.urlFromIntent)
        }
    }

    private fun reportNavEnterLiveRoom() {
        // URLDecoder throws IllegalArgumentException on malformed escapes; either caught exception
        // skips the whole report, because reporting comes after parsing.
        try {
            val map: MutableMap<String, String> = HashMap()
            val utArgs = UTCoreTypes.getUtArgs()
            map.putAll(utArgs)
            if (!TextUtils.isEmpty(LiveArgsProvider.instance.urlFromIntent)) {
                val uri = Uri.parse(LiveArgsProvider.instance.urlFromIntent)
                if (!TextUtils.isEmpty(uri.query)) {
                    // Query pairs are added after the UT args, so a query key with the same name
                    // overrides the UT value.
                    map.putAll(splitQuery(uri))
                }
            }
            RealTimeReportHelper.reportNavEnterLiveRoom(map)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    @Throws(UnsupportedEncodingException::class)
    private fun splitQuery(url: Uri): Map<String, String> {
        // LinkedHashMap keeps the first-seen key order, and a repeated key keeps its last value.
        // Example: "a=1&b&c=x+y&a=2" gives {a=2, c="x y"}; "b" has no '=' and is skipped.
        val query_pairs: MutableMap<String, String> = LinkedHashMap()
        val query = url.query
        if (query != null) {
            val pairs = query.split("&").toTypedArray()
            for (pair in pairs) {
                val idx = pair.indexOf("=")
                // Skip parts without a key/value separator
                if (idx < 0) {
                    continue
                }
                val key = URLDecoder.decode(pair.substring(0, idx), "UTF-8")
                // Everything after the first '=' is the value, so "k=v=w" maps k to "v=w", and
                // "=v" maps an empty key to "v".
                val value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8")
                query_pairs[key] = value
            }
        }
        return query_pairs
    }

    /**
     * Consumes the back key's ACTION_DOWN and turns it into a KEY_BACK_DOWN event; if posting
     * throws, the error is swallowed and the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    // 返回键按下通知
                    EventBus.getDefault()
                        .post(LiveEvent(LiveEvent.EventType.KEY_BACK_DOWN, null))
                    return true
                }
            } catch (e: Throwable) {
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Returns true for every back release, so super.onKeyUp's default back handling never runs
        // here; only shouldSpecBack "1" with a non-empty backUrl triggers navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val shouldSpecBack =
                intent.getStringExtra("shouldSpecBack")
            val backUrl = intent.getStringExtra("backUrl")
            if (!TextUtils.isEmpty(shouldSpecBack) && !TextUtils.isEmpty(backUrl)) {
                if (shouldSpecBack == "1") {
                    Navn.from(this).to(Uri.parse(backUrl))
                }
            }
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Each key maps to a factory lambda that builds a component with the application context
     * rather than this activity. Two keys share TopComponent, and most keys ending in "_new" build
     * a V2 variant.
     */
    private fun registerComponent() {
        ComponentRegister.register("amlive_liveroom_roominfo") {
            TopComponent(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_factory_roominfo") {
            TopComponent(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_factory_roominfo_new") {
            TopComponentV2(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_chat") {
            ChatComponent(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_announcement") {
            TopNoticeComponent(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_buttons") {
            ButtonsComponent(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_likebtn") {
            FavorComponent(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_buttons_new") {
            ButtonsComponentV2(
                AppUtil.getApplication().applicationContext
            )
        }
        ComponentRegister.register("amlive_liveroom_likebtn_new") {
            FavorComponentV2(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_chat_announce") {
            ChatNoticeComponent(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_inputfield") {
            SaySomethingComponent(AppUtil.getApplication().applicationContext)
        }
        ComponentRegister.register("amlive_liveroom_offerlist") {
            BottomComponent(AppUtil.getApplication().applicationContext)
        }

        ComponentRegister.register("amlive_liveroom_inputfield_new") {
            SaySomethingComponentV2(
                AppUtil.getApplication().applicationContext
            )
        }
        ComponentRegister.register("amlive_liveroom_offerlist_new") { BottomComponentV2(
            AppUtil.getApplication().applicationContext
        ) }

        ComponentRegister.register(
            "amlive_liveroom_replay_explain_product"
        ) { ExplainComponent(AppUtil.getApplication().applicationContext) }

        // Must follow registration, because it looks components up by the keys just registered.
        setComponentActivity()
    }

    /**
     * Gives three registered components a reference to this activity; a null lookup is skipped.
     * removeComponentActivity must clear the same three keys.
     */
    private fun setComponentActivity() {
        val topComponent =
            ComponentRegister.get("amlive_liveroom_factory_roominfo_new")
        topComponent?.mActivity = this
        val buttonComponent =
            ComponentRegister.get("amlive_liveroom_buttons_new")
        buttonComponent?.mActivity = this
        val bottomComponent =
            ComponentRegister.get("amlive_liveroom_offerlist")
        bottomComponent?.mActivity = this
    }

    private fun trackCuts() {
        // Returns early when the activity has no intent.
        val intent = intent?:return
        val fromSouce = intent.getStringExtra("fromSource")
        if (TextUtils.equals("shortCuts", fromSouce)) {
            DataTrack.getInstance().customEvent("liveShortCuts",
                "live_cuts_page_enter")
        }
    }

    /**
     * Mirrors setComponentActivity key for key, so these components keep no reference to a
     * destroyed activity.
     */
    private fun removeComponentActivity() {
        val topComponent =
            ComponentRegister.get("amlive_liveroom_factory_roominfo_new")
        topComponent?.mActivity = null
        val buttonComponent =
            ComponentRegister.get("amlive_liveroom_buttons_new")
        buttonComponent?.mActivity = null
        val bottomComponent =
            ComponentRegister.get("amlive_liveroom_offerlist")
        bottomComponent?.mActivity = null
    }

    /**
     * Components are detached first, then the leave report is sent, then the shared live data and
     * message singletons are torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeComponentActivity()
        RealTimeReportHelper.reportLeaveLiveRoom()
        RealTimeReportHelper.getInstance().clearWatchStatus(4096)
        PowermsgCenter.getInstance().uninit()
        LiveDataManager.getInstance().destroy()
        LiveDataMap.getInstance().destroy()
    }

    /**
     * FULL_STATE mutes the fragment and marks it full screen; HALF_STATE and state 5 unmute it and
     * clear the flag; any other state leaves the fragment unchanged.
     */
    override fun onStateChange(state: Int, params: Any?) {
        if (state == ODHalfScreenContent.FULL_STATE) {
            liveFragment?.setMute(true)
            liveFragment?.isHalfScreenFullScreen(true)
        } else if (state == ODHalfScreenContent.HALF_STATE) {
            liveFragment?.setMute(false)
            liveFragment?.isHalfScreenFullScreen(false)
        } else if (state == 5) {
            liveFragment?.setMute(false)
            liveFragment?.isHalfScreenFullScreen(false)
        }
    }

    companion object {
        @JvmField
        val ACTION = "android.intent.action.alibaba.live.new"
    }
}
