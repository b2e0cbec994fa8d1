/*
 * Shows DynamicSettingBean entries in a RecyclerView, each row with an icon, a title and an
 * optional top-right notice image, and passes a tap on a row to the listener given in the
 * constructor. setData replaces the whole list and redraws every row. onBindViewHolder reads the
 * bean at each position from that list and loads its images through the ImageService taken from
 * ServiceManager. The view holder looks up its child views once, when it is inflated.
 */
package com.alibaba.wireless.anchor.createlive.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicSettingBean
import com.alibaba.wireless.anchor.createlive.support.dialog.IDynamicItemClickListener
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.seller.R

class DynamicSettingAdapter(private val mItemClickListener: IDynamicItemClickListener) : RecyclerView.Adapter<DynamicSettingAdapter.DynamicSettingViewHolder>() {

    /**
     * Backing list for all rows; it is changed only by setData.
     */
    private val mDataList = mutableListOf<DynamicSettingBean>()
    private val mImageService = ServiceManager.get(ImageService::class.java)


    /**
     * Holds the four child views of one row so binding does not search the layout again.
     */
    class DynamicSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mItemIcon: ImageView
        val mItemTitle: TextView
        val mItemNotice: ImageView
        val mItemRoot: ConstraintLayout

        companion object {
            fun create(parent: ViewGroup): DynamicSettingViewHolder {
                val view: View =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_anchor_setting, parent, false)
                return DynamicSettingViewHolder(view)
            }
        }

        init {
            mItemIcon = itemView.findViewById(R.id.item_icon)
            mItemTitle = itemView.findViewById(R.id.item_title)
            mItemNotice = itemView.findViewById(R.id.item_notice)
            mItemRoot = itemView.findViewById(R.id.item_root)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicSettingViewHolder {
        return DynamicSettingViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: DynamicSettingViewHolder, position: Int) {
        val data = mDataList[position]
        mImageService.bindImage(holder.mItemIcon, data.icon)
        holder.mItemTitle.text = data.title
        // The notice image is bound only when topRightIcon is non-null; otherwise the view is
        // hidden.
        holder.mItemNotice.visibility = if (data.topRightIcon != null) View.VISIBLE else View.INVISIBLE
        data.topRightIcon?.let {
            mImageService.bindImage(holder.mItemNotice, data.topRightIcon)
        }
        // Reset on every bind so a recycled holder reports the bean of its current position,
        // captured when the row was bound.
        holder.mItemRoot.setOnClickListener {
            mItemClickListener.onDynamicItemClick(data)
        }

    }

    override fun getItemCount(): Int = mDataList.size

    fun setData(data: List<DynamicSettingBean>?) {
        // A null list leaves the current rows as they are, while an empty list clears them.
        data ?: return
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }
}
