/*
 * Lists nodes from a fastjson array as name and description pairs, parsing each element into a
 * NodeModel when its row is bound. The array is set at construction, and this class has no method
 * to replace it.
 */
package com.alibaba.wireless.rehoboam.observability.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.wireless.rehoboam.observability.dto.NodeModel
import com.alibaba.wireless.seller.R

class NodeDescAdapter(private val mContext: Context?, private val mData: JSONArray) :
    RecyclerView.Adapter<NodeDescAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_node_desc_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        // Parsing happens on every bind, so changes to the array's elements appear after a notify.
        viewHolder.bindData(JSON.parseObject(mData[index].toString(), NodeModel::class.java))
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val tvNodeName: TextView? = itemView.findViewById<View>(R.id.node_name_key) as? TextView
        private val tvNodeDesc: TextView? = itemView.findViewById<View>(R.id.node_desc_value) as? TextView

        /**
         * Unlike DetectNodeAdapter, text is set even when it is null, which blanks a reused row
         * instead of keeping its old values.
         */
        fun bindData(data: NodeModel?) {
            val nodeName = data?.nodeName
            val nodeDesc = data?.nodeDesc
            tvNodeName?.text = nodeName
            tvNodeDesc?.text = nodeDesc
        }
    }
}
