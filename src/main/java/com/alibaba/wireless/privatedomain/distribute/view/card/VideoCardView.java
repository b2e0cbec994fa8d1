/*
 * Shows a video share card as a single cover image taken from `shareContext.coverUrl`. Choosing a
 * channel marks the shared context as a video share (type 2) and posts a `ShareToChannelEvent` for
 * that channel. The card's name is fixed rather than passed in through `init`.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.image.ImageService;
import com.alibaba.wireless.image.fresco.view.AlibabaImageView;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.event.ShareToChannelEvent;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;

import de.greenrobot.event.EventBus;

public class VideoCardView extends FrameLayout implements ICardView {
    private ShareContext shareContext;
    private AlibabaImageView imageView;
    /**
     * Looked up once, when the view is constructed, and reused for the cover binding.
     */
    private ImageService imageService = ServiceManager.get(ImageService.class);

    public VideoCardView(Context context) {
        super(context);
    }

    public VideoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void init(String cardName, ShareContext shareContext) {
        this.shareContext = shareContext;
        inflate(getContext(), R.layout.share_video_pic_layout, this);
        imageView = (AlibabaImageView) findViewById(R.id.video_img);
        // Requests the cover at 315 dp on each side, converted to pixels for the current screen
        // density.
        imageService.bindImage(imageView, shareContext.coverUrl,
                DisplayUtil.dipToPixel(315f), DisplayUtil.dipToPixel(315f));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public void onChannelClick(String type) {
        // Only the type is set here; the cover URL and other fields are expected to be on the
        // context already.
        shareContext.type = 2;
        EventBus.getDefault().post(new ShareToChannelEvent(type));
    }

    @Override
    public void onStateChanged(boolean isSelected) {

    }

    @Override
    public View getCardView() {
        return this;
    }

    @Override
    public String getCardViewName() {
        return "短视频";
    }
}
