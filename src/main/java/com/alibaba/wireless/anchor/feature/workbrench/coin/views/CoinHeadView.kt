/*
 * Epoxy model for the coin header row. bind shows or hides the title, colours the title and label
 * by isking, picks the background drawable, and forwards clicks to clicklistener. The click
 * subscription is kept in compositeDisposable, which is cleared at the start of each bind and in
 * unbind, so a recycled view never keeps an old handler.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.seller.R
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

abstract class CoinHeadView : EpoxyModelWithHolder<CoinHeadViewHolder>() {

    private val compositeDisposable = CompositeDisposable()

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var isking: Boolean = false

    @EpoxyAttribute
    var clicklistener:((message : String) -> Unit) ?= null

    override fun bind(holder: CoinHeadViewHolder) {
        super.bind(holder)
        // A null or empty title hides the title view entirely rather than showing blank text.
        holder.titleView?.visibility = if(TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        holder.titleView?.text = title
        holder.titleView?.setTextColor(if(isking) Color.parseColor("#FCF5E7") else Color.WHITE)
        holder.labelView?.setTextColor(if(isking) Color.parseColor("#FCF5E7") else Color.WHITE)
        if(isking){
            holder.itemView?.setBackgroundResource(R.drawable.anchor_workbrench_coin_title_king_bg)
        }else{
            holder.itemView?.setBackgroundResource(R.drawable.anchor_workbrench_coin_title_bg)
        }

        // The previous subscription is dropped before the new one is added, which keeps exactly
        // one active subscription per bound model.
        compositeDisposable.clear()
        compositeDisposable.add(RxView.clicks(holder.itemView!!)
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    // After one click, further clicks within a second are ignored; the listener
                    // always receives an empty string.
                    clicklistener?.invoke("")
                })
    }

    /**
     * Subscriptions are cleared before the superclass unbinds, so no click can reach the listener
     * during or after unbinding.
     */
    override fun unbind(holder: CoinHeadViewHolder) {
        compositeDisposable.clear()
        super.unbind(holder)
    }
}
