/*
 * Base for share channels. share() finds the ChannelSetting whose channelName matches this
 * channel, then takes the first route the setting asks for and the subclass supports: card, then
 * mini-app, then image, then text. The image route first produces a local file from a WebView
 * snapshot, decoded base64 data or a downloaded URL. The text route puts the text on the
 * clipboard. In both, success is reported before the subclass hook runs SHARE_DELAY_TIME ms later
 * on Handler_. Subclasses override the support flags and the matching hooks; the hooks here do
 * nothing.
 */
package com.alibaba.wireless.share.platforms;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.alibaba.wireless.share.ShareActivity;
import com.alibaba.wireless.share.SharedPrefsUtil;
import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.model.ChannelSetting;
import com.alibaba.wireless.share.model.ShareModel;
import com.alibaba.wireless.share.util.ClipboardUtil;
import com.alibaba.wireless.share.util.ImageStorageUtil;
import com.alibaba.wireless.share.view.DynamicShareWebView;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.CollectionUtil;
import com.alibaba.wireless.util.Handler_;
import com.uc.webview.export.WebView;

import java.util.List;

/**
 * 分享平台抽象接口
 */
public abstract class IShare {

    /**
     * Delay in milliseconds between reporting success and running imageShare or textShare.
     */
    public static final int SHARE_DELAY_TIME = 500;

    /**
     * Declared final, so every channel follows the same routing; subclasses change behavior only
     * through the support flags and the hooks.
     */
    public final void share(final Context context, ShareModel shareModel, final ShareCallBack callBack) {
        // A null model is the only case reported through onFail; a missing setting for this
        // channel returns with no callback at all.
        if (shareModel == null) {
            shareFailed(callBack);
            return;
        }
        final ChannelSetting setting = getChannelSetting(shareModel);
        if (setting == null) {
            return;
        }

        // With tokens on, the channel's share content is saved under the shared-preferences key
        // tokens, replacing whatever an earlier share stored.
        if (setting.isUseToken()) {
            SharedPrefsUtil.putString(AppUtil.getApplication(), "tokens", setting.getShareContent());
        }
        // The card and mini-app routes report success first and then call their hook right away,
        // without the delay.
        if (setting.isShareCard() && supportCardShare()) {
            shareSuccess(callBack);
            cardShare(context, shareModel, setting, callBack);
        } else if (setting.isShareMiniApp() && supportMiniAppShare()) {
            shareSuccess(callBack);
            miniAppShare(context, shareModel, setting, callBack);
        } else if (setting.isShareImage() && supportImageShare()) {
            // Screenshot mode snapshots the live DynamicShareWebView only when context is a
            // ShareActivity whose web view has finished rendering. Otherwise it decodes the base64
            // data in setting.image.
            if (setting.isShareScreenshot()) {
                if (context instanceof ShareActivity) {
                    DynamicShareWebView dsw = ((ShareActivity) context).getDynamicShareWebView();
                    if (dsw.isDidFinishRender()) {
                        ImageStorageUtil.saveBitmap(context, snapshotWebView(dsw), new ImageStorageUtil.OnFileSavePathListener() {
                            @Override
                            public void onFileSave(final String filePath) {
                                // The tip code from shareImgTip goes to onSuccess once the file is
                                // saved, before the delayed hook runs.
                                shareSuccess(callBack, shareImgTip(setting.isUseToken()));
                                Handler_.getInstance().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageShare(context, filePath, setting.getShareContent(), setting.isUseSystemShare());
                                    }
                                }, SHARE_DELAY_TIME);
                            }
                        });
                    } else {
                        ImageStorageUtil.saveBase64DecodeImage(context, setting.image, new ImageStorageUtil.OnFileSavePathListener() {
                            @Override
                            public void onFileSave(final String filePath) {
                                shareSuccess(callBack, shareImgTip(setting.isUseToken()));
                                Handler_.getInstance().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        imageShare(context, filePath, setting.getShareContent(), setting.isUseSystemShare());
                                    }
                                }, SHARE_DELAY_TIME);
                            }
                        });
                    }
                } else {
                    ImageStorageUtil.saveBase64DecodeImage(context, setting.image, new ImageStorageUtil.OnFileSavePathListener() {
                        @Override
                        public void onFileSave(final String filePath) {
                            shareSuccess(callBack, shareImgTip(setting.isUseToken()));
                            Handler_.getInstance().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    imageShare(context, filePath, setting.getShareContent(), setting.isUseSystemShare());
                                }
                            }, SHARE_DELAY_TIME);
                        }
                    });
                }
            } else if (setting.isSharePicUrl()) {
                // The download URL comes from the setting, which is given the model's sharePicUrl.
                // If the image flag is set but neither screenshot mode nor a picture URL is, this
                // branch ends with no callback and no share.
                ImageStorageUtil.saveUrlImage(context, setting.getShareImageUrl(shareModel.getSharePicUrl()), new ImageStorageUtil.OnFileSavePathListener() {
                    @Override
                    public void onFileSave(final String filePath) {
                        shareSuccess(callBack, shareImgTip(setting.isUseToken()));
                        Handler_.getInstance().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imageShare(context, filePath, setting.getShareContent(), setting.isUseSystemShare());
                            }
                        }, SHARE_DELAY_TIME);
                    }
                });
            }
        } else {
            // Fallback route, taken whenever no earlier route matches; supportTextShare is not
            // consulted.
            final String shareText = setting.getShareContent();
            //文本先复制到粘贴板，再延时分享
            shareSuccess(callBack, shareTextTip(setting.isUseToken()));
            ClipboardUtil.setClipboardText(context, shareText);
            Handler_.getInstance().postDelayed(new Runnable() {
                @Override
                public void run() {
                    textShare(context, shareText, setting.isUseSystemShare());
                }
            }, SHARE_DELAY_TIME);
        }
    }

    /**
     * Tip codes passed to onSuccess: image shares send 2 with a token and 5 without, so
     * shareImgTip(false) gives 5.
     */
    protected int shareImgTip(boolean useToken) {
        return useToken ? 2 : 5;
    }

    /**
     * Text shares send 0 with a token and 4 without.
     */
    protected int shareTextTip(boolean useToken) {
        return useToken ? 0 : 4;
    }

    /**
     * The extras go straight to onSuccess as varargs, so a call without extras passes an empty
     * array.
     */
    protected void shareSuccess(ShareCallBack callBack, Object... extend) {
        if (callBack != null) {
            callBack.onSuccess(extend);
        }
    }

    protected void shareFailed(ShareCallBack callBack) {
        if (callBack != null) {
            callBack.onFail();
        }
    }

    /**
     * Must equal a ChannelSetting.channelName exactly; an empty name means share() finds no
     * setting and does nothing.
     */
    protected abstract String channelName();

    /**
     * 是否支持分享文本内容
     */
    protected boolean supportTextShare(){
        return true;
    }

    /**
     * No-op by default; a channel that does not override it gets only the clipboard copy made in
     * share().
     */
    protected void textShare(Context context, String text, boolean shareSystem){}

    /**
     * 是否支持分享图片内容
     */
    protected boolean supportImageShare(){
        return true;
    }

    /**
     * 在分享图片时调用，即supportImageShare返回true
     * @param path 本地文件路径
     * @param content 文案
     */
    protected void imageShare(Context context, String path, String content, boolean shareSystem){}

    /**
     * 是否支持分享卡片
     */
    protected boolean supportCardShare(){
        return false;
    }

    protected void cardShare(Context context, ShareModel model, ChannelSetting setting, ShareCallBack callBack){}

    /**
     * 是否支持分享小程序
     */
    protected boolean supportMiniAppShare(){
        return false;
    }

    protected void miniAppShare(Context context, ShareModel shareModel, ChannelSetting setting, ShareCallBack callBack){}

    /**
     * Linear scan that returns the first setting whose name equals channelName(), or null for a
     * null model, an empty list or an empty name.
     */
    private ChannelSetting getChannelSetting(ShareModel shareModel) {
        if (shareModel == null) {
            return null;
        }

        List<ChannelSetting> settings = shareModel.getChannelSettings();
        if (CollectionUtil.isEmpty(settings)) {
            return null;
        }
        String channelName = channelName();
        if (TextUtils.isEmpty(channelName)) {
            return null;
        }
        for (ChannelSetting setting : settings) {
            if (channelName.equals(setting.channelName)) {
                return setting;
            }
        }
        return null;
    }

    /**
     * Returns null for a null web view, and also for a view whose width or height is 0. Otherwise
     * it returns an ARGB_8888 bitmap the size of the view.
     */
    private Bitmap snapshotWebView(WebView webView) {
        if (webView == null) {
            return null;
        }
        Bitmap tempBitmap = null;
        int viewWidth = webView.getWidth();
        int viewHeight = webView.getHeight();
        if (viewWidth > 0 && viewHeight > 0) {
            tempBitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // The background color is painted first, so areas the page leaves transparent come out
            // #ebebeb rather than clear.
            paint.setColor(Color.parseColor("#ebebeb"));
            Canvas canvas = new Canvas(tempBitmap);
            canvas.drawRect(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight(), paint);
            canvas.drawBitmap(tempBitmap, 0, 0, paint);
            // Without the UC extension the view draws itself onto the canvas. With it, the page
            // snapshot is copied into the bitmap over the full view rectangle, and the plain draw
            // is used only when that call returns false.
            if (webView.getUCExtension() == null) {
                webView.draw(canvas);
            } else {
                Rect dstRect = new Rect(0, 0, viewWidth, viewHeight);
                Rect srcRect = dstRect;
                boolean snapshot = webView.getUCExtension().getCurrentPageSnapshot(dstRect, srcRect, tempBitmap, true, 0);
                if (!snapshot) {
                    webView.draw(canvas);
                }
            }
        }
        return tempBitmap;
    }
}
