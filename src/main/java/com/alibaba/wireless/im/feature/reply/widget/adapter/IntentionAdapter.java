/*
 * Binds phrase strings to rows and colours the first occurrence of the current search key in each.
 * The owner sets the key and the list and then notifies the adapter. Row clicks pass the position
 * and phrase to a single listener.
 */
package com.alibaba.wireless.im.feature.reply.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.wireless.seller.R;

import java.util.List;

public class IntentionAdapter extends RecyclerView.Adapter<IntentionAdapter.IntentionHolder> {
    private List<String> mList;
    private Context mContext;
    /**
     * Read on every bind, so changing it affects rows redrawn afterwards even if the list has not
     * changed.
     */
    private String key;
    private OnItemClickListener onItemClickListener;

    public List<String> getList() {
        return mList;
    }

    public void setList(List<String> list) {
        mList = list;
    }

    public IntentionAdapter(Context context) {
        mContext = context;
    }

    @Override
    public IntentionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_smart_intention_item,parent,false);
        return new IntentionHolder(view);
    }

    @Override
    public void onBindViewHolder(IntentionHolder holder, final int position) {
        showHighlightText(holder.message, mList.get(position));
        // Looks up the phrase in mList at click time, using the position from bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position,mList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        if (mList != null) {
            return mList.size();
        }

        return 0;
    }

    /**
     * Does nothing when the text, the view or the key is null, and sets plain text when the key is
     * not found. Otherwise only the first match is coloured. For example, key "ab" in "xabyab"
     * gives start 1 and end 3, so the second "ab" stays plain.
     */
    private void showHighlightText(TextView textView, String longText) {
        if (longText == null || textView == null || key == null) {
            return;
        }
        int highStartIndex = longText.indexOf(key);
        if(highStartIndex < 0) {
            textView.setText(longText);
            return;
        }
        int highEndIndex = highStartIndex + key.length();
        int highColor = Color.parseColor("#4052D1");
        SpannableString spannableString = new SpannableString(longText);
        ForegroundColorSpan colorWhiteSpan = new ForegroundColorSpan(highColor);
        // EXCLUSIVE_EXCLUSIVE stops the colour from spreading to characters inserted at either
        // edge of the span.
        spannableString.setSpan(colorWhiteSpan, highStartIndex, highEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class IntentionHolder extends RecyclerView.ViewHolder {
        TextView message;

        public IntentionHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position,String longText);
    }
}
