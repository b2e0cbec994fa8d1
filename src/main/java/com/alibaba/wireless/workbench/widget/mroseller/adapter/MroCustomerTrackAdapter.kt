/*
 * Draws a row of histogram cells, one per item, each with a count, a name and a bar whose size
 * comes from the item's weight. Every bind sets the cell width by position, splits the bar area
 * between the bar and a blank placeholder by weight, and shrinks both texts to fit. It then fixes
 * the cell height and makes the cell open the item's url. The first and last cells are wider and
 * carry a quarter-width margin on their outer edge.
 */
package com.alibaba.wireless.workbench.widget.mroseller.adapter

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.wireless.kebase.normaladapter.BaseNormalAdapter
import com.alibaba.wireless.kebase.normaladapter.ViewHolder
import com.alibaba.wireless.nav.Nav
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.workbench.widget.mroseller.model.MroCustomerTrackItem

class MroCustomerTrackAdapter(private var mListData: java.util.ArrayList<MroCustomerTrackItem>, private var itemWidth: Int, private var itemHeight: Int)
    : BaseNormalAdapter<MroCustomerTrackItem>(mListData) {

    override fun bindViewHolder(holder: ViewHolder, item: MroCustomerTrackItem, position: Int) {
        holder.setText(R.id.item_customer_track_histogram_num_tv, item.number.toString())
        holder.setText(R.id.item_customer_track_histogram_name_tv, item.name)

        val numTv = holder.getView(R.id.item_customer_track_histogram_num_tv) as TextView
        val numLp = numTv.layoutParams as LinearLayout.LayoutParams
        val nameTv = holder.getView(R.id.item_customer_track_histogram_name_tv) as TextView
        val nameLp = nameTv.layoutParams as LinearLayout.LayoutParams
        val rectLl = holder.getView(R.id.item_customer_track_histogram_ll) as LinearLayout
        val rectLp = rectLl.layoutParams as LinearLayout.LayoutParams
        val placeholderLl = holder.getView(R.id.item_customer_track_histogram_placeholder_ll) as LinearLayout
        val blankLp = placeholderLl.layoutParams as LinearLayout.LayoutParams

        // For itemWidth 40, the first cell is 100 wide, and its count, name and bar sit 10 in from
        // the left.
        if (position == 0) {
            val allView = holder.getView(R.id.item_customer_track_histogram_all_ll) as LinearLayout
            val allLp = allView.layoutParams
            allLp.width = (itemWidth * 2.5).toInt()
            numLp.leftMargin = itemWidth / 4
            numLp.rightMargin = 0
            nameLp.leftMargin = itemWidth / 4
            nameLp.rightMargin = 0
            rectLp.leftMargin = itemWidth / 4
            rectLp.rightMargin = 0
        } else if (position == mListData.size - 1) {
            val allView = holder.getView(R.id.item_customer_track_histogram_all_ll) as LinearLayout
            val allLp = allView.layoutParams
            allLp.width = (itemWidth * 2.5).toInt()
            numLp.leftMargin = 0
            numLp.rightMargin = itemWidth / 4
            nameLp.leftMargin = 0
            nameLp.rightMargin = itemWidth / 4
            rectLp.leftMargin = 0
            rectLp.rightMargin = itemWidth / 4
        } else {
            val allView = holder.getView(R.id.item_customer_track_histogram_all_ll) as LinearLayout
            val allLp = allView.layoutParams
            allLp.width = itemWidth * 2
            numLp.leftMargin = 0
            numLp.rightMargin = 0
            nameLp.leftMargin = 0
            nameLp.rightMargin = 0
            rectLp.leftMargin = 0
            rectLp.rightMargin = 0
        }

        // The bar and placeholder weights sum to 100, so weight 30 gives the bar 30 parts and the
        // blank 70. Weights outside 0 to 100 are not clamped.
        blankLp.weight = 100.0f - item.weight
        rectLp.weight = item.weight
        rectLp.width = itemWidth

        // The count must fit the bar width and the name one and a half times that width, for
        // example 60 for itemWidth 40.
        autoTextSize(numTv, itemWidth)
        autoTextSize(nameTv, (itemWidth * 1.5).toInt())

        val allView = holder.getView(R.id.item_customer_track_histogram_all_ll) as LinearLayout
        val allLp = allView.layoutParams
        allLp.height = itemHeight
        val lp = holder.itemView.layoutParams
        lp.height = itemHeight

        holder.setClickListener(R.id.item_customer_track_histogram_click_ll, View.OnClickListener {
            Nav.from(context)
                    .to(Uri.parse(item.url))
        })
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_customer_track
    }

    // Shrinks the text size pixel by pixel until the text fits the given width
    fun autoTextSize(mTextView: TextView, mTextViewWidth: Int) {
        // The size first returns to the one the TextView had before any shrinking, then only
        // goes down.
        val originalSize = mTextView.getTag(R.id.item_customer_track_histogram_all_ll) as? Float
                ?: mTextView.textSize.also { mTextView.setTag(R.id.item_customer_track_histogram_all_ll, it) }
        // Restoring the stored size first lets a recycled view that was shrunk for a longer text
        // grow back.
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalSize)
        // Each pass measures the text at the current size and drops one pixel, so text that
        // already fits keeps its original size.
        while (mTextView.paint.measureText(mTextView.text.toString()) > mTextViewWidth) {
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextView.textSize - 1)
        }
    }
}
