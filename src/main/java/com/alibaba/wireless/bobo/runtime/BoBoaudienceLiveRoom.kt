/*
 * Shows two audience overlays in a live room: a slide-in reminder for the offer being explained,
 * fetched from a remote service, and a highlighted reply taken from the mission parameters. Each
 * entry point moves its work onto the Android main thread with RxJava and reuses or creates a
 * single child view in parentView. It then animates that view in and may start a seconds-based
 * hide timer. Every subscription goes into one shared CompositeDisposable. destroy() drops the
 * container and disposes that composite, so it should be the last call.
 */
package com.alibaba.wireless.bobo.runtime

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.bobo.api.BoBoService
import com.alibaba.wireless.bobo.config.BoBoEvent
import com.alibaba.wireless.bobo.config.Env
import com.alibaba.wireless.bobo.config.Event
import com.alibaba.wireless.bobo.config.Mission
import com.alibaba.wireless.bobo.core.addCompositeDisposable
import com.alibaba.wireless.bobo.core.optString
import com.alibaba.wireless.bobo.monitor.BoBoMonitor
import com.alibaba.wireless.bobo.ui.BoboAudienceExplainRemindView
import com.alibaba.wireless.bobo.ui.BoboAudienceHighLightReplyView
import com.alibaba.wireless.util.DisplayUtil

import de.greenrobot.event.EventBus

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * One instance serves both overlays through the same parentView, and each method treats child 0 as
 * its own view type.
 */
class BoBoaudienceLiveRoom(private val context: Context, private val env: Env, private val param: JSONObject, val trackInfo: JSONObject?, private val actionParam: HashMap<String, Any>, private var parentView: ViewGroup?) {

    /**
     * Holds the fetch stream, the reply stream and their hide timers, so that destroy() can cancel
     * them all at once.
     */
    val mCompositeDisposable = CompositeDisposable()

    /**
     * Remembers the latest explain hide timer so the next offer can cancel it before starting its
     * own.
     */
    private var explainHideDisposable: Disposable? = null

    private var replyHideDisposable: Disposable? = null

    /**
     * 拉取当前时移视频或当前时刻视频要讲解的商品ID，讲解序号等
     */
    fun getPreferExplainOffer() {
        // duration is read once here as a count of seconds and is shared by every offer in the
        // response.
        val apiAlias = optString(param, "apiAlias")
        val duration = optString(param, "duration")
        Log.d("BOBO", "mission:" + Mission.GET_PREFER_EXPLAIN_OFFER)
        BoBoService.getBoboMBoxServiceWithNoCode(apiAlias, env, actionParam, object : BoBoService.CallBack {
            override fun onSuccess(result: JSONObject) {
                // Only JSONObject entries of "data" pass ofType; each one is handled in turn on
                // the main thread.
                val disposable = Observable.fromIterable(result.getJSONArray("data"))
                        .ofType(JSONObject::class.java)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ offerModel: JSONObject? ->
                            val scriptItem = offerModel?.getJSONObject("selection")
                            val showExplainOffer: Boolean = offerModel?.getBoolean("showExplainOffer") ?: false
                            val trackInfo = offerModel?.getJSONObject("trackInfo")
                            // An offer that carries a "selection" only moves the video timeline,
                            // and no reminder view is shown for it.
                            if (scriptItem != null) {//更新视频时间轴
                                BoBoMonitor.boboViewExpose("BoboAudienceExplainTimeShifting", trackInfo)
                                EventBus.getDefault().post(BoBoEvent(Event.EVENT_SWITCH_TIME_SHIFTING, offerModel))
                                return@subscribe
                            }
                            // The explain event is posted even when showExplainOffer is false or
                            // there is no container.
                            offerModel?.let { EventBus.getDefault().post(BoBoEvent(Event.EVENT_SHOW_OFFER_EXPLAIN, offerModel)) }
                            val minPrice = optString(offerModel, "minPrice")
                            val offerIndex = optString(offerModel, "offerIndex")
                            val image = optString(offerModel, "image")
                            val offerId = optString(offerModel, "offerId")
                            val explainOfferText = optString(offerModel, "explainOfferText")
                            val offerUrl = optString(offerModel, "offerUrl")
                            // Fields are read before this check, but nothing is drawn unless the
                            // offer asks to be shown and destroy() has not cleared the container.
                            if (!showExplainOffer || parentView == null) return@subscribe
                            // The existing first child is reused. If that child is another view
                            // type, the cast gives null and every safe call below does nothing.
                            val explainRemindView: BoboAudienceExplainRemindView? = if (parentView?.childCount ?: 0 > 0) {
                                parentView?.getChildAt(0) as? BoboAudienceExplainRemindView
                            } else {
                                val view = BoboAudienceExplainRemindView(context)
                                parentView?.addView(view)
                                view
                            }
                            // If the text is empty, a label is built from the index instead, e.g.
                            // offerIndex "3" gives "3 号商品".
                            if (TextUtils.isEmpty(explainOfferText)) {
                                explainRemindView?.setBoboNum("$offerIndex 号商品")
                            } else {
                                explainRemindView?.setBoboNum(explainOfferText)
                            }
                            explainRemindView?.setBoboPrice(minPrice)
                            explainRemindView?.setBoboOffer(image)
                            val params = HashMap<String, Any?>()
                            params.put("offerId", offerId)
                            explainRemindView?.setBoboExplainClick(ExplainClickListener(trackInfo, params, offerModel))
                            // The view starts 70dp to the right of its place and slides left to it
                            // over 200 ms.
                            val hideTranslation = DisplayUtil.dipToPixel(70f).toFloat()
                            val offerHintAnimator = TranslateAnimation(hideTranslation, 0f, 0f, 0f)
                            offerHintAnimator.duration = 200
                            offerHintAnimator.interpolator = AccelerateDecelerateInterpolator()
                            offerHintAnimator.setAnimationListener(object : Animation.AnimationListener {
                                override fun onAnimationRepeat(animation: Animation) {
                                }

                                override fun onAnimationEnd(animation: Animation) {
                                }

                                override fun onAnimationStart(animation: Animation) {
                                }
                            })
                            explainRemindView?.startAnimation(offerHintAnimator)
                            explainRemindView?.visibility = View.VISIBLE
                            BoBoMonitor.boboViewExpose("BoboAudienceExplainRemindView", trackInfo)
                            offerModel?.let { EventBus.getDefault().post(BoBoEvent(Event.EVENT_SHOW_OFFER_HINT, offerModel)) }
                            //关闭商品tips
                            explainHideDisposable?.let { mCompositeDisposable.remove(it) }
                            if (!TextUtils.isEmpty(duration)) {
                                // For example, duration "5" schedules ExplainHideTask 5 seconds
                                // later. A non-numeric value throws inside this consumer, and
                                // RxJava routes that to PreferExplainOfferErrorConsumer instead of
                                // starting a timer.
                                val disposable = Observable.timer(java.lang.Long.parseLong(duration), TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(ExplainHideTask(explainRemindView, trackInfo, params))
                                explainHideDisposable = disposable
                                addCompositeDisposable(disposable, mCompositeDisposable)
                            }
                        }, PreferExplainOfferErrorConsumer)
                // The fetch stream is tracked as well, so destroy() stops offers that are still
                // being delivered.
                addCompositeDisposable(disposable, mCompositeDisposable)
            }

            // A failed request is ignored and leaves any current reminder as it is.
            override fun onFailure(cause: String) {

            }
        })
    }

    /**
     * 高亮展示优质评论
     */
    fun highlightAnchorReply() {
        // just(param) emits once; it is used only to run the view work on the main thread.
        val disposable = Observable.just(param).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ repl: JSONObject? ->
                    Log.d("BOBO", "mission:" + Mission.HIGHLIGHT_ANCHOR_REPLY)
                    val showText = optString(repl, "showText")
                    val duration = optString(repl, "duration")
                    if (parentView != null) {
                        // This uses the same reuse-or-create rule as the explain reminder, but
                        // expects a BoboAudienceHighLightReplyView as child 0.
                        val replyRemindView = if (parentView?.childCount ?: 0 > 0) {
                            parentView?.getChildAt(0) as?  BoboAudienceHighLightReplyView
                        } else {
                            val view = BoboAudienceHighLightReplyView(context)
                            parentView?.addView(view)
                            view
                        }
                        replyRemindView?.setBoboReply(showText)
                        //播放动画
                        val offerHintAnimator = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
                        offerHintAnimator.duration = 200
                        offerHintAnimator.interpolator = AccelerateDecelerateInterpolator();
                        offerHintAnimator.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationRepeat(animation: Animation) {
                            }

                            override fun onAnimationEnd(animation: Animation) {
                            }

                            override fun onAnimationStart(animation: Animation) {
                            }
                        })
                        replyRemindView?.startAnimation(offerHintAnimator)
                        replyRemindView?.visibility = View.VISIBLE
                        BoBoMonitor.boboViewExpose("BoboAudienceHighLightReplyView", trackInfo)
                        // Cancels the previous reply hide timer, so repeated highlights restart
                        // the countdown rather than stacking.
                        replyHideDisposable?.let { mCompositeDisposable.remove(it) }
                        if (!TextUtils.isEmpty(duration)) {
                            // With an empty duration no timer is set, and the reply stays visible
                            // until something else hides it.
                            val disposable = Observable.timer(java.lang.Long.parseLong(duration), TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(HighlightHideTask(this, replyRemindView))
                            replyHideDisposable = disposable
                            addCompositeDisposable(disposable, mCompositeDisposable)
                        }
                    }
                }, HighlightAnchorReplyErrorConsumer)
        addCompositeDisposable(disposable, mCompositeDisposable)
    }

    fun destroy() {
        Log.d("BOBO", "mission:destroy")
        // Clearing the container makes any emission still in flight skip its view work, because of
        // the null checks above.
        parentView = null
        // After this the shared composite is disposed, and this object is not set up to be used
        // again.
        mCompositeDisposable.dispose()
    }
}
