/*
 * Shows a product card inflated from bobo_audience_explain_remind, with an item count, an image, a
 * price and an ask button. init caches these views and the setters fill them; the image URL is
 * handed to the shared ImageService for loading. Taps on the card body and on the ask button both
 * reach the same OnExplainClickListener, which is set through setBoboExplainClick.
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
import com.alibaba.wireless.seller.R;

public class BoboAudienceExplainRemindView extends ConstraintLayout {
    protected ImageService imageService = ServiceManager.get(ImageService.class);
    private Context mContext;
    private View mContentView;


    private TextView mBoboOfferNum;

    private ImageView mBoboOffer;

    private TextView mBoboPrice;

    private TextView mBoboAsk;

    private OnExplainClickListener onExplainClickListener;

    public BoboAudienceExplainRemindView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public BoboAudienceExplainRemindView(Context context) {
        this(context, null);
    }

    public BoboAudienceExplainRemindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        mContentView = LayoutInflater.from(getContext()).inflate(R.layout.bobo_audience_explain_remind, this, false);
        mBoboOfferNum = (TextView)mContentView.findViewById(R.id.tv_bobo_offer_num);
        mBoboOffer = (ImageView)mContentView.findViewById(R.id.iv_bobo_offer);
        mBoboPrice = (TextView)mContentView.findViewById(R.id.tv_bobo_price);
        mBoboAsk = (TextView)mContentView.findViewById(R.id.bt_bobo_ask);
        // The whole card and the ask button call the same callback. The button's own listener
        // handles taps on it, so one tap on the button fires onClick once, not twice.
        mContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onExplainClickListener.onClick();
            }
        });
        mBoboAsk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onExplainClickListener.onClick();
            }
        });
        addView(mContentView);
    }

    public void setBoboPrice(String price) {
        if (mBoboPrice != null) {
            mBoboPrice.setText(price);
        }
    }

    public void setBoboNum(String num) {
        if (mBoboOfferNum != null) {
            mBoboOfferNum.setText(num);
        }
    }

    /**
     * Image loading is left to ImageService.bindImage with the given URL; nothing happens if the
     * layout lacks iv_bobo_offer.
     */
    public void setBoboOffer(String url) {
        if (mBoboOffer != null) {
            imageService.bindImage(mBoboOffer, url);
        }
    }

    public void setBoboExplainClick(OnExplainClickListener onExplainClickListener) {
        this.onExplainClickListener = onExplainClickListener;
    }

    /**
     * Single no-argument callback, fired for either tap target.
     */
    public interface OnExplainClickListener {
        void onClick();
    }
}
