/*
 * Shows a share template page in a web view and, when a channel is picked, shares a screenshot of
 * that page. `init` loads `shareType.typeUrl`, so `setShareModel` must run first. On a channel
 * click a loading dialog appears, and after a 300 ms delay the web view is captured on the main
 * thread. The bitmap is then saved to a file on a worker thread, and its path, with the share type
 * and model id, is written into the shared `ShareContext` before a `ShareToChannelEvent` is
 * posted.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.event.ShareToChannelEvent;
import com.alibaba.wireless.privatedomain.distribute.model.ShareDataResponseData;
import com.alibaba.wireless.privatedomain.distribute.util.CaptureUtil;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.BitmapUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.widget.dialog.LoadingDialog;
import com.alibaba.wireless.windvane.web.AliWebView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class WebCardView extends FrameLayout implements ICardView {
    private AliWebView webView;
    private String cardName;
    protected ShareContext shareContext;
    private ShareDataResponseData.ShareType shareType;

    public WebCardView(Context context) {
        super(context);
    }

    public WebCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(String cardName, ShareContext shareContext) {
        this.cardName = cardName;
        inflate(getContext(), R.layout.share_template_web_layout, this);
        webView = (AliWebView) findViewById(R.id.template_webView);
        webView.loadUrl(shareType.typeUrl);
        this.shareContext = shareContext;
    }

    /**
     * Supplies the template URL read by `init` and the type key and model id copied on share.
     */
    public void setShareModel(ShareDataResponseData.ShareType shareModel) {
        this.shareType = shareModel;
    }

    @Override
    public void onChannelClick(String type) {
        final LoadingDialog mDownloadDialog = LoadingDialog.show((Activity) getContext(), "正在生成图片...", true);
        mDownloadDialog.show();
        // Type 1 marks an image share; it is set before capture, so it stays set even if the
        // capture fails.
        shareContext.type = 1;
        // Capture is delayed 300 ms on the main handler, which gives the dialog time to appear
        // before the web view is drawn to a bitmap.
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = CaptureUtil.captureWebView(webView);
                // A failed capture dismisses the dialog and shows the failure toast, without
                // posting an event.
                if (bitmap == null) {
                    mDownloadDialog.dismiss();
                    ToastUtil.showToast("分享失败");
                    return;
                }

                // Saving the bitmap to disk happens on the pool thread, keeping file I/O off the
                // main thread.
                AliThreadPool.runNow(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(BitmapUtil.saveBitmapFile(bitmap, "1688"));
                        // The bitmap is recycled once it is saved, so only the file path is used
                        // after this point.
                        bitmap.recycle();
                        // Replaces any earlier selection with a list holding just this one saved
                        // image path.
                        shareContext.selectUrls = list;
                        shareContext.shareType = shareType.typeKey;
                        shareContext.shareModelId = shareType.shareModelId;
                        EventBus.getDefault().post(new ShareToChannelEvent(type));
                        mDownloadDialog.dismiss();
                    }
                });
            }
        }, 300);
    }


    @Override
    public void onStateChanged(boolean isSelected) {

    }

    @Override
    public String getCardViewName() {
        return cardName;
    }


    @Override
    public View getCardView() {
        return this;
    }
}
