/*
 * Shows a list of DynamicLivingBottomBean items in a RecyclerView, one inflated row per item with
 * an icon, a title and an optional top-right badge image. setData replaces the adapter's own copy
 * of the list and refreshes every row. onBindViewHolder then reads that copy by position and loads
 * images through the ImageService taken from ServiceManager. A tap on a row hands its bean to the
 * listener given at construction.
 */
package com.alibaba.wireless.anchor.frame.assist

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.wireless.anchor.createlive.support.bean.DynamicLivingBottomBean
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.seller.R

class BottomDynamicAdapter(private val mItemClickListener: IBottomDynamicItemClickListener) :
    RecyclerView.Adapter<BottomDynamicAdapter.BottomDynamicViewHolder>() {

    companion object {
        const val TAG_PRODUCT = "product"
        const val TAG_COUPON = "coupon"
        const val TAG_LOTTERY = "lottery"
        const val TAG_SPEED = "speed"
        const val TAG_SETTING = "setting"
    }

    /**
     * Adapter-owned copy: setData copies the elements in, so later changes to the caller's list do
     * not reach the rows until setData is called again.
     */
    private val mDataList: MutableList<DynamicLivingBottomBean> = mutableListOf()
    private val mImageService: ImageService = ServiceManager.get(ImageService::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomDynamicViewHolder {
        return BottomDynamicViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BottomDynamicViewHolder, position: Int) {
        val itemBean = mDataList[position]
        mImageService.bindImage(holder.mItemIcon, itemBean.icon)
        holder.mItemTitle.text = itemBean.title
        val topRightIcon = itemBean.topRightIcon
        // Recycled holders keep the previous row's badge, so a missing topRightIcon clears the
        // image instead of leaving it.
        if (topRightIcon != null) {
            mImageService.bindImage(holder.mItemNotice, topRightIcon)
        } else {
            holder.mItemNotice.setImageDrawable(null)
        }
        // The lambda captures the bean bound now; rebinding the holder to another position
        // replaces the listener.
        holder.mItemRoot.setOnClickListener {
            mItemClickListener.onBottomItemClick(itemBean)
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * setting list data
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: MutableList<DynamicLivingBottomBean>?) {
        // A null list is ignored and the current rows stay, while an empty list clears them.
        if (data == null) {
            return
        }
        mDataList.clear()
        mDataList.addAll(data)
        notifyDataSetChanged()
    }

    class BottomDynamicViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            fun create(parent: ViewGroup): BottomDynamicViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_anchor_setting, parent, false)
                return BottomDynamicViewHolder(view)
            }
        }

        val mItemIcon: ImageView = itemView.findViewById(R.id.item_icon)
        val mItemTitle: TextView = itemView.findViewById(R.id.item_title)
        val mItemNotice: ImageView = itemView.findViewById(R.id.item_notice)
        val mItemRoot: ConstraintLayout = itemView.findViewById(R.id.item_root)

    }

}
