/*
 * Backs a RecyclerView of goods whose first entry is a placeholder bean that setData inserts for
 * the header row. setData, notifyItemAdded and notifyItemDeleted change the single backing list
 * and send the matching RecyclerView notifications. getRealDataList and getOfferIdStr read that
 * list back without the placeholder. The two nested holders pass add and delete taps to the shared
 * IGoodsItemClickListener.
 */
package com.alibaba.wireless.anchor.createlive.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.wireless.anchor.publish.component.ordering.view.RoundCornerImageView
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.seller.R

/**
 * 高级直播间 推品位新增 商品展示
 */
class AdvanceGoodsAdapter(private val itemClickListener: IGoodsItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_CONTENT = 2
    }

    /**
     * After setData, index 0 holds the header placeholder and real goods start at index 1.
     */
    private val mDataList = mutableListOf<GoodsItemBean>()//数据是第一个是head


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType == TYPE_HEADER) {
            true -> HeaderViewHolder.create(parent, itemClickListener)
            false -> ContentViewHolder.create(parent, itemClickListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header holder binds nothing here, because its click and image are set up once in its
        // init block.
        when(holder) {
            is HeaderViewHolder -> {
                //do nothing
            }
            is ContentViewHolder -> {
                holder.setData(mDataList[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions inside the list take the bean's own type value, and only out-of-range
        // positions fall back to TYPE_HEADER.
        return when(isValid(mDataList, position)) {
            false -> {
                TYPE_HEADER
            }
            true -> {
                mDataList[position].type
            }
        }
    }

    private fun isValid(data: List<GoodsItemBean>?, position: Int): Boolean {
        return data != null && position < data.size && position > -1
    }

    /**
     * Works on a copy, so dropping the placeholder leaves mDataList untouched; for example [head,
     * A, B] yields [A, B], and an empty list stays empty.
     */
    fun getRealDataList(): List<GoodsItemBean> {
        val list = mutableListOf<GoodsItemBean>()
        list.addAll(mDataList)
        if (list.size >= 1) {
            list.removeAt(0)
        }
        return list
    }

    fun getRealDataListSize(): Int {
        return getRealDataList().size
    }

    /**
     * Joins the ids of the real goods with commas and no trailing separator, so ids 11 and 12 give
     * "11,12"; with no real goods it returns an empty string.
     */
    fun getOfferIdStr(): String {
        val dataList = getRealDataList()
        if (dataList.size < 1) {
            return ""
        }
        val stringBuilder = StringBuilder()
        for (i in dataList.indices) {
            val item = dataList[i]
            stringBuilder.append(item.id)
            if (i != (dataList.size - 1)) {
                stringBuilder.append(",")
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Rebuilds the list from scratch, with a fresh all-null placeholder first and then the given
     * goods; a null argument leaves only the placeholder, and the whole list is rebound.
     */
    fun setData(data: MutableList<GoodsItemBean>?) {
        mDataList.clear()
        val headData = GoodsItemBean(null, null, null, null, null)
        mDataList.add(0, headData)//第一条数据是header
        if(data != null) {
            this.mDataList.addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * The default position 1 inserts right after the header, and the range change rebinds every
     * row from there to the end; for example, inserting at 1 so that the list reaches size 4
     * rebinds 3 rows.
     */
    fun notifyItemAdded(position: Int = 1, item: GoodsItemBean) {
        mDataList.add(position,item)
        notifyItemInserted(position)
        notifyItemRangeChanged(position, mDataList.size - position)
    }

    /**
     * Positions outside the list are ignored and send no notification.
     */
    fun notifyItemDeleted(position: Int) {
        if (position >= 0 && position < mDataList.size) {
            mDataList.removeAt(position)
            notifyItemRemoved(position)
            notifyItemRangeChanged(position, mDataList.size - 1)
        }
    }

    class HeaderViewHolder(itemView: View, itemClickListener: IGoodsItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val mAddLayout = itemView.findViewById<LinearLayout>(R.id.add_layout)
        private val mImage = itemView.findViewById<ImageView>(R.id.rec_image)

        companion object {
            fun create(parent: ViewGroup,itemClickListener: IGoodsItemClickListener): HeaderViewHolder {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_advance_goods_header, parent, false)
                return HeaderViewHolder(root, itemClickListener)
            }
        }

        init {
            mAddLayout.setOnClickListener {
                itemClickListener.onAddGoods(it)
            }
            // The header image is bound once, when the holder is created, and not on each bind.
            ServiceManager.get(ImageService::class.java).bindImage(mImage,"https://img.example/images/advance-goods-header.png")
        }
    }

    class ContentViewHolder(itemView: View, itemClickListener: IGoodsItemClickListener) : RecyclerView.ViewHolder(itemView) {

        /**
         * Kept so that the cancel tap reports the bean currently bound to this holder; it stays
         * null until setData first runs.
         */
        private var mData: GoodsItemBean? = null
        val mContentCancel = itemView.findViewById<ImageView>(R.id.content_cancel)
        val mContentCover = itemView.findViewById<RoundCornerImageView>(R.id.content_cover)
        val mBgCover = itemView.findViewById<RoundCornerImageView>(R.id.bg_cover)
        val mContentTitle = itemView.findViewById<TextView>(R.id.content_title)
        val mContentPrice = itemView.findViewById<TextView>(R.id.content_price)

        companion object {
            fun create(parent: ViewGroup, itemClickListener: IGoodsItemClickListener): ContentViewHolder {
                val root = LayoutInflater.from(parent.context).inflate(R.layout.item_advance_goods_content, parent, false)
                return ContentViewHolder(root, itemClickListener)
            }
        }

        init {
            mContentCancel.setOnClickListener {
                itemClickListener.onDeleteItem(itemView, mData)
            }
            mContentCover.setRadiusDp(RoundCornerImageView.buildDefaultRadii())
            mBgCover.setRadiusDp(RoundCornerImageView.buildDefaultRadii())
        }

        /**
         * A null bean or null price leaves the price text null, and the title, cover and offer
         * mask image all come from the same bean.
         */
        fun setData(data: GoodsItemBean?) {
            mData = data
            mContentPrice.text = data?.price?.run { setYuanPriceStyle() }
            mContentTitle.text = mData?.title
            val imageService = ServiceManager.get(ImageService::class.java)
            imageService.bindImage(mContentCover, mData?.coverUrl)
            imageService.bindImage(mBgCover, mData?.offerMaskImageUrl)
        }
    }
}
