/*
 * Shows a share card for a link: `init` fetches the card data on a worker thread, then posts back
 * to the main thread to fill in the title, description and icon and to make the card open its
 * target URL when tapped. When a share channel is picked, `onChannelClick` copies the loaded data
 * into the shared `ShareContext` and posts a `ShareToChannelEvent`. `setShareModel` has to be
 * called before `init`, because the background fetch reads `shareType.shareModelId`. The `data`
 * field is written on the worker thread and later read on the main thread by the display code and
 * the channel handler.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.nav.Navn;
import com.alibaba.wireless.privatedomain.distribute.NewShareFetcher;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.event.ShareToChannelEvent;
import com.alibaba.wireless.privatedomain.distribute.model.ShareDataResponseData;
import com.alibaba.wireless.privatedomain.distribute.model.ShareLinkCardResponseData;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

public class SimpleLinkCardView extends FrameLayout implements ICardView {
    /**
     * Stays null until the background fetch returns, and also when the fetch yields nothing; both
     * the display path and `onChannelClick` check every level of it before use.
     */
    private ShareLinkCardResponseData data;
    private TextView title;
    private TextView content;
    private AlibabaImageView img;
    private FrameLayout layout_2;
    private String cardName;
    protected ShareContext shareContext;
    private ShareDataResponseData.ShareType shareType;

    public SimpleLinkCardView(Context context) {
        super(context);
    }

    public SimpleLinkCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleLinkCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(String cardName, ShareContext shareContext) {
        this.cardName = cardName;
        inflate(getContext(), R.layout.share_template_simple_link_layout, this);
        layout_2 = (FrameLayout) findViewById(R.id.link_layout);
        title = (TextView) findViewById(R.id.link_title);
        content = (TextView) findViewById(R.id.link_content);
        img = (AlibabaImageView) findViewById(R.id.link_img);
        this.shareContext = shareContext;

        // The view's context is cast to `Activity`, so this card must be created with an Activity
        // context or the cast throws.
        LoadingDialog loadingDialog = LoadingDialog.show((Activity) getContext(), "请稍后。。。", true);
        AliThreadPool.runNow(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread; `fetchLinkCardData` is keyed by the model id set
                // through `setShareModel`.
                data = NewShareFetcher.fetchLinkCardData(shareType.shareModelId);
                // View updates are posted to the main-thread handler because this code runs on the
                // pool thread.
                Handler_.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing response, model or inner data hides the whole link area rather
                        // than showing empty text.
                        if (data != null && data.model != null && data.model.data != null) {
                            title.setText(data.model.data.title);
                            content.setText(data.model.data.des);
                            ImageService imageService = ServiceManager.get(ImageService.class);
                            imageService.bindImage(img, data.model.data.iconUrl);
                            layout_2.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The target URL comes from `data.model`, while the title,
                                    // text and icon come from `data.model.data`.
                                    Navn.from().to(Uri.parse(data.model.targetUrl));
                                }
                            });
                            layout_2.setVisibility(VISIBLE);
                        } else {
                            layout_2.setVisibility(GONE);
                        }
                    }
                });
                // The dialog is dismissed only while the hosting activity is still running.
                if (!((Activity)getContext()).isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onChannelClick(String type) {
        // Uses the same null chain as the display code, so sharing before the fetch completes (or
        // after it fails) shows the failure toast and posts nothing.
        if(data == null ||data.model == null || data.model.data == null){
            ToastUtil.showToast("分享失败");
            return;
        }
        // Type 3 marks this share as a link share; the other cards in this package use 1 for an
        // image and 2 for a video.
        shareContext.type = 3;
        shareContext.linkTitle = data.model.data.title;
        // Both `content` and `linkTitle` get the title; the description goes only to
        // `linkContent`.
        shareContext.content = data.model.data.title;
        shareContext.linkContent = data.model.data.des;
        shareContext.linkUrl = data.model.targetUrl;
        shareContext.shareType = shareType.typeKey;
        shareContext.shareModelId = shareType.shareModelId;
        // The event carries only the channel string; the payload is in the `ShareContext` fields
        // written just above.
        EventBus.getDefault().post(new ShareToChannelEvent(type));
    }

    @Override
    public void onStateChanged(boolean isSelected) {

    }

    @Override
    public String getCardViewName() {
        return cardName;
    }


    /**
     * Stores the share type that `init` uses to fetch and that `onChannelClick` copies into the
     * context.
     */
    public void setShareModel(ShareDataResponseData.ShareType shareModel) {
        this.shareType = shareModel;
    }

    @Override
    public View getCardView() {
        return this;
    }
}
