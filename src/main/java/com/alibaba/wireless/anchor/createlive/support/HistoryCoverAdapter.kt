/*
 * Shows history cover images with their click rate and lets the user pick one as the current
 * cover. A click on a row goes to the adapter itself, which implements IOnItemClickListener. The
 * adapter marks that holder selected, clears the previously highlighted holder, rewrites the
 * isSelected flag of every bean, and reports the clicked bean to IItemCallback. Selection is kept
 * in two places: the beans' flags, which onBindViewHolder applies to each row it binds, and
 * mLastSelectedViewHolder, which changeSelectState updates whenever it selects a holder.
 */
package com.alibaba.wireless.anchor.createlive.support

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.seller.R

class HistoryCoverAdapter(private val itemCallback: IItemCallback) :
    RecyclerView.Adapter<HistoryCoverAdapter.HistoryCoverViewHolder>(), IOnItemClickListener {
    private val mItemList = mutableListOf<HistoryCoverBean>()
    private val mImageService = ServiceManager.get(ImageService::class.java)
    /**
     * Set by changeSelectState when it selects a holder, including during binding. onItemClick
     * reads it to clear the old highlight.
     */
    private var mLastSelectedViewHolder: HistoryCoverViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): HistoryCoverViewHolder {
        return HistoryCoverViewHolder.create(parent, this)
    }

    override fun onBindViewHolder(viewholder: HistoryCoverViewHolder, position: Int) {
        val historyCoverBean = mItemList[position]
        mImageService.bindImage(viewholder.mCoverImgView, historyCoverBean.coverUrl)
        // The rate is truncated to an integer, so 12.7f gives "… 12%", and a null rate gives
        // "--%".
        val rate = "历史点击率 ${historyCoverBean.rate?.toInt() ?: "--"}%"
        // The range from the last space to the end covers the value and percent sign, " 12%" in
        // the example above. That range is passed with the light rate color and Typeface.BOLD.
        val rateSpanText: CharSequence = rate.setSpanOfBoldAndColor(
            rate.lastIndexOf(" "),
            rate.length,
            ContextCompat.getColor(viewholder.itemView.context, R.color.history_click_rate_text_light),
            Typeface.BOLD
        )
        viewholder.mClickRate.text = rateSpanText
        // A null flag is treated as not selected.
        changeSelectState(historyCoverBean.isSelected ?: false, viewholder)
        // Lets a later click report this bean and find it in mItemList.
        viewholder.mSourceData = historyCoverBean
    }

    override fun onItemClick(viewHolder: HistoryCoverViewHolder) {
        // Clicking the row that is already selected does nothing, so the callback does not fire
        // twice for the same choice.
        if (viewHolder.mRootView.isSelected) return
        viewHolder.mRootView.isSelected = true
        // Remember the previous selection before it is replaced by the clicked holder
        val lastSelectedViewHolder = mLastSelectedViewHolder
        changeSelectState(true, viewHolder)
        // changeSelectState(true) has already replaced the field, so only a different, earlier
        // holder is cleared here.
        if (lastSelectedViewHolder != null && lastSelectedViewHolder !== viewHolder) {
            changeSelectState(false, lastSelectedViewHolder)
        }
        // Identity comparison flags only the clicked bean object, even if another bean is equal to
        // it by data-class equality, such as one with the same URL and rate.
        mItemList.forEach { it.isSelected = it === viewHolder.mSourceData }
        itemCallback.onItem(viewHolder.mSourceData)
    }

    /**
     * Updates the root's selected state and the description text and color. Deselecting does not
     * clear mLastSelectedViewHolder.
     */
    private fun changeSelectState(isSelected: Boolean, viewHolder: HistoryCoverViewHolder) {
        val context = viewHolder.itemView.context
        viewHolder.mRootView.isSelected = isSelected
        if (isSelected) {
            mLastSelectedViewHolder = viewHolder
            viewHolder.mSelectDescription.setTextColor(ContextCompat.getColor(context, R.color.history_item_purple))
            viewHolder.mSelectDescription.text = context.getString(R.string.history_current_cover)
        } else {
            viewHolder.mSelectDescription.setTextColor(ContextCompat.getColor(context, R.color.history_cover_item_grey))
            viewHolder.mSelectDescription.text = context.getString(R.string.history_ready_use)
        }
    }

    /**
     * The selection shown after a refresh comes only from the isSelected flags of the new beans.
     */
    fun setData(data: List<HistoryCoverBean>) {
        mItemList.clear()
        mItemList.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

    /**
     * Wires the root click to the listener at construction, passing this holder so the adapter can
     * reach its views and bean.
     */
    class HistoryCoverViewHolder(itemView: View, onClickListener: IOnItemClickListener) : RecyclerView.ViewHolder(
        itemView
    ) {
        var mCoverImgView: ImageView
        var mClickRate: TextView
        var mSelectDescription: TextView
        var mRootView: ConstraintLayout
        var mSourceData: HistoryCoverBean? = null

        init {
            mRootView = itemView.findViewById(R.id.item_root)
            mCoverImgView = itemView.findViewById(R.id.cover_image)
            mClickRate = itemView.findViewById(R.id.click_rate)
            mSelectDescription = itemView.findViewById(R.id.select_description)
            mRootView.setOnClickListener { onClickListener.onItemClick(this) }
        }

        companion object {
            fun create(parent: ViewGroup, itemClickListener: IOnItemClickListener): HistoryCoverViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.recycler_item_history_cover, parent, false)
                return HistoryCoverViewHolder(view, itemClickListener)
            }
        }
    }
}
