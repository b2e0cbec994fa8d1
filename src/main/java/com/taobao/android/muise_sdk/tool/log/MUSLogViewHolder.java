/*
 * Inflates one log row and shows a MUSLogBean's time, tag and message in three text views, all
 * tinted by the entry's level. The views are looked up once in the constructor and reused for each
 * later bind.
 */
package com.taobao.android.muise_sdk.tool.log;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.android.muise_sdk.R;

/**
 * Log View Holder.
 */
class MUSLogViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTime;
    private TextView tvTag;
    private TextView tvMsg;

    static {
        Dog.watch(191, "com.taobao.android:muise_sdk");
    }

    public MUSLogViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.mus_item_log, parent, false));
        findViews();
    }

    private void findViews() {
        tvTime = itemView.findViewById(R.id.tv_time);
        tvTag = itemView.findViewById(R.id.tv_tag);
        tvMsg = itemView.findViewById(R.id.tv_msg);
    }

    /**
     * Bind log data.
     *
     * @param item log entity.
     */
    void bind(MUSLogBean item) {
        tvTime.setText(item.time);
        tvTag.setText(item.tag);
        tvMsg.setText(item.msg);
        updateTextColor(item.level);
    }

    private void updateTextColor(@MUSLogCache.LogLevel int level) {
        int color = Color.BLACK;
        // ERROR and WARN each get their own color, and INFO and DEBUG share one; JS, ASSERT and
        // any other value keep the black default.
        switch (level) {
            case MUSLogCache.ERROR:
                color = Color.parseColor("#FF3321");
                break;
            case MUSLogCache.INFO:
            case MUSLogCache.DEBUG:
                color = Color.parseColor("#858280");
                break;
            case MUSLogCache.WARN:
                color = Color.parseColor("#A88620");
                break;
        }
        // Set on every bind because a recycled holder would otherwise keep the previous row's
        // color.
        tvTime.setTextColor(color);
        tvTag.setTextColor(color);
        tvMsg.setTextColor(color);
    }
}
