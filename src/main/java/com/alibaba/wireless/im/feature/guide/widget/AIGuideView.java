/*
 * Shows a guide panel inflated from a layout, with a description, an action button and a close
 * view. bindData can override the default texts and target URL from an AIStatus, and
 * setCloseAction supplies the one listener used by both the close view and the action button.
 * Clicking the action navigates to the current target URL, then runs that same close listener.
 */
package com.alibaba.wireless.im.feature.guide.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.im.service.AIStatus;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.seller.R;

public class AIGuideView extends FrameLayout {
    View close;
    TextView action;
    TextView des;
    /**
     * Default navigation target; bindData replaces it when the status has a non-empty jump URL, so
     * a click uses whichever value was set last.
     */
    private String ACTION_URL= "http://popups.m.shop.example/index.htm?version=2.0&contentType=h5&orientation=fromBottom&heightDimension=heightRatio&widthDimension=widthRatio&showNow=true&cornerRadius=25x25x0x0&windowMaskColor=000000&windowMaskAlpha=0.75&contentUrl=https%253A%252F%252Fmind.shop.example%252Fdefault%252Fdefault%252Fjb52Rw5rYRSA2CptnkAX%252Findex.html%253Fwh_pha%253Dtrue%2526wh_pid%253D3807146%2526autoOpen%253Dtrue%2526cornerRadius%253D25x25x0x0&widthRatio=1&heightRatio=0.8";
    OnClickListener closeListener;
    Context mContext;

    public AIGuideView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }


    private void initView() {
        // Inflates the layout into this view itself, so the findViewById lookups below search the
        // inflated children.
        inflate(mContext, R.layout.chat_ai_guide, this);
        close = findViewById(R.id.close);
        action = (TextView)findViewById(R.id.action);
        action.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates first, then calls closeListener, which stays null until setCloseAction
                // runs, so setCloseAction must be called before the action can be clicked.
                Navn.from().to(Uri.parse(ACTION_URL));
                closeListener.onClick(v);
            }
        });
        des = (TextView)findViewById(R.id.description);
    }

    public void bindData(AIStatus status) {
        // Each value is applied only when non-empty; null or empty status values keep whatever the
        // layout or an earlier call set.
        if(!TextUtils.isEmpty(status.getActionDescription())) {
            action.setText(status.getActionDescription());
        }

        if(!TextUtils.isEmpty(status.getGuideDescription())) {
            des.setText(status.getGuideDescription());
        }

        if(!TextUtils.isEmpty(status.getJumpUrl())) {
            ACTION_URL = status.getJumpUrl();
        }
    }

    public void setCloseAction(OnClickListener listener) {
        // The same listener also runs at the end of the action click, so both controls close the
        // panel the same way.
        this.closeListener = listener;
        close.setOnClickListener(listener);
    }



}
