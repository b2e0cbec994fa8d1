/*
 * Epoxy model for a section title row. It shows an optional title and an optional coin label, and
 * colours the row and title text by isking. Each text view is hidden when its string is null or
 * empty, so an absent value takes up no space instead of leaving a blank line.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import io.reactivex.disposables.CompositeDisposable

abstract class CoinBodyTitleView : EpoxyModelWithHolder<CoinBodyTitleViewHolder>() {

    private val compositeDisposable = CompositeDisposable()

    @EpoxyAttribute
    var title: String ?= null

    @EpoxyAttribute
    var coin: String ?= null

    @EpoxyAttribute
    var isking: Boolean = false

    @EpoxyAttribute
    var backgroudcolor: String ?= null


    override fun bind(holder: CoinBodyTitleViewHolder) {
        super.bind(holder)
        if(!TextUtils.isEmpty(backgroudcolor)){
            holder.itemView?.setBackgroundColor(Color.parseColor(backgroudcolor!!));
        }
        // The isking branch sets a background in both cases, and the title text colour switches
        // between the two theme greys.
        if(isking){
            holder.itemView?.setBackgroundColor(Color.parseColor("#FCF5E7"));
            holder.titleView?.setTextColor(Color.parseColor("#9D9189"));
        }else{
            holder.itemView?.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.titleView?.setTextColor(Color.parseColor("#89919D"));
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the title.
        holder.titleView?.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        holder.titleView?.text = title
        holder.labelView?.visibility = if (!TextUtils.isEmpty(coin)) View.VISIBLE else View.GONE
        holder.labelView.text = coin
    }
}
