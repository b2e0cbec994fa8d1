/*
 * Reads a share token from text, sends it to be parsed and shows a back-flow view built from the
 * response. recognize works on the clipboard text: it stops if ShareHelper reports the text as the
 * user's own token, otherwise it extracts a token of the configured length, clears the clipboard
 * and sends the request. recognizeRx takes the text as an argument and runs extraction, using the
 * configured list of lengths, and the own-token check as two io-thread streams. zip pairs their
 * results and calls handleToken only when the text is not the user's own. A true result means a
 * request was sent or, in recognize only, that the text is the user's own token.
 */
package com.alibaba.wireless.share.recognizer;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.share.ShareConfig;
import com.alibaba.wireless.share.ShareHelper;
import com.alibaba.wireless.share.ShareRequestListener;
import com.alibaba.wireless.share.mtop.MtopAlibabaChinaActivitySharetokenParseResponseData;
import com.alibaba.wireless.share.mtop.ShareRequestApi;
import com.alibaba.wireless.share.util.ClipboardUtil;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.Handler_;
import com.alibaba.wireless.util.ToastUtil;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class ZhiTokenRecognizer implements ITokenRecognizer {
    @Override
    public boolean recognize(final Context context) {
        final String string = ClipboardUtil.getClipboardText(context);
        ShareHelper.isChecked();
        // Here the own-token case returns true, while recognizeRx returns false for it, so callers
        // of the two methods get different results for the same text.
        if (ShareHelper.isMyToken(string)) {    // 如果判断为自己分享的口令，则直接返回
            if (Global.isDebug()) {
                ToastUtil.showToast("不识别自己分享的口令");
            }
            return true;
        }


        final String zhiToken = ShareHelper.getZhiToken(string, ShareConfig.getTokenLength());
        if (!TextUtils.isEmpty(zhiToken)) {
            // The clipboard is cleared before the request is sent, so a later call does not read
            // the same token again even if this request fails.
            ClipboardUtil.clearClipboard(context);// 清除剪贴板
            ShareRequestApi.requestParseZhiToken(zhiToken, new ShareRequestListener<MtopAlibabaChinaActivitySharetokenParseResponseData>() {
                @Override
                public void onUIDataArrive(Object apicontext, final MtopAlibabaChinaActivitySharetokenParseResponseData res) {
                    if (res != null) {
                        String source = res.getSource();
                        // Responses with source myali end here, with no tracking and no back-flow
                        // view.
                        if (!TextUtils.isEmpty(source) && source.equals("myali")) {
                            return;
                        }
                        // The label joins a fixed prefix with the source, so a null source shows
                        // up as the text null.
                        DataTrack.getInstance().viewExpose("Page_ShareTokenRecDialog", "alicode_rec_show_1688_android_" + source);
                        ShareHelper.addBackFlowView(context, res);
                    }
                }

                @Override
                public void onUIProgress(Object apicontext, String progressCode, int curProgress, int totalProgress) {
                }
            });
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Observable<Boolean> recognizeRx(final Context context, String token) {
        // zip pairs the first item of each stream; each stream here emits exactly one value, so
        // the combiner runs once.
        return Observable
                .zip(
                        Observable.just(token).observeOn(Schedulers.io()).map(new Func1<String, String>() {
                            @Override
                            public String call(String string) {
                                // This tries every length from ShareConfig.getTokenLengthArray,
                                // while recognize uses a single length.
                                return ShareHelper.getZhiTokenByLenghtArray(string, ShareConfig.getTokenLengthArray());
                            }
                        }),
                        Observable.just(token).observeOn(Schedulers.io()).map(new Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String token) {
                                return ShareHelper.isMyToken(token);
                            }
                        }),
                        new Func2<String, Boolean, Boolean>() {
                            @Override
                            public Boolean call(String zhiToken, Boolean isMyToken) {
                                // The user's own token gives false and no request, even when a
                                // token was extracted.
                                if (isMyToken) {

                                    return false;
                                }
                                return handleToken(context, zhiToken);
                            }
                        }
                ).subscribeOn(Schedulers.io());
    }

    private boolean handleToken(final Context context, String zhiToken) {
        if (!TextUtils.isEmpty(zhiToken)) {
            // Clipboard clearing is posted through Handler_ instead of running on the current io
            // thread, and the request below is sent without waiting for it.
            Handler_.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ClipboardUtil.clearClipboard(context);// 清除剪贴板
                }
            });
            ShareRequestApi.requestParseZhiToken(zhiToken, new ShareRequestListener<MtopAlibabaChinaActivitySharetokenParseResponseData>() {
                @Override
                public void onUIDataArrive(Object apicontext, final MtopAlibabaChinaActivitySharetokenParseResponseData res) {
                    if (res != null) {
                        String source = res.getSource();
                        if (!TextUtils.isEmpty(source) && source.equals("myali")) {
                            return;
                        }
                        DataTrack.getInstance().viewExpose("Page_ShareTokenRecDialog", "alicode_rec_show_1688_android_" + res.getSource());
                        ShareHelper.addBackFlowView(context, res);
                    }
                }

                @Override
                public void onUIProgress(Object apicontext, String progressCode, int curProgress, int totalProgress) {
                }
            });
            // true is returned as soon as the request is sent; the response arrives later through
            // onUIDataArrive.
            return true;
        } else {
            return false;
        }
    }
}
