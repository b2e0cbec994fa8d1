/*
 * A tip banner with an alert icon, a text and a cancel area, inflated from one layout and added as
 * this view's single child. setTip sets the text and shows or hides the icon from an audit status
 * string; tapping the cancel area hides the inflated content, while this outer view stays in
 * place.
 */
package com.alibaba.wireless.bobo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.wireless.bobo.util.AuditStatus;
import com.alibaba.wireless.seller.R;

public class BoboAnchorAuditStateView extends ConstraintLayout {
    private Context mContext;
    private View mContentView;

    private TextView mTipText;
    private FrameLayout mCancelLayout;
    private ImageView mAlertView;

    public BoboAnchorAuditStateView(Context context) {
        this(context, null);
    }

    public BoboAnchorAuditStateView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BoboAnchorAuditStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;

        init();
    }

    private void init(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false so the addView below attaches it exactly once, using
        // layout params generated from this parent.
        mContentView = inflater.inflate(R.layout.bobo_anchor_live_alert_tip, this,false);
        mAlertView = mContentView.findViewById(R.id.tip_alert);
        mTipText = mContentView.findViewById(R.id.tip_text);
        mCancelLayout = mContentView.findViewById(R.id.cancel_layout);
        mCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only the inflated child; nothing in this class makes it visible again,
                // setTip included.
                mContentView.setVisibility(GONE);
            }
        });
        addView(mContentView);
    }

    public void setTip(String text, String auditStatus) {
        if (mTipText != null){
            mTipText.setText(text);
        }
        // The icon goes GONE when the status equals AuditStatus.NOPASS's type and VISIBLE for any
        // other value; auditStatus must be non-null since equals is called on it.
        if (showAlertIcon(auditStatus)){
            mAlertView.setVisibility(GONE);
        }else{
            mAlertView.setVisibility(VISIBLE);
        }
    }

    private boolean showAlertIcon(String auditStatus) {
        if (auditStatus.equals(AuditStatus.NOPASS.getType())){
            return true;
        }
        return false;
    }
}
