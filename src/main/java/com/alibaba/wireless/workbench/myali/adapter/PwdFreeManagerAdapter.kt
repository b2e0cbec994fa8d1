/*
 * Shows a list of setting rows, one per object in a JSON array, each titled from the object's
 * "title" and opening its "url" when tapped. The RecyclerView reads the row count from the array
 * size and inflates the same row layout for every row. On bind it passes the object at that
 * position to the holder, which reads the object and wires the view.
 */
package com.alibaba.wireless.workbench.myali.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.wireless.nav.Navn
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.workbench.myali.homepage.view.MyAliSettingItemView

class PwdFreeManagerAdapter(val mContext: Context, val mData: JSONArray):
        RecyclerView.Adapter<PwdFreeManagerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.pwd_free_payment_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemObj = mData.getJSONObject(position)
        holder.bindData(itemObj)
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)  {
        fun bindData(data: JSONObject) {
            // An object lacking either key, or with an empty title or url, returns without
            // touching the row.
            if (data.isEmpty() || !data.containsKey("title") || !data.containsKey("url")) {
                return
            }
            val title = data.getString("title")
            val url = data.getString("url")
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                return
            }
            // Views of any other type get nothing set.
            if (itemView is MyAliSettingItemView) {
                (itemView as MyAliSettingItemView).setTitle(title)
                (itemView as MyAliSettingItemView).setOnClickListener {
                    Navn.from().to(Uri.parse(url))
                }
            }
        }
    }
}
