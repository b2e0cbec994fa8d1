/*
 * Shows history titles in a RecyclerView, one row per HistoryTitleBean with its title text and its
 * select label. setData swaps in a new list and redraws every row, and onBindViewHolder fills both
 * TextViews and stores the bean in the holder. The click handler is set once when the holder is
 * created and reads that stored bean, so a recycled row always reports the item it currently
 * shows.
 */
package com.alibaba.wireless.anchor.createlive.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.wireless.seller.R

/**
 *历史标题列表适配器
 */

class HistoryTitleAdapter(private val onItemClickListener: ITitleItemClickListener) : RecyclerView.Adapter<HistoryTitleAdapter.HistoryTitleViewHolder>() {
    private val mDataList: MutableList<HistoryTitleBean> = arrayListOf()
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): HistoryTitleViewHolder {
        return HistoryTitleViewHolder.create(parent, onItemClickListener)
    }

    override fun onBindViewHolder(holder: HistoryTitleViewHolder, position: Int) {
        val historyTitleBean = mDataList[position]
        holder.mHistoryTitle.text = historyTitleBean.historyContent
        holder.mSelectDes.text = historyTitleBean.selectDes
        holder.mItemData = historyTitleBean
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * Replaces the whole list with a copy of data, so an empty list clears the view and later
     * changes to the caller's list are not seen.
     */
    fun setData(data: List<HistoryTitleBean>) {
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }


    class HistoryTitleViewHolder(itemView: View, onItemClickListener: ITitleItemClickListener) : RecyclerView.ViewHolder(itemView) {
        val mHistoryTitle: TextView = itemView.findViewById<View>(R.id.title) as TextView
        val mSelectDes: TextView = itemView.findViewById<View>(R.id.use) as TextView
        /**
         * Set on every bind and null before the first one, so a click at that point passes null.
         */
        var mItemData: HistoryTitleBean? = null

        init {
            // Only the select label reacts to taps, not the whole row.
            mSelectDes.setOnClickListener {
                onItemClickListener.onItemClick(mItemData)
            }
        }


        companion object {

            fun create(parent: ViewGroup, itemOnClickListener: ITitleItemClickListener): HistoryTitleViewHolder {
                val itemView = LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_history_title, parent, false)
                return HistoryTitleViewHolder(itemView, itemOnClickListener)
            }
        }
    }
}
