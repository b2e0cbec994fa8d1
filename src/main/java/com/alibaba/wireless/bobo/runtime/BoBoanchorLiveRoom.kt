/*
 * Drives the anchor-side overlays of a live room: most public methods handle one mission by
 * reading the mission payload in param (or fetching data through BoBoService), moving onto the
 * Android main thread with RxJava, and then showing, updating or hiding one custom view inside
 * parentView. The first child of parentView is treated as the current overlay and cast to the type
 * the mission expects, and a new view is created and added only when the container is empty. Timed
 * overlays count down once per second, with subscriptions kept in mCountCompositeDisposable
 * (hang-up warning and punish) or mCouponCountCompositeDisposable (coupon and small rockets), and
 * every other subscription goes to mCompositeDisposable. Exposure, click, close and auto-dismiss
 * events are reported to BoBoMonitor. destroy() clears parentView and disposes all three
 * composites, so it must be the last call on an instance.
 */
package com.alibaba.wireless.bobo.runtime

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.bobo.api.BoBoService
import com.alibaba.wireless.bobo.config.BoBoEvent
import com.alibaba.wireless.bobo.config.Env
import com.alibaba.wireless.bobo.config.Event
import com.alibaba.wireless.bobo.config.Mission
import com.alibaba.wireless.bobo.core.addCompositeDisposable
import com.alibaba.wireless.bobo.core.optInt
import com.alibaba.wireless.bobo.core.optString
import com.alibaba.wireless.bobo.monitor.BoBoMonitor
import com.alibaba.wireless.bobo.ui.BoboAnchorAuditStateView
import com.alibaba.wireless.bobo.ui.BoboAnchorCouponRocketView
import com.alibaba.wireless.bobo.ui.BoboAnchorExplainPointView
import com.alibaba.wireless.bobo.ui.BoboAnchorExplainRemindView
import com.alibaba.wireless.bobo.ui.BoboAnchorHangUpPunishView
import com.alibaba.wireless.bobo.ui.BoboAnchorHangUpWarmView
import com.alibaba.wireless.bobo.ui.BoboAnchorSmallRocketView
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.util.ToastUtil

import de.greenrobot.event.EventBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * Takes the mission payload, the optional tracking data, the action parameters passed on to
 * BoBoService, and the container that holds the overlay views; the init block at the end of the
 * class copies these into the private properties.
 */
class BoBoanchorLiveRoom(
        private val context: Context,
        private val env: Env,
        param: JSONObject,
        trackInfo: JSONObject?,
        actionParam: HashMap<String, Any>,
        parentView: ViewGroup?
) {
    /**
     * Host container for the overlays; it is the only var so that destroy() can null it. Every
     * handler checks it before touching views, so after destroy() any late callback does nothing.
     */
    private var parentView: ViewGroup?
    val mCompositeDisposable = CompositeDisposable()
    /**
     * Mission payload, read for apiAlias, duration, customConfiguration and dynamicBizData
     * depending on the mission.
     */
    private val param: JSONObject
    /**
     * Holds the one-second countdowns of the hang-up warning and punish views; it is disposed when
     * the countdown reaches zero, when the anchor recovers through the view's button, and in
     * destroy().
     */
    val  mCountCompositeDisposable = CompositeDisposable()
    /**
     * Shared by the coupon rocket and small rocket countdowns, so a zero reached by either one
     * disposes both, because the whole composite is disposed.
     */
    val  mCouponCountCompositeDisposable = CompositeDisposable()
    /**
     * Passed unchanged to the BoBoService fetches, and read for PROCESS_PARAM by the close and
     * dismiss missions.
     */
    private val  actionParam: HashMap<String, Any>
    /**
     * Tracking data sent with each BoBoMonitor event, except in refreshAnchorOfferRankBoard, where
     * a per-offer trackInfo shadows it.
     */
    private val  trackInfo: JSONObject?

    fun refreshAnchorOfferRankBoard() {
        // Names the remote interface queried through BoBoService; the result must carry a "data"
        // array of offer entries.
        val apiAlias: String = optString(param, "apiAlias")
        val duration: String = optString(param, "duration")
        Log.d(TAG, "mission:" + Mission.REFRESH_ANCHOR_OFFER_RANK_BOARD)
        // An empty onFailure below leaves whatever reminder is already on screen unchanged.
        BoBoService.getBoboMBoxServiceWithNoCode(apiAlias,env, actionParam, object : BoBoService.CallBack {
            override fun onSuccess(data: JSONObject) {
                // Each array element is emitted on the main thread and written into the same
                // reused view: the first element creates it if the container is empty, and later
                // elements find it as child 0. So with several entries the last one decides the
                // final text, image and visibility.
                val disposable: Disposable = Observable
                        .fromIterable(data.getJSONArray("data"))
                        .map(Function<Any, Any> { o -> o })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ o ->
                            val value: JSONObject? = o as? JSONObject
                            // offerWantUv and offerIndex together decide visibility further down:
                            // both must be above zero for the reminder to stay shown.
                            val offerWantUv: Int = optInt(value, "offerWantUv")
                            val offerIndex: Int = optInt(value, "offerIndex")
                            val offerId: String = optString(value, "offerId")
                            val offerImage: String = optString(value, "image")
                            // This local trackInfo shadows the class property, so the listener and
                            // both monitor calls below report the offer's own tracking data.
                            val  trackInfo: JSONObject? = value?.getJSONObject("trackInfo")

                            // A non-JSONObject element gives null here, which TextUtils.isEmpty
                            // treats as empty, so the default sentence is used.
                            val text: String? = if (value != null) optString(value, "text") else null

                            // These args go to the click listener and to the auto-dismiss report,
                            // tying each event to the offer and the live room.
                            val args: HashMap<String, Any> = HashMap<String, Any>()
                            args["offerId"] = offerId
                            args["liveId"] = env.liveId

                            if (parentView != null) {
                                var boboAnchorRemindView: BoboAnchorExplainRemindView? = null
                                // Reuses child 0 only if it is an explain reminder; if another
                                // overlay type sits there, the safe cast gives null and every
                                // null-guarded step below is skipped.
                                boboAnchorRemindView = if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                    parentView?.getChildAt(0) as? BoboAnchorExplainRemindView
                                } else {
                                    val explainRemindView: BoboAnchorExplainRemindView = BoboAnchorExplainRemindView(context)
                                    explainRemindView.setOfferId(offerId)
                                    parentView?.addView(explainRemindView)
                                    explainRemindView
                                }
                                // With no server text, the reminder is built from the counts; for
                                // example offerWantUv 5 and offerIndex 2 put 5 and 2 into the
                                // fixed sentence.
                                if (TextUtils.isEmpty(text)) {
                                    if (boboAnchorRemindView != null) {
                                        boboAnchorRemindView.setBoboRemind(
                                                offerWantUv.toString() + "位买家想让你讲解" + offerIndex.toString() + "号商品，快去标记讲解吧～"
                                        )
                                    }
                                } else {
                                    if (boboAnchorRemindView != null) {
                                        boboAnchorRemindView.setBoboRemind(text)
                                    }
                                }
                                if (boboAnchorRemindView != null) {
                                    boboAnchorRemindView.setBoboOffer(offerImage)
                                }
                                if (boboAnchorRemindView != null) {
                                    // The listener receives the offer's trackInfo, the args, the
                                    // raw element and the view itself.
                                    boboAnchorRemindView.setBoboExplainClick(OfferExplainClickListener(trackInfo, args, value, boboAnchorRemindView))
                                }
                                // The slide-in plays only when the view is currently GONE, so a
                                // reminder that is already visible is updated in place without
                                // replaying the animation.
                                if (boboAnchorRemindView!= null && boboAnchorRemindView.getVisibility() == View.GONE) {
                                    val measuredWidth: Int = boboAnchorRemindView.getMeasuredWidth()
                                    // Starts one view width to the left and slides to its laid-out
                                    // position; a measured width of 300 starts it at x = -300 and
                                    // ends it at 0 after 200 ms.
                                    val mShowAction: Animation = TranslateAnimation(0f - measuredWidth, 0f, 0f, 0f)
                                    mShowAction.setDuration(200)
                                    mShowAction.setInterpolator(AccelerateDecelerateInterpolator())
                                    mShowAction.setAnimationListener(object : Animation.AnimationListener {
                                        override fun onAnimationStart(animation: Animation) {}
                                        override fun onAnimationEnd(animation: Animation) {}
                                        override fun onAnimationRepeat(animation: Animation) {}
                                    })
                                    boboAnchorRemindView.startAnimation(mShowAction)
                                }
                                // Visibility is set after the animation starts, so an entry with a
                                // zero count starts the animation and then is hidden at once; a
                                // hidden state is reported as an auto-dismiss with args.
                                if (offerWantUv > 0 && offerIndex > 0) {
                                    boboAnchorRemindView?.setVisibility(View.VISIBLE)
                                    BoBoMonitor.boboViewExpose("BoboAnchorExplainRemindView", trackInfo)
                                } else {
                                    boboAnchorRemindView?.setVisibility(View.GONE)
                                    BoBoMonitor.boboUIAutoDismiss("BoboAnchorExplainRemindView_AutoDismiss", trackInfo, args)
                                }
                            }
                        }) { throwable -> throwable.printStackTrace() }
                addCompositeDisposable(disposable, mCompositeDisposable)
            }

            override fun onFailure(errMsg: String) {}
        })
    }

    fun awayFromKeyboardWarning() {
        // fastjson returns null for a missing key, and the non-null declared type makes Kotlin
        // throw here, before any subscription, so customConfiguration must be present in param.
        val customConfiguration: JSONObject = param.getJSONObject("customConfiguration")
        val dynamicBizData: JSONObject? = param.getJSONObject("dynamicBizData")
        // The configuration is wrapped in Observable.just only to run the view work on the main
        // thread; the lambda parameter shadows the outer value.
        val  disposable: Disposable = Observable.just(customConfiguration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ customConfiguration ->
                    try {
                        Log.d(TAG, "mission:" + Mission.AWAY_FROM_KEYBOARD_WARNING)
                        if (parentView != null) {
                            var boboAnchorHangUpWarmView: BoboAnchorHangUpWarmView? = null
                            // Same reuse rule as the rank board: child 0 is taken only if it is a
                            // hang-up warning view, otherwise the setters are skipped.
                            boboAnchorHangUpWarmView = if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                parentView?.getChildAt(0) as? BoboAnchorHangUpWarmView
                            } else {
                                val view: BoboAnchorHangUpWarmView = BoboAnchorHangUpWarmView(context)
                                parentView?.addView(view)
                                view
                            }
                            var duration: String = optString(dynamicBizData, "duration")
                            // An empty duration becomes "0", so the countdown below always starts;
                            // with "0" it fires once at once and hides the warning right after it
                            // is shown.
                            if (TextUtils.isEmpty(duration)) {
                                duration = "0"
                            }
                            // A missing dynamicBizData makes the !! throw here; the catch below
                            // swallows it, leaving the view added but without its texts or
                            // visibility change.
                            val endTime: Long = dynamicBizData!!.getLongValue("endTime")
                            val title: String = optString(customConfiguration, "title")
                            if (boboAnchorHangUpWarmView != null) {
                                boboAnchorHangUpWarmView.setBoboHangUpWarmTitle(title)
                            }
                            val buttonText: String = optString(customConfiguration, "buttonText")
                            if (boboAnchorHangUpWarmView != null) {
                                boboAnchorHangUpWarmView.setBoboHangUpWarmButtonText(buttonText)
                            }
                            val tip: String = optString(customConfiguration, "tip")
                            if (boboAnchorHangUpWarmView != null) {
                                boboAnchorHangUpWarmView.setBoboHangUpWarmLabel(tip)
                            }
                            if (boboAnchorHangUpWarmView != null) {
                                boboAnchorHangUpWarmView.setVisibility(View.VISIBLE)
                            }
                            BoBoMonitor.boboViewExpose("BoboAnchorHangUpWarmView", trackInfo)
                            if (boboAnchorHangUpWarmView != null) {
                                val finalBoboAnchorHangUpWarmView: BoboAnchorHangUpWarmView = boboAnchorHangUpWarmView
                                // The button path and the countdown path both end the warning: a
                                // successful recover call hides the view, reports a click and
                                // stops the countdown so it cannot later report an auto-dismiss.
                                boboAnchorHangUpWarmView.setOnHangUpClickListener(object : BoboAnchorHangUpWarmView.OnHangUpClickListener {
                                    public override fun onResume() {
                                        // The warning path sends 1 with the recover request, while
                                        // the punish path sends 2.
                                        BoBoService.getBoboMBoxService("awayFromKeyboardRecover", 1, object : BoBoService.CallBack {
                                            override fun onFailure(errMsg: String) {
                                                // On failure the server message is shown in a toast
                                                // and the warning stays up with its countdown
                                                // running.
                                                ToastUtil.show(context, "智能播播系统$errMsg")
                                            }

                                            override fun onSuccess(result: JSONObject) {
                                                // The hide is posted as a Runnable through Handler_,
                                                // while the click report and the countdown disposal
                                                // run directly in the callback.
                                                Handler_.getInstance().post(object : Runnable {
                                                    public override fun run() {
                                                        if (finalBoboAnchorHangUpWarmView != null) {
                                                            finalBoboAnchorHangUpWarmView.setVisibility(View.GONE)
                                                        }
                                                    }
                                                })
                                                BoBoMonitor.boboUIClick("BoboAnchorHangUpWarmView_Close", trackInfo)
                                                mCountCompositeDisposable.dispose()
                                            }
                                        })
                                    }
                                })
                            }
                            // Always true because of the "0" default above; the initial label
                            // shows the full duration before the first tick replaces it.
                            if (!TextUtils.isEmpty(duration)) {
                                if (boboAnchorHangUpWarmView != null) {
                                    boboAnchorHangUpWarmView.setBoboHangUpDuration(duration)
                                }
                                // A non-numeric duration makes toLong throw; the catch swallows it
                                // after the view is already visible, so the warning then stays up
                                // with no countdown.
                                val maxcount: Long = duration.toLong()
                                // Counts down from the duration to zero: for "3", interval emits
                                // 0, 1, 2, 3 at 0 s, 1 s, 2 s, 3 s, take(4) stops there, and the
                                // map turns them into 3, 2, 1, 0.
                                val disposableCount: Disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                        .take(maxcount + 1)
                                        .map(Function<Long, Long> { aLong -> maxcount - aLong })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ aLong ->
                                            if (boboAnchorHangUpWarmView != null) {
                                                boboAnchorHangUpWarmView.setBoboHangUpDuration(aLong.toString())
                                            }
                                            // On reaching zero, disposing the composite ends this
                                            // countdown, then the view is hidden and reported as
                                            // auto-dismissed.
                                            if (aLong != null && aLong == 0L) {
                                                mCountCompositeDisposable.dispose()
                                                if (boboAnchorHangUpWarmView != null) {
                                                    boboAnchorHangUpWarmView.setVisibility(View.GONE)
                                                }
                                                BoBoMonitor.boboUIAutoDismiss("BoboAnchorHangUpWarmView_AutoDismiss", trackInfo)
                                            }
                                        })
                                // The countdown is registered in the count composite so the
                                // recover callback and destroy() can stop it.
                                addCompositeDisposable(disposableCount, mCountCompositeDisposable)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                ) { throwable -> throwable.printStackTrace() }

        addCompositeDisposable(disposable, mCompositeDisposable)

    }

    fun awayFromKeyboardWarnClose() {
        // The PROCESS_PARAM value is only a token for moving onto the main thread and is otherwise
        // ignored; RxJava 2 rejects null in just, so the key must be present in actionParam.
        val disposable = Observable.just<Any>(actionParam["PROCESS_PARAM"])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { o ->
                    try {
                        Log.d(TAG, "mission:" + Mission.AWAY_FROM_KEYBOARD_WARN_CLOSE)
                        if (parentView != null) {
                            // Hides child 0 only if it is a hang-up warning view, yet the close is
                            // reported whenever the container has any child, whatever its type.
                            if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                val boboAnchorWarnRemindView = parentView?.getChildAt(0) as? BoboAnchorHangUpWarmView
                                boboAnchorWarnRemindView?.setVisibility(View.GONE)
                                BoBoMonitor.boboUIClose("BoboAnchorHangUpWarmView_Close", trackInfo)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                ) { throwable -> throwable.printStackTrace() }
        addCompositeDisposable(disposable, mCompositeDisposable)
    }

    fun awayFromKeyboardPunishing() {
        // Same precondition as the warning: a missing customConfiguration throws here before any
        // subscription.
        val customConfiguration: JSONObject = param.getJSONObject("customConfiguration")
        val dynamicBizData: JSONObject? = param.getJSONObject("dynamicBizData")
        val disposable: Disposable = Observable.just(customConfiguration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ customConfiguration ->
                    try {
                        Log.d(TAG, "mission:" + Mission.AWAY_FROM_KEYBOARD_PUNISHING)
                        if (parentView != null) {
                            var boboAnchorHangUpPunishView: BoboAnchorHangUpPunishView? = null
                            // Reuses child 0 only if it is a punish view; any other overlay type
                            // there makes the setters below do nothing.
                            boboAnchorHangUpPunishView = if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                parentView?.getChildAt(0) as? BoboAnchorHangUpPunishView
                            } else {
                                val view: BoboAnchorHangUpPunishView = BoboAnchorHangUpPunishView(context)
                                parentView?.addView(view)
                                view
                            }
                            var duration: String = optString(dynamicBizData, "duration")
                            // An empty duration becomes "0", so the countdown ends on its first
                            // tick and the view switches to its end state almost at once.
                            if (TextUtils.isEmpty(duration)) {
                                duration = "0"
                            }
                            val endTime: Long = dynamicBizData!!.getLongValue("endTime")
                            val title: String = optString(customConfiguration, "title")
                            // titleEnd replaces the title once the countdown reaches zero.
                            val titleEnd: String = optString(customConfiguration, "titleEnd")
                            if (boboAnchorHangUpPunishView != null) {
                                boboAnchorHangUpPunishView.setBoboHangUpPunishTitle(title)
                            }
                            val buttonText: String = optString(customConfiguration, "buttonText")
                            if (boboAnchorHangUpPunishView != null) {
                                boboAnchorHangUpPunishView.setBoboHangUpPunishButtonText(buttonText)
                            }
                            val tip: String = optString(customConfiguration, "tip")
                            if (boboAnchorHangUpPunishView != null) {
                                boboAnchorHangUpPunishView.setBoboHangUpPunishLabel(tip)
                            }
                            if (boboAnchorHangUpPunishView != null) {
                                // The status is set to true while the punishment runs and to false
                                // when the countdown ends.
                                boboAnchorHangUpPunishView.setBoboHangUpPunishStatus(true)
                            }
                            if (boboAnchorHangUpPunishView != null) {
                                boboAnchorHangUpPunishView.setVisibility(View.VISIBLE)
                            }
                            BoBoMonitor.boboViewExpose("BoboAnchorHangUpPunishView", trackInfo)
                            if (boboAnchorHangUpPunishView != null) {
                                val finanBoboAanchorHangUpPunishView: BoboAnchorHangUpPunishView = boboAnchorHangUpPunishView
                                boboAnchorHangUpPunishView.setOnHangUpClickListener(object : BoboAnchorHangUpPunishView.OnHangUpClickListener {
                                    public override fun onResume() {
                                        // Same recover interface as the warning, but with 2;
                                        // success hides the view, reports a click and stops the
                                        // countdown.
                                        BoBoService.getBoboMBoxService("awayFromKeyboardRecover", 2, object : BoBoService.CallBack {
                                            override fun onFailure(errMsg: String) {
                                                ToastUtil.show(context, "智能播播系统$errMsg")
                                            }

                                            override fun onSuccess(result: JSONObject) {
                                                Handler_.getInstance().post(object : Runnable {
                                                    public override fun run() {
                                                        if (finanBoboAanchorHangUpPunishView != null) {
                                                            finanBoboAanchorHangUpPunishView.setVisibility(View.GONE)
                                                        }
                                                    }
                                                })
                                                BoBoMonitor.boboUIClick("BoboAnchorHangUpPunishView_Close", trackInfo)
                                                mCountCompositeDisposable.dispose()
                                            }
                                        })
                                    }
                                })
                            }
                            // Always true because of the "0" default; a non-numeric duration makes
                            // toLong below throw into the catch after the view is already shown.
                            if (!TextUtils.isEmpty(duration)) {
                                if (boboAnchorHangUpPunishView != null) {
                                    boboAnchorHangUpPunishView.setBoboHangUpDuration(duration)
                                }
                                val maxcount: Long = duration.toLong()
                                // Same countdown as the warning: duration "3" shows 3, 2, 1, 0 one
                                // second apart.
                                val disposableCount: Disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                        .take(maxcount + 1)
                                        .map(Function<Long, Long> { aLong -> maxcount - aLong })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ aLong ->
                                            if (boboAnchorHangUpPunishView != null) {
                                                boboAnchorHangUpPunishView.setBoboHangUpDuration(aLong.toString())
                                            }
                                            // Unlike the warning, reaching zero does not hide the
                                            // punish view: it switches to titleEnd and status
                                            // false and stays visible until the button or a close
                                            // mission hides it.
                                            if (aLong != null && aLong == 0L) {
                                                if (boboAnchorHangUpPunishView != null) {
                                                    boboAnchorHangUpPunishView.setBoboHangUpPunishTitle(titleEnd)
                                                }
                                                if (boboAnchorHangUpPunishView != null) {
                                                    boboAnchorHangUpPunishView.setBoboHangUpPunishStatus(false)
                                                }
                                                mCountCompositeDisposable.dispose()
                                            }
                                        })
                                addCompositeDisposable(disposableCount, mCountCompositeDisposable)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                ) { throwable -> throwable.printStackTrace() }
        addCompositeDisposable(disposable, mCompositeDisposable)
    }

    fun awayFromKeyboardPunishClose() {
        // The PROCESS_PARAM value is only a token for moving onto the main thread and must not be
        // null.
        val disposable = Observable.just<Any>(actionParam["PROCESS_PARAM"])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { o ->
                    try {
                        Log.d(TAG, "mission:" + Mission.AWAY_FROM_KEYBOARD_PUNISH_CLOSE)
                        if (parentView != null) {
                            // Hides child 0 only when it is a punish view; the close is reported
                            // whenever any child exists.
                            if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                val boboAnchorRemindView: BoboAnchorHangUpPunishView? = parentView?.getChildAt(0) as? BoboAnchorHangUpPunishView
                                boboAnchorRemindView?.setVisibility(View.GONE)
                                BoBoMonitor.boboUIClose("BoboAnchorHangUpPunishView_Close", trackInfo)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                ) { throwable -> throwable.printStackTrace() }
        addCompositeDisposable(disposable, mCompositeDisposable)
    }

    fun dismissAnchorOfferRankBoard() {
        // The PROCESS_PARAM value is ignored apart from moving onto the main thread; the key must
        // be present because RxJava 2 rejects null.
        val disposable = Observable.just<Any>(actionParam["PROCESS_PARAM"])
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    object : Consumer<Any?> {
                        public override fun accept(o: Any?) {
                            try {
                                Log.d(TAG, "mission:" + Mission.DISMISS_ANCHOR_OFFER_RANK_BOARD)
                                if (parentView != null) {
                                    // Hides child 0 only if it is an explain reminder, yet the
                                    // auto-dismiss is reported whenever the container has a child;
                                    // no args are sent here, unlike the rank-board refresh.
                                    if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                        val boboAnchorRemindView: BoboAnchorExplainRemindView? = parentView?.getChildAt(0) as? BoboAnchorExplainRemindView
                                        boboAnchorRemindView?.setVisibility(View.GONE)
                                        BoBoMonitor.boboUIAutoDismiss("BoboAnchorExplainRemindView_AutoDismiss", trackInfo)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
            ) { throwable -> throwable.printStackTrace() }
        addCompositeDisposable(disposable, mCompositeDisposable)
    }

    fun showAnchorFlowCouponRocket() {
        param.getJSONObject("customConfiguration")
        // Must be present: the non-null declared type throws on a missing key, before the
        // subscription is made.
        val dynamicBizData: JSONObject = param.getJSONObject("dynamicBizData")
        val disposable: Disposable = Observable.just(dynamicBizData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dynamicBizData ->
                    try {
                        Log.d(TAG, "mission:" + Mission.SHOW_ANCHOR_FLOW_COUPON_ROCKET)
                        if (parentView != null) {
                            var boboAnchorCouponRocketView: BoboAnchorCouponRocketView? = null
                            // Reuses child 0 only if it is a coupon rocket view; otherwise the
                            // setters below are skipped.
                            boboAnchorCouponRocketView = if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                parentView?.getChildAt(0) as? BoboAnchorCouponRocketView
                            } else {
                                val view: BoboAnchorCouponRocketView = BoboAnchorCouponRocketView(context)
                                parentView?.addView(view)
                                view
                            }
                            // An empty duration becomes "0", so the rocket is hidden on the
                            // countdown's first tick.
                            var duration: String = optString(dynamicBizData, "duration")
                            if (TextUtils.isEmpty(duration)) {
                                duration = "0"
                            }
                            val tip: String = optString(dynamicBizData, "tip")
                            // An empty tip keeps whatever remind text the view already shows.
                            if (!TextUtils.isEmpty(tip)) {
                                if (boboAnchorCouponRocketView != null) {
                                    boboAnchorCouponRocketView.setBoboRemind(tip)
                                }
                            }
                            // Slides in from one view width to the left over 200 ms, and only when
                            // the view is GONE; a visible rocket is just refreshed.
                            if (boboAnchorCouponRocketView!= null && boboAnchorCouponRocketView.getVisibility() == View.GONE) {
                                val measuredWidth: Int = boboAnchorCouponRocketView.getMeasuredWidth()
                                val mShowAction: Animation = TranslateAnimation(0f - measuredWidth, 0f, 0f, 0f)
                                mShowAction.setDuration(200)
                                mShowAction.setInterpolator(AccelerateDecelerateInterpolator())
                                mShowAction.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {}
                                    override fun onAnimationEnd(animation: Animation) {}
                                    override fun onAnimationRepeat(animation: Animation) {}
                                })
                                boboAnchorCouponRocketView.startAnimation(mShowAction)
                            }
                            if (boboAnchorCouponRocketView != null) {
                                boboAnchorCouponRocketView.setVisibility(View.VISIBLE)
                            }
                            BoBoMonitor.boboViewExpose("BoboAnchorCouponRocketView", trackInfo)
                            // Unlike the hang-up views, only the zero tick is acted on; no
                            // remaining time is displayed.
                            if (!TextUtils.isEmpty(duration)) {
                                val maxcount: Long = duration.toLong()
                                // For duration "5", the values 5, 4, 3, 2, 1, 0 arrive one second
                                // apart and only 0 hides the rocket.
                                val disposableCount: Disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                        .take(maxcount + 1)
                                        .map(Function<Long, Long> { aLong -> maxcount - aLong })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ aLong ->
                                            if (aLong != null && aLong == 0L) {
                                                // This composite is shared with the small rocket, so
                                                // this also stops a small rocket countdown that is
                                                // still running.
                                                mCouponCountCompositeDisposable.dispose()
                                                if (boboAnchorCouponRocketView != null) {
                                                    boboAnchorCouponRocketView.setVisibility(View.GONE)
                                                }
                                                BoBoMonitor.boboUIAutoDismiss("BoboAnchorCouponRocketView_AutoDismiss", trackInfo)
                                            }
                                        })
                                addCompositeDisposable(disposableCount, mCouponCountCompositeDisposable)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                ) { throwable -> throwable.printStackTrace() }
        addCompositeDisposable(disposable, mCompositeDisposable)
    }

    fun showAnchorFlowSmallRocket() {
        param.getJSONObject("customConfiguration")
        // Must be present in param, or the non-null declared type throws before subscribing.
        val dynamicBizData: JSONObject = param.getJSONObject("dynamicBizData")
        val disposable: Disposable = Observable.just(dynamicBizData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dynamicBizData ->
                    try {
                        Log.d(TAG, "mission:" + Mission.SHOW_ANCHOR_FLOW_COUPON_ROCKET)
                        if (parentView != null) {
                            var boboAnchorRocketView: BoboAnchorSmallRocketView? = null
                            // Reuses child 0 only if it is a small rocket view; another overlay
                            // type there leaves the setters unused.
                            boboAnchorRocketView = if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                parentView?.getChildAt(0) as? BoboAnchorSmallRocketView
                            } else {
                                val view: BoboAnchorSmallRocketView = BoboAnchorSmallRocketView(context)
                                parentView?.addView(view)
                                view
                            }
                            // An empty duration becomes "0", so the rocket hides on the first
                            // countdown tick.
                            var duration: String = optString(dynamicBizData, "duration")
                            if (TextUtils.isEmpty(duration)) {
                                duration = "0"
                            }
                            val tip: String = optString(dynamicBizData, "tip")
                            if (!TextUtils.isEmpty(tip)) {
                                if (boboAnchorRocketView != null) {
                                    boboAnchorRocketView.setBoboRemind(tip)
                                }
                            }
                            // The animation plays only for a GONE view, so repeated missions
                            // refresh a visible rocket without replaying it.
                            if (boboAnchorRocketView!= null && boboAnchorRocketView.getVisibility() == View.GONE) {
                                val measuredWidth: Int = boboAnchorRocketView.getMeasuredWidth()
                                val wm: WindowManager? = context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE) as? WindowManager
                                // Slides in from a fixed 1000 pixels to the right of its place, in
                                // contrast to the coupon rocket, which comes from the left by its
                                // own width.
                                val mShowAction: Animation = TranslateAnimation(1000f, 0f, 0f, 0f)
                                mShowAction.setDuration(200)
                                mShowAction.setInterpolator(AccelerateDecelerateInterpolator())
                                mShowAction.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) {}
                                    override fun onAnimationEnd(animation: Animation) {}
                                    override fun onAnimationRepeat(animation: Animation) {}
                                })
                                boboAnchorRocketView.startAnimation(mShowAction)
                            }
                            if (boboAnchorRocketView != null) {
                                boboAnchorRocketView.setVisibility(View.VISIBLE)
                            }
                            BoBoMonitor.boboViewExpose("BoboAnchorSmallRocketView", trackInfo)
                            if (!TextUtils.isEmpty(duration)) {
                                val maxcount: Long = duration.toLong()
                                // Counts down once per second as for the coupon rocket; only the
                                // value 0 triggers the hide and the auto-dismiss report.
                                val disposableCount: Disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                                        .take(maxcount + 1)
                                        .map(Function<Long, Long> { aLong -> maxcount - aLong })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ aLong ->
                                            if (aLong != null && aLong == 0L) {
                                                // Disposing the shared composite also stops any
                                                // coupon rocket countdown still running.
                                                mCouponCountCompositeDisposable.dispose()
                                                if (boboAnchorRocketView != null) {
                                                    boboAnchorRocketView.setVisibility(View.GONE)
                                                }
                                                BoBoMonitor.boboUIAutoDismiss("BoboAnchorSmallRocketView_AutoDismiss", trackInfo)
                                            }
                                        })
                                addCompositeDisposable(disposableCount, mCouponCountCompositeDisposable)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                ) { throwable -> throwable.printStackTrace() }
        addCompositeDisposable(disposable, mCompositeDisposable)
    }

    fun showAnchorAuditState() {
        // Must be present in param, or the non-null declared type throws before subscribing.
        val dynamicBizData: JSONObject = param.getJSONObject("dynamicBizData")
        val  disposalbe: Disposable = Observable.just(dynamicBizData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ dynamicBizData ->
                    try {
                        Log.d(TAG, "mission:" + Mission.SHOW_ANCHOR_AUDIT_STATE)
                        if (parentView != null) {
                            var boboAnchorAuditStateView: BoboAnchorAuditStateView? = null
                            // Reuses child 0 only if it is an audit state view; otherwise setTip
                            // is skipped but the event below is still posted.
                            boboAnchorAuditStateView = if ((if (parentView == null) 0 else parentView!!.getChildCount()) > 0) {
                                parentView?.getChildAt(0) as? BoboAnchorAuditStateView
                            } else {
                                val view: BoboAnchorAuditStateView = BoboAnchorAuditStateView(context)
                                parentView?.addView(view)
                                view
                            }
                            val tips: String = optString(dynamicBizData, "tips")
                            val status: String = optString(dynamicBizData, "status")
                            // The tip and status are applied together and only when tips is not
                            // empty, so a status without tips is not shown.
                            if (!TextUtils.isEmpty(tips)) {
                                if (boboAnchorAuditStateView != null) {
                                    boboAnchorAuditStateView.setTip(tips, status)
                                }
                            }
                            // Posted on the EventBus default instance whenever a container exists,
                            // including when no tip was applied.
                            EventBus.getDefault().post(BoBoEvent(Event.EVENT_HIDE_STATUS_VIEW, null))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                ) { throwable -> throwable.printStackTrace() }
        addCompositeDisposable(disposalbe, mCompositeDisposable)
    }

    fun getOfferExplainPoint() {
        // Names the remote interface whose response carries the explain points under "result".
        val apiAlias: String = optString(param, "apiAlias")
        val duration: String = optString(param, "duration")
        Log.d(TAG, "mission:" + Mission.GET_OFFER_EXPLAIN_POINT)
        BoBoService.getBoboMBoxServiceWithNoCode(apiAlias, env, actionParam,
                object : BoBoService.CallBack {
                    override fun onSuccess(result: JSONObject) {
                        // A response without "result" makes the container INVISIBLE, which keeps
                        // its layout space, rather than GONE.
                        if (!result.containsKey("result")) {
                            if (parentView != null) {
                                parentView!!.setVisibility(View.INVISIBLE)
                            }
                        } else {
                            // Unlike the other overlays, this one rebuilds its content: the
                            // container is emptied and one new point view is filled from the whole
                            // array.
                            val disposable: Disposable = Observable.just(result.getJSONArray("result"))
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({ jsonArray ->
                                        if (parentView != null) {
                                            parentView!!.setVisibility(View.VISIBLE)
                                        }
                                        if (parentView != null) {
                                            if (parentView != null) {
                                                parentView!!.removeAllViews()
                                            }
                                            val view: BoboAnchorExplainPointView = BoboAnchorExplainPointView(context)

                                            // Each element adds one point with its text and color;
                                            // for example two entries give a view with two points
                                            // in array order, and a non-object entry is passed to
                                            // optString as null.
                                            for (o in jsonArray as JSONArray) {
                                                val describes: JSONObject? = (o as? JSONObject?)
                                                val color: String = optString(
                                                        describes,
                                                        "color"
                                                )
                                                val text: String = optString(describes, "text")
                                                view.addPoint(text, color)
                                            }
                                            if (parentView != null) {
                                                parentView!!.addView(view)
                                            }
                                            if (parentView != null) {
                                                parentView!!.invalidate()
                                            }
                                        }
                                    }) { throwable -> throwable.printStackTrace() }
                            // The subscription is tracked in mCompositeDisposable, so destroy()
                            // cancels a rebuild that has not yet run on the main thread.
                            addCompositeDisposable(disposable, mCompositeDisposable)
                        }
                    }

                    // On failure the container becomes INVISIBLE, hiding any points from an
                    // earlier call.
                    override fun onFailure(errMsg: String) {
                        if (parentView != null) {
                            parentView!!.setVisibility(View.INVISIBLE)
                        }
                    }
                })
    }

    /**
     * Nulling parentView first makes every pending or late handler skip its view work, since each
     * checks it before touching views.
     */
    fun destroy() {
        Log.d(TAG, "mission:destroy")
        parentView = null
        // A disposed CompositeDisposable disposes anything added later, so subscriptions created
        // by late service callbacks are cancelled at once and this instance cannot be reused.
        mCompositeDisposable.dispose()
        mCountCompositeDisposable.dispose()
        mCouponCountCompositeDisposable.dispose()
    }

    companion object {
        private val TAG: String = "BOBO"
    }

    init {
        this.param = param
        this.actionParam = actionParam
        this.trackInfo = trackInfo
        this.parentView = parentView
    }
}
