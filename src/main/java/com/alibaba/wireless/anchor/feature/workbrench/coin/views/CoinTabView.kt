/*
 * Renders one coin tab in an Epoxy list. bind picks the background, text colors and progress-bar
 * look from the isselect and isking flags, shows the score against maxprogress, and sends
 * throttled item clicks to clicklistener. Progress is applied only after the bar's next global
 * layout. When startAnimateDouble and openAnimateFlag are set, each bound tab starts a delayed
 * flip of its double-score image, staggered by cIndex, and the shared stateCount stops new flips
 * once listSize have started across all instances.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.Handler_
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

@EpoxyModelClass
abstract class CoinTabView : EpoxyModelWithHolder<CoinTabViewHolder>(){

    companion object {
        //计数器，标记当前翻倍分动画已经执行到了第几个
        @JvmStatic var stateCount : Int  = 0
    }
    @EpoxyAttribute var coin : String? = null
    @EpoxyAttribute var maxScore : String? = null
    @EpoxyAttribute var progress : Int= 0
    @EpoxyAttribute var maxprogress : Int= 0
    @EpoxyAttribute var title : String? = null
    @EpoxyAttribute var isselect : Boolean = false
    @EpoxyAttribute var isking : Boolean = false
    /**
     * Invoked with an empty string for each click on the whole item that gets past the one-second
     * throttle.
     */
    @EpoxyAttribute var clicklistener : ((String) -> Unit)? = null
    //动画状态的名字，比如说标注是翻倍的动画还是底分的动画，目前是底分和加分两种状态
    @EpoxyAttribute var animateName = ""
    //Tab的index和列表的size,用来控制动画延时的时间和动画执行的个数
    @EpoxyAttribute var cIndex = 0
    @EpoxyAttribute var listSize = 0
    //是否开始执行翻倍分的翻转动画
    @EpoxyAttribute var startAnimateDouble = false


    /**
     * Holds the click subscription; it is cleared at the start of each bind and in unbind, so a
     * rebound model never keeps two click streams on one view.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Receives onEndToStarHeaderAnimate after the score view reports its animation ended; if null,
     * nothing is notified.
     */
    @EpoxyAttribute var coinTabViewAnimateEnd: CoinTabViewAnimateEnd? = null

    @EpoxyAttribute var openAnimateFlag  : Boolean = false

    //判断是否展示翻倍分

    @EpoxyAttribute var doubleScoreFlag = false

    //当前动画执行的个数
    private var animCount = 0

    override fun bind(holder: CoinTabViewHolder) {
        super.bind(holder)

        holder?.coinView?.setOpenIsAnimate(openAnimateFlag)

        // Four backgrounds: king versus normal, each with a selected and an unselected form.
        if (isking) {
            holder?.bgView?.setBackgroundResource(if(isselect) R.drawable.anchor_workbrench_coin_tab_vip_selected else R.drawable.anchor_workbrench_coin_tab_vip_unselect)
        } else {
            holder?.bgView?.setBackgroundResource(if(isselect) R.drawable.anchor_workbrench_coin_tab_normal_selected else R.drawable.anchor_workbrench_coin_tab_normal_unselect)
        }
        holder?.coinView?.setAnimateType(animateName)
        holder?.titleView?.text = title
        if (doubleScoreFlag) {
            holder?.cardDoubleScore?.setImageResource(R.drawable.anchor_tab_double_score_true)
        } else {
            holder?.cardDoubleScore?.setImageResource(R.drawable.anchor_tab_double_score_false)
        }
        // Selected tabs use white for the title and both score colors; unselected tabs use a king
        // or normal color for the title and main score, and a fixed second color.
        if (isselect) {
            holder?.titleView?.setTextColor(Color.WHITE)
            holder?.coinView?.setTextColor(Color.WHITE, Color.WHITE)
        } else {
            holder?.titleView?.setTextColor(if (isking) Color.parseColor("#8B6D4A") else Color.parseColor("#282012"))
            holder?.coinView?.setTextColor(if (isking) Color.parseColor("#8B6D4A") else Color.parseColor("#282012"), Color.parseColor("#999999"))
        }

        // A null coin shows as "0", so c!! cannot fail; for example, coin null and maxprogress 100
        // give "0" and "/100分".
        var c = if (coin == null) "0" else coin
        holder?.coinView?.setScore(c!!, "/" + maxprogress + "分")

        // Clearing first drops the subscription from an earlier bind; throttleFirst then lets at
        // most one click per second through on the main thread.
        compositeDisposable.clear()
        holder?.itemView?.let { item ->
            compositeDisposable.add(RxView.clicks(item).throttleFirst(1, TimeUnit.SECONDS , AndroidSchedulers.mainThread()).subscribe {
                this?.clicklistener?.invoke("")
            })
        }

        // The progress bar's track color and fill drawable follow the same selected and king split
        // as the background.
        if (isselect) {
            if (isking) {
                holder?.progressbarView?.progressBackgroundColor = Color.parseColor("#33D6CFC2")
                holder?.progressbarView?.progressImage = holder?.progressbarView?.context?.getDrawable(R.drawable.anchor_workbrench_coin_select_progressbar)
            } else {
                holder?.progressbarView?.progressBackgroundColor = Color.parseColor("#19FFFFFF")
                holder?.progressbarView?.progressImage = holder?.progressbarView?.context?.getDrawable(R.drawable.anchor_workbrench_coin_select_progressbar)
            }
        } else {
            if (isking) {
                holder?.progressbarView?.progressBackgroundColor = Color.parseColor("#266D502D")
                holder?.progressbarView?.progressImage = holder?.progressbarView?.context?.getDrawable(R.drawable.anchor_workbrench_coin_king_progressbar)
            } else {
                holder?.progressbarView?.progressBackgroundColor = Color.parseColor("#197C4DFF")
                holder?.progressbarView?.progressImage = holder?.progressbarView?.context?.getDrawable(R.drawable.anchor_workbrench_coin_progressbar)
            }
        }

        // With animation off, the double-score image is set back to facing front, undoing any
        // rotation an earlier flip left on this view.
        if (!openAnimateFlag) {
            holder.cardDoubleScore.rotationY = 0.0f
        }

        //布局完成后再设置进度
        holder?.progressbarView?.max =  maxprogress
        // Progress is applied once, on the first global layout after this bind; the listener
        // removes itself, so later layouts don't apply it again.
        holder?.progressbarView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {

                holder?.progressbarView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                holder?.progressbarView?.progress  =  progress
            }

        })


        /**
         *  这段代码显示翻倍分的翻转动画，这里只处理动画
         */

        if (startAnimateDouble && stateCount < listSize && openAnimateFlag) {
            // If this model's flip is running or started, including one still waiting out its
            // start delay, bind returns here and skips the end-listener setup below.
            if (objectanimate != null && objectanimate!!.isRunning) {
                return
            }

            if (objectanimate != null && objectanimate!!.isStarted) {
                return
            }
            // Turns from 270 to 360 degrees, the last quarter turn, so the image swings from
            // edge-on to facing front. The delay is (cIndex+1)*300 ms: tab 0 starts at 300 ms and
            // tab 2 at 900 ms, each running 300 ms.
            objectanimate = ObjectAnimator.ofFloat(holder.cardDoubleScore, "rotationY", 270F, 360F)
            objectanimate!!.startDelay = ((cIndex + 1) * 300).toLong()
            objectanimate?.interpolator = LinearInterpolator()
            objectanimate!!.duration = 300.toLong()
            objectanimate!!.start()
            // Counted when the flip starts, not when it ends, so the listSize cap counts started
            // flips across all tabs.
            stateCount ++
        }
        //分数动画结束后，通知头部执行动画
        animateEndListener = object : CustomAnimScoreTextView.IAnimateEndListener {
            // Posts the header callback through the shared Handler_ instance, after 320 ms for the
            // "double" animation and with no delay otherwise.
            override fun onAnimateEnd() {
                if (animCount == 1) {
                    return
                }
                Handler_.getInstance().postDelayed({
                    coinTabViewAnimateEnd  ?.let {
                        it.onEndToStarHeaderAnimate()
                    }
                }, if (animateName == "double") 320L else 0L)

            }
        }
        // A new listener is handed to the score view on each bind that reaches this point, so it
        // uses this model's current animateName and callback.
        holder?.let {
            it.coinView.setAnimateListener(animateEndListener)
        }

    }

    /**
     * Drops only the click subscription when the view is unbound; the flip animator and the layout
     * listener are not touched here.
     */
    override fun unbind(holder: CoinTabViewHolder) {
        super.unbind(holder)
        compositeDisposable.clear()
    }

    //CoinTabView的动画监听

    interface CoinTabViewAnimateEnd {
        /**
         * Called from the end listener built in bind, after the delay chosen by animateName.
         */
        fun onEndToStarHeaderAnimate()
    }

    /**
     * Built again on every bind that does not return early, and passed to the score view right
     * after.
     */
    private lateinit var animateEndListener: CustomAnimScoreTextView.IAnimateEndListener

    //翻倍分翻转动画
    private var objectanimate: ObjectAnimator? = null
    private val flipAnimate: ObjectAnimator = ObjectAnimator()

}
