/*
 * Shows a list of nodes from a fastjson array as rows with a state icon, a name and a link to the
 * next row, and reports row clicks to a listener. Each holder parses its element into a NodeModel
 * when bound. The listener must be set before the first row is created, because every new holder
 * receives it.
 */
package com.alibaba.wireless.rehoboam.observability.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.wireless.rehoboam.observability.dto.NodeModel
import com.alibaba.wireless.seller.R

class DetectNodeAdapter(
    private val mContext: Context?,
    private var mData: JSONArray
) :
    RecyclerView.Adapter<DetectNodeAdapter.ViewHolder>() {

    /**
     * Late-initialised, so onCreateViewHolder throws if setNodeClickListener has not run first.
     */
    private lateinit var mNodeClickListener: NodeClickListener

    /**
     * Returns the adapter's own array, not a copy, so edits made through it show only after a
     * notify.
     */
    fun getData(): JSONArray {
        return mData
    }

    /**
     * Refills the same array instance and then redraws every row.
     */
    fun updateData(data: JSONArray) {
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun setNodeClickListener(listener: NodeClickListener) {
        mNodeClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_observable_node_item, parent, false)
        return ViewHolder(view, mNodeClickListener)
    }

    override fun getItemCount() = mData.size

    override fun onBindViewHolder(viewHolder: ViewHolder, index: Int) {
        // The link to the next node is hidden on the last item
        val showLink = index != mData.lastIndex
        // Each element is turned back into JSON text and parsed into a NodeModel on every bind.
        viewHolder.bindData(JSON.parseObject(mData[index].toString(), NodeModel::class.java), showLink)
    }

    class ViewHolder(itemView: View, private val mListener: NodeClickListener) :
        RecyclerView.ViewHolder(itemView) {

        private val ivNodeState: ImageView? = itemView.findViewById<View>(R.id.node_state) as? ImageView
        private val tvNodeName: TextView? = itemView.findViewById<View>(R.id.node_name) as? TextView
        private val ivNodeLink: ImageView? = itemView.findViewById<View>(R.id.node_link) as? ImageView

        /**
         * A null model or field leaves the icon or name unchanged, so a reused holder keeps what
         * it showed before.
         */
        fun bindData(data: NodeModel?, showLink: Boolean) {
            val nodeName = data?.nodeName
            val booleanValue = data?.nodeState
            booleanValue?.let {
                ivNodeState?.setImageResource(if (it) R.drawable.node_state_checked else R.drawable.node_state_uncheck)
            }
            nodeName?.let {
                tvNodeName?.text = it
            }
            // adapterPosition is read at click time, so the listener gets the row's current
            // position, which can be NO_POSITION if the row was just removed.
            itemView.setOnClickListener {
                mListener.onNodeClick(it, adapterPosition)
            }
            ivNodeLink?.visibility = if (showLink) View.VISIBLE else View.GONE
        }
    }

    interface NodeClickListener {

        fun onNodeClick(view: View, position: Int)
    }
}
