/*
 * An explain reminder card inflated from bobo_anchor_explain_remind: a reminder text, an offer
 * image loaded through ImageService, an explain button and a close button. Clicks go to one
 * OnExplainClickListener, where the explain button and the offer image both call onClick and the
 * close button calls onClose. offerId is only stored and returned for the caller; the view itself
 * never reads it.
 */
package com.alibaba.wireless.bobo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.seller.R;

public class BoboAnchorExplainRemindView extends ConstraintLayout {
    private Context mContext;
    private View mContentView;

    private TextView mBoboRemind;
    private TextView mBoboExplain;
    private TextView mBoboClose;
    private ImageView mBoboOffer;

    /**
     * Looked up from ServiceManager when the view is constructed and used by setBoboOffer to load
     * the offer image.
     */
    protected ImageService imageService = ServiceManager.get(ImageService.class);

    private OnExplainClickListener onExplainClickListener;
    private String offerId;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {

        this.offerId = offerId;
    }

    public BoboAnchorExplainRemindView(Context context) {
        this(context, null);
    }

    public BoboAnchorExplainRemindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoboAnchorExplainRemindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    /**
     * 模块初始化时调用
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        mContentView = inflater.inflate(R.layout.bobo_anchor_explain_remind, this, false);

        mBoboRemind = mContentView.findViewById(R.id.tv_bobo_remind);
        // The cast needs the layout's iv_bobo_offer to be an AlibabaImageView, otherwise
        // construction fails with ClassCastException.
        mBoboOffer = (AlibabaImageView) mContentView.findViewById(R.id.iv_bobo_offer);
        mBoboExplain = mContentView.findViewById(R.id.bt_bobo_explain);
        mBoboClose = mContentView.findViewById(R.id.bt_bobo_close);

        // Each listener reads the field at click time, so setBoboExplainClick must be called
        // before any of the three views is tapped; a tap with no listener set throws
        // NullPointerException.
        mBoboExplain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onExplainClickListener.onClick();
            }
        });

        mBoboClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onExplainClickListener.onClose();
            }
        });

        // Tapping the offer image is handled the same as the explain button.
        mBoboOffer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onExplainClickListener.onClick();
            }
        });

        addView(mContentView);
    }

    public void setBoboRemind(String text) {
        if (mBoboRemind != null) {
            mBoboRemind.setText(text);
        }
    }

    public void setBoboOffer(String offer) {

        if (mBoboOffer != null) {
            // The string is handed to ImageService as the image source to load into the offer
            // view.
            imageService.bindImage(mBoboOffer, offer);
        }
    }

    public void setBoboExplainClick(OnExplainClickListener onExplainClickListener) {
        this.onExplainClickListener = onExplainClickListener;
    }

    /**
     * Callback for the card: onClick for the explain button or offer image, onClose for the close
     * button.
     */
    public interface OnExplainClickListener {
        void onClick();

        void onClose();
    }
}
