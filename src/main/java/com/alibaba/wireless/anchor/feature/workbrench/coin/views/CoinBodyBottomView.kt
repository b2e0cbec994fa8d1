/*
 * Epoxy model for the footer row of the coin list: on bind it styles the row from isking, sets the
 * label text and arrow rotation from expandOpen, and forwards throttled taps on the row to
 * clicklistener. Each bind replaces the earlier tap subscription and unbind drops it, so one model
 * holds at most one live subscription.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.graphics.Color
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.seller.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

abstract class CoinBodyBottomView: EpoxyModelWithHolder<CoinBodyBottomViewHolder>() {
    var expandOpen: Boolean = false
    var isking: Boolean = false
    var clicklistener: ((s: String)->Unit)? = null
    /**
     * Owns the tap subscription; it is cleared rather than disposed so the same model can
     * subscribe again on its next bind.
     */
    private val compositeDisposable = CompositeDisposable()
    override fun bind(holder: CoinBodyBottomViewHolder) {
        super.bind(holder)

        if(isking){
            holder.childBgView.setBackgroundResource(R.drawable.anchor_coin_body_more_king_drawable)
            holder.titleView.setTextColor(Color.parseColor("#9D9189"))
            holder.dividerView.setBackgroundColor(Color.parseColor("#DCCFC6"))
        }else{
            holder.childBgView.setBackgroundResource(R.drawable.anchor_coin_body_more_drawable)
            holder.titleView.setTextColor(Color.parseColor("#89919D"))
            holder.dividerView.setBackgroundColor(Color.parseColor("#E9EEF3"))
        }
        if(expandOpen){
            holder.titleView.text = "展开更多"
            holder.arrowView.rotationX = 0f
        }else{
            holder.titleView.text = "收起更多"
            holder.arrowView.rotationX = 180f
        }
        // Clearing first keeps a rebind from stacking a second subscription, which would call
        // clicklistener twice per tap.
        compositeDisposable.clear()
        // throttleFirst on the main thread lets only the first tap in each one-second window
        // through, so taps at 0 ms and 400 ms give one call; the listener always receives an empty
        // string.
        compositeDisposable.add(RxView.clicks(holder.itemView).throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe{
            clicklistener?.invoke("")
        })

    }

    override fun unbind(holder: CoinBodyBottomViewHolder) {
        super.unbind(holder)
        compositeDisposable.clear()
    }

}
