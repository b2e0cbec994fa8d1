/*
 * Supplies the carousel's pages from a list of ScrollIconData, inflating item_carousel for each
 * one and binding its title and image. setData swaps the whole list and rebinds every page. Taps
 * report the bound position back to the owner, which looks the item up with getItem.
 */
package com.alibaba.wireless.seller.home.homepage.component.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.wireless.core.ServiceManager
import com.alibaba.wireless.image.ImageService
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.seller.home.homepage.component.model.ScrollIconData

/**
 * Adapter for the pages of the auto-scrolling carousel.
 */
class CarouselAdapter(
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {

    private var itemList: List<ScrollIconData> = emptyList()

    fun setData(list: List<ScrollIconData>) {
        itemList = list
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ScrollIconData {
        // Throws IndexOutOfBoundsException for a position outside the current list.
        return itemList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_carousel, parent, false)
        return CarouselViewHolder(view)
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        holder.bind(itemList[position])
        // The listener captures this bind's position. setData's full rebind replaces it, so it
        // stays in step with itemList.
        holder.itemView.setOnClickListener {
            onItemClickListener(position)
        }
    }

    override fun getItemCount(): Int = itemList.size

    class CarouselViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The layout must contain icon and name views, or creating the holder fails with a
         * NullPointerException.
         */
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.icon)!!
        val titleView: TextView = itemView.findViewById<TextView>(R.id.name)!!
        val imageService: ImageService by lazy {
            ServiceManager.get(ImageService::class.java)
        }

        fun bind(item: ScrollIconData) {
            titleView.text = item.mainTitle
            imageService.bindImage(imageView, item.imageUrl)
        }
    }
}
