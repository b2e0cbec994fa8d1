package com.taobao.message.container.tool.ui

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One tab of the container's debug window: a list of log lines, newest appended at the end
 * (insertLog puts a line first). The time is the cost the line reports, in ms.
 */
class LogAdapter : RecyclerView.Adapter<LogAdapter.LogHolder>() {

    private val mLogs = mutableListOf<String>()

    fun insertLog(msg: String, time: Long) {
        mLogs.add(0, msg)
        notifyItemInserted(0)
    }

    fun appendLog(msg: String, time: Long = 0) {
        mLogs.add(msg)
        notifyItemInserted(mLogs.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogHolder {
        return LogHolder(TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: LogHolder, position: Int) {
        holder.text.text = mLogs[position]
    }

    override fun getItemCount(): Int = mLogs.size

    class LogHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
