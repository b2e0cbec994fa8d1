/*
 * Epoxy model for one metric row of the coin list. bind copies the text fields into the holder and
 * hides coin, cointotel and achieve when each is null or empty. It picks the compare label and
 * arrow icon from ishigh and applies one of two colour sets chosen by isking. Within either set,
 * boolFirstIndex swaps the flat row colour for a drawable. The bar's max is set at once, but its
 * progress values are only applied on the bar's next layout pass.
 */
package com.alibaba.wireless.anchor.feature.workbrench.coin.views

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.alibaba.wireless.seller.R
import io.reactivex.disposables.CompositeDisposable

abstract class CoinBodyItemView : EpoxyModelWithHolder<CoinBodyItemViewHolder>() {
    var title: String? = null
    var coin: String? = null
    var cointotel: String? = null
    var achieve: String? = null
    var ishigh: Boolean = false
    var maxprogress: Int = 0
    var progress: Int = 0
    var progresssecond: Int = 0
    var isking: Boolean = false
    var boolFirstIndex: Boolean = false
    private val compositeDisposable = CompositeDisposable()
    var clicklistener: ((s: String)->Unit)? = null

    override fun bind(holder: CoinBodyItemViewHolder) {
        super.bind(holder)

        holder.titleView.text = title
        // TextUtils.isEmpty treats null and "" alike, and GONE removes the view from layout rather
        // than just hiding it.
        holder.coinView.visibility = if(TextUtils.isEmpty(coin)) View.GONE else View.VISIBLE
        holder.coinView.text = coin
        holder.coinTotelView.visibility = if(TextUtils.isEmpty(cointotel)) View.GONE else View.VISIBLE
        holder.coinTotelView.text = cointotel
        holder.achieveView.visibility = if(TextUtils.isEmpty(achieve)) View.GONE else View.VISIBLE
        holder.achieveView.text = achieve
        // There are only two states: ishigh false always gives the lower label and icon.
        holder.compareView.text = if(ishigh) "高于"else "低于"
        holder.upImage.setImageResource(if(ishigh) R.drawable.anchor_category_gaoyu else R.drawable.anchor_category_diyu)

        if(isking){
            // The first row gets a drawable and other rows a plain colour, each set by a call that
            // replaces the whole background, so a recycled holder never keeps the first-row
            // drawable.
            if(boolFirstIndex){
                holder.itemView.setBackgroundResource(R.drawable.anchor_coin_body_item_first_index1_king)
            }else {
                holder.itemView.setBackgroundColor(Color.parseColor("#FCF5E7"))
            }
            holder.titleView.setTextColor(Color.parseColor("#6D502D"))
            holder.coinView.setTextColor(Color.parseColor("#6D502D"))
            holder.coinTotelView.setTextColor(Color.parseColor("#9D9189"))
            holder.labelView.setTextColor(Color.parseColor("#9D9189"))
            holder.achieveView.setTextColor(Color.parseColor("#957F63"))
            // The compare colour depends on both the theme and ishigh, giving four possible
            // colours across the two branches.
            holder.compareView.setTextColor(Color.parseColor(if(ishigh) "#3A8D4D"else "#CC6E4F"))
            holder.dividerView.setBackgroundColor(Color.parseColor("#DCCFC6"))
        }else{
            if(boolFirstIndex){
                holder.itemView.setBackgroundResource(R.drawable.anchor_coin_body_item_first_index1)
            }else{
                holder.itemView.setBackgroundColor(Color.WHITE)
            }
            holder.titleView.setTextColor(Color.parseColor("#273140"))
            holder.coinView.setTextColor(Color.parseColor("#273140"))
            holder.coinTotelView.setTextColor(Color.parseColor("#89919D"))
            holder.labelView.setTextColor(Color.parseColor("#89919D"))
            holder.achieveView.setTextColor(Color.parseColor("#7C4DFF"))
            holder.compareView.setTextColor(Color.parseColor(if(ishigh) "#29CE4E"else "#FF4000"))
            holder.dividerView.setBackgroundColor(Color.parseColor("#E9EEF3"))
        }

        // max is applied before the deferred progress values, so they are read against this scale.
        holder.progressbarView.max = maxprogress
        // Progress values are applied once the bar has been laid out
        holder.progressbarView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener before anything else makes it fire once per bind;
                // otherwise every later layout would reapply the values. The fields are read when
                // the callback runs, not at bind time.
                holder.progressbarView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                holder.progressbarView.progress = progress
                holder.progressbarView.extraProgress = progresssecond
            }
        })

    }

}
