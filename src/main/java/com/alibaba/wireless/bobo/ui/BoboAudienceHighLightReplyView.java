/*
 * Displays one reply line inflated from bobo_audience_highlight_reply, prefixed with a fixed bold
 * label. init caches the text view, and setBoboReply fills it.
 */
package com.alibaba.wireless.bobo.ui;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.wireless.seller.R;

public class BoboAudienceHighLightReplyView extends ConstraintLayout {
    private Context mContext;
    private View mContentView;

    private TextView mBoboReply;

    public BoboAudienceHighLightReplyView(Context context) {
        this(context, null);
    }

    public BoboAudienceHighLightReplyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoboAudienceHighLightReplyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bobo_audience_highlight_reply, this, false);
        mBoboReply = (TextView)mContentView.findViewById(R.id.tv_bobo_reply);
        addView(mContentView);
    }


    public void setBoboReply(String reply) {
        if (mBoboReply != null) {
            // The reply is joined into an HTML string and parsed by Html.fromHtml. The prefix
            // therefore renders bold, and any tags or entities inside reply are read as markup
            // rather than shown literally.
            String replyPro = "<b>主播@我: </b> " + reply;
            mBoboReply.setText(Html.fromHtml(replyPro));
        }
    }
}
