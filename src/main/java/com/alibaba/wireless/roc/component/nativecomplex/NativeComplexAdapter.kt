/*
 * Supplies cards for a RecyclerView from a JSON array. setData wraps the list with a copy of the
 * last item in front and the first item at the end. Each item's view type is the hash of its
 * cardType, which onCreateViewHolder passes to CommonCardRegister.getCard. Each bind parses the
 * item again into a CommonCardData.
 */
package com.alibaba.wireless.roc.component.nativecomplex

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.core.util.Global
import com.alibaba.wireless.core.util.Log
import com.alibaba.wireless.roc.register.CommonCardRegister

class NativeComplexAdapter(
    context: Context,
    private var models: JSONArray = JSONArray(),
) : RecyclerView.Adapter<NativeComplexAdapter.NativeComplexViewHolder>() {

    private val mContext = context

    fun setData(data: JSONArray) {
        // An empty list is ignored, and the previous models stay shown.
        if (data.isEmpty()) return
        // This clears, in place, the same JSONArray passed to the constructor.
        models.clear()
        val first = data.first()
        val last = data.last()
        // Example: [A, B, C] becomes [C, A, B, C, A], five items; a lone [A] becomes [A, A, A].
        models.addAll(listOf(last) + data + listOf(first))
        notifyDataSetChanged()
    }

    class NativeComplexViewHolder(itemView: NativeComplexCommonCard<*>) :
        RecyclerView.ViewHolder(itemView) {
        private val mItemView = itemView

        fun bindData(data: NativeComplexCommonCard.CommonCardData?) {
            data?.let {
                mItemView.setData(it)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): NativeComplexViewHolder {

        // When getCard returns null, a debug build throws. A release build logs the problem and
        // uses a bare base card, which inflates no layout.
        return NativeComplexViewHolder(
            CommonCardRegister.getCard(viewType).apply {
                this?.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT)
            } ?: run {
                if (Global.isDebug()) {
                    throw RuntimeException("card is null")
                } else {
                    Log.e("NativeComplexComponent", "the card match to ${viewType} is null")
                    NativeComplexCommonCard<NativeComplexCommonCard.CommonCardData>(mContext)
                }
            }
        )
    }

    override fun getItemCount() = models.size

    override fun getItemViewType(position: Int): Int {
        val cardType = models.getJSONObject(position)?.getString("cardType")
        return if (!cardType.isNullOrEmpty()) {
            // A missing or empty cardType falls back to the default view type, 0.
            cardType.hashCode()
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: NativeComplexViewHolder, position: Int) {
        // The item is serialized and parsed again so the card gets a CommonCardData instance; this
        // runs on every bind.
        val data = models.get(position).toString()
        holder.bindData(JSON.parseObject(data,
            NativeComplexCommonCard.CommonCardData::class.java))
    }
}
