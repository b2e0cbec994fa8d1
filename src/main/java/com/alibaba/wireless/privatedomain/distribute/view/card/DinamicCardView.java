/*
 * A share card that renders its content from a URL into a ShareCybertFrameLayout inside a scroll
 * view, and shares itself as one captured image. setRenderUrl must be called before init, because
 * init only renders when a URL is already set. A guide view hints that the card scrolls; it is
 * hidden once the content is scrolled past 10 dp, or when the content already fits. On a channel
 * click the scroll content is captured with the edit button hidden and saved to a file on a pool
 * thread. The file path is stored in shareContext.selectUrls and a ShareToChannelEvent is posted.
 */
package com.alibaba.wireless.privatedomain.distribute.view.card;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.cybertron.binding.LayoutProtocolUrlParse;
import com.alibaba.wireless.privatedomain.distribute.core.ShareContext;
import com.alibaba.wireless.privatedomain.distribute.event.ShareToChannelEvent;
import com.alibaba.wireless.privatedomain.distribute.util.CaptureUtil;
import com.alibaba.wireless.privatedomain.distribute.view.cybert.ShareCybertFrameLayout;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.BitmapUtil;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.widget.dialog.LoadingDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DinamicCardView extends FrameLayout implements ICardView {

    private Map<String, String> mOptions = new HashMap<>();
    protected ShareContext shareContext;
    private ShareCybertFrameLayout cybertFrameLayout;
    private ScrollView scrollView;
    private String renderUrl;
    private String cardName;
    private View scrollGuideView;

    public DinamicCardView(Context context) {
        super(context);
    }

    public DinamicCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DinamicCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(String cardName, ShareContext shareContext) {
        this.cardName = cardName;
        inflate(getContext(), R.layout.share_template_dinamic_layout, this);
        cybertFrameLayout = (ShareCybertFrameLayout) findViewById(R.id.cyber_layout);
        scrollView = (ScrollView) this.findViewById(R.id.template_scrollView);
        scrollGuideView = this.findViewById(R.id.template_scroll_guide);
        // OnScrollChangeListener needs API 23; on older devices the guide is only hidden by
        // onStateChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    if (scrollY > DisplayUtil.dipToPixel(10.0f)) {
                        scrollGuideView.setVisibility(View.GONE);
                    } else {
                        scrollGuideView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        this.shareContext = shareContext;
        if (!TextUtils.isEmpty(renderUrl)) {
            // A URL entry already in mOptions is kept. Parameters parsed from the URL are added
            // last, so one of them named offerId would replace the value put just before.
            if (!mOptions.containsKey("URL")) {
                mOptions.put("URL", renderUrl);
            }
            mOptions.put("offerId", shareContext.offerId);
            mOptions.putAll(LayoutProtocolUrlParse.parse(renderUrl));
            cybertFrameLayout.renderByUrl("ShareCyberT", renderUrl, mOptions);
        }
    }

    public void setRenderUrl(String url) {
        this.renderUrl = url;
    }

    @Override
    public void onStateChanged(boolean isForeground) {
        // When the content is no taller than the viewport there is nothing to scroll, so the guide
        // is hidden; a height of 0 means the content is not laid out yet, and that case is
        // skipped.
        if (isForeground && scrollView.getChildAt(0) != null && scrollView.getChildAt(0).getHeight() <= scrollView.getHeight()
                && scrollView.getChildAt(0).getHeight() > 0) {
            scrollGuideView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onChannelClick(final String channelName) {
        // getContext() must be an Activity here.
        final LoadingDialog mDownloadDialog = LoadingDialog.show((Activity) getContext(), "正在生成图片...", true);
        mDownloadDialog.show();
        shareContext.type = 1;
        // The edit button is hidden before the capture and shown again right after it, so it does
        // not appear in the shared image; the 300 ms delay below falls between the two.
        cybertFrameLayout.hideEditBtn();
        Handler_.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                final Bitmap screenShot = CaptureUtil.captureScrollView(scrollView);
                cybertFrameLayout.showEditBtn();
                // Saving the file runs on AliThreadPool. The bitmap is recycled after saving,
                // since nothing else uses it, and the dialog is dismissed only after the event is
                // posted.
                AliThreadPool.runNow(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> newList = new ArrayList<>();
                        final String path = BitmapUtil.saveBitmapFile(screenShot, "1688");
                        screenShot.recycle();
                        newList.add(path);
                        shareContext.selectUrls = newList;
                        EventBus.getDefault().post(new ShareToChannelEvent(channelName));
                        mDownloadDialog.dismiss();
                    }
                });
            }
        }, 300);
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
