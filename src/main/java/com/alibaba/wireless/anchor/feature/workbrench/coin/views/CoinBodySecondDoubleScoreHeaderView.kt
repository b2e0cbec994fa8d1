/*
 * Epoxy model for the double-score header row. bind picks the background, title colour and image
 * set from setking and doubleScore, and links a throttled click on the whole row to clicklistener.
 * bind also keeps the holder, which onVisibilityStateChanged later uses to animate or snap
 * animateView and upImage into their final place, so visibility callbacks that come before the
 * first bind do nothing. The click subscription lives in compositeDisposable, which is cleared on
 * every bind and on unbind, so at most one subscription is active at a time.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.graphics.Color
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.seller.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

abstract class CoinBodySecondDoubleScoreHeaderView : EpoxyModelWithHolder<CoinBodySecondDoubleScoreHeaderViewHolder>() {

    /**
     * Set in bind and read by onVisibilityStateChanged, which has no other way to reach the views;
     * it stays null until the first bind.
     */
    private var holder: CoinBodySecondDoubleScoreHeaderViewHolder? = null

    @EpoxyAttribute
    var setking: Boolean = false

    private val compositeDisposable = CompositeDisposable()


    @EpoxyAttribute
    var doubleScore: Boolean = false

    @EpoxyAttribute
    var textTitle: String? = null

    @EpoxyAttribute
    var clicklistener: ((amount: String) -> Unit)? = null

    @EpoxyAttribute
    var animateFlag = false

    /**
     * Does the same thing for every visibilityState value. With animateFlag, animateView slides
     * over 500 ms after a 600 ms delay and ends at 1100 ms, exactly when upImage starts its 200 ms
     * scale, so the arrow finishes at 1300 ms.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, view: CoinBodySecondDoubleScoreHeaderViewHolder) {
        super.onVisibilityStateChanged(visibilityState, view)
        holder?.let {
            if (animateFlag) {
                it.animateView?.animate()?.setDuration(500)?.setStartDelay(600)?.translationX(0f);
                // grow the arrow from its bottom-left corner
                it.upImage?.pivotX = 0f
                // Uses the measured height, so before layout it is 0 and the pivot falls at the
                // top-left instead.
                it.upImage?.pivotY = it.upImage!!.height.toFloat()
                it.upImage?.animate()?.setDuration(200)?.setStartDelay(1100)
                        ?.scaleX(1f)
                        ?.scaleY(1f)
                        ?.start();
            } else {
                // Without animation, both views are placed directly at the same end state the
                // animations reach.
                it.animateView?.translationX = 0f
                it.upImage?.scaleX = 1f
                it.upImage?.scaleY = 1f
            }
        }
    }

    override fun bind(holder: CoinBodySecondDoubleScoreHeaderViewHolder) {
        super.bind(holder)
        this.holder = holder
        // setking decides only the row background; the doubleScore branch below sets all the
        // images and the title colour.
        if (setking) {
            holder.itemView.setBackgroundColor(Color.parseColor("#FCF5E7"))
        } else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"))
        }

        holder.titleText.text = textTitle
        if (doubleScore) {
            holder.doubleImage.setImageResource(R.drawable.anchor_true_fanbei)
            holder.titleText.setTextColor(Color.parseColor("#FF4000"))
            holder.bgImg.setImageResource(R.drawable.anchor_double_score_true_img)
            holder.upImage.setImageResource(R.drawable.up_double_true)
            holder.rightImage.setImageResource(R.drawable.double_score_right)
        } else {
            holder.doubleImage.setImageResource(R.drawable.anchor_no_fanbei)
            holder.bgImg.setImageResource(R.drawable.anchor_double_score_false_img)
            holder.upImage.setImageResource(R.drawable.up_double_score_false)
            holder.titleText.setTextColor(Color.parseColor("#644C30"))
            holder.rightImage.setImageResource(R.drawable.right_double_score_false_img)
        }
        // Clearing first drops the subscription to a previously bound view, so repeated binds
        // never stack click handlers.
        compositeDisposable.clear()
        compositeDisposable.add(RxView.clicks(holder.itemView)
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // The throttle passes the first click and drops any more within one second;
                    // the listener always receives an empty string.
                    clicklistener?.invoke("")
                });

    }

    override fun unbind(holder: CoinBodySecondDoubleScoreHeaderViewHolder) {
        super.unbind(holder)
        compositeDisposable.clear()
    }

}
