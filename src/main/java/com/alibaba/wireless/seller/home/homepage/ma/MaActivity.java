/*
 * Routes the result of a code scan by its content and type, using only the first decoded result. A
 * preview link opens a preview screen. Every other scan may first switch debug gray settings.
 * After that, QR text leads to a login-token lookup, a login or link navigation, or a config sync,
 * and product or express barcodes are broadcast inside the app. Most branches finish the activity
 * after handing the text on.
 */
package com.alibaba.wireless.seller.home.homepage.ma;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.init.SwitchBootstrap;
import com.alibaba.wireless.ma.QrCodeLoginActivity;
import com.alibaba.wireless.ma.mtop.ComTaobaoMtopLoginScanDiscernResponseData;
import com.alibaba.wireless.ma.mtop.TaobaoLoginScanRequestApi;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.roc.DinamicPreviewActivity;
import com.alibaba.wireless.seller.util.SharePreferenceUtil;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.util.AliSettings;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.StringUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.V5RequestListener;
import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MaScanType;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.taobao.login4android.Login;

public class MaActivity extends com.alibaba.wireless.ma.MaActivity {
    public static int OVERLAY_PERMISSION_REQ_CODE = 0x111;

    @Override
    protected boolean handleMaResult(MultiMaScanResult maScanResults) {
        // Returns false when nothing was decoded, so the base class treats the scan as unhandled.
        if (maScanResults == null || maScanResults.maScanResults.length == 0) {
            return false;
        }
        MaScanResult result = maScanResults.maScanResults[0];
        final MaScanType type = result.type;
        final String text = result.text;

        // Checked first, so a preview link never reaches the gray settings or the routing below;
        // the activity finishes even when the link has no previewParam.
        if (handleDinamic(text)) {
            String previewParam = Uri.parse(text).getQueryParameter("previewParam");
            if (previewParam != null) {
                Intent intent = new Intent(MaActivity.this, DinamicPreviewActivity.class);
                // Keeps what follows the first '=': a=b gives b, and with no '=' indexOf returns
                // -1, so the whole value is kept.
                intent.putExtra("previewInfo", previewParam.substring(previewParam.indexOf("=") + 1));
                startActivity(intent);
            }
            finish();
            return true;
        }

        setGrayInfo(text);

        if (type.equals(MaScanType.QR)) {
            // Tested before the http prefix, so an http link holding /rl/ comes here. This branch
            // does not finish; it starts the login screen for a result once the token arrives.
            if (text.contains("/rl/")) {
                TaobaoLoginScanRequestApi.requestDiscern(text, 0, new V5RequestListener<ComTaobaoMtopLoginScanDiscernResponseData>() {

                    @Override
                    public void onUIProgress(Object reference, String msg, int progress, int maxProgess) {
                    }

                    @Override
                    public void onUIDataArrive(Object reference, ComTaobaoMtopLoginScanDiscernResponseData data) {
                        String qrToken = data.getToken();
                        Intent intent = new Intent(MaActivity.this, QrCodeLoginActivity.class);
                        intent.putExtra("token", qrToken);
                        startActivityForResult(intent, 0);
                    }
                });
            } else if (StringUtil.isStartWithIgnoreCase(text, "http")) {
                // Login links log in directly; other http text is opened by navigation with
                // QRCodeAction set.
                if (Login.isQRLoginUrl(text)) {
                    Login.qrLogin(this, text);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("QRCodeAction", true);
                    Nav.from(null).to(Uri.parse(text), intent);
                    handleLaunchCaptureRequest(text);
                }
                finish();
            } else if (text.contains("config-sync.example")) {
                SpacexServiceSupport.instance().getQRCodeSyncDraftData(text);
                ToastUtil.show(getApplicationContext(), "Space-X数据同步成功");
                SwitchBootstrap.getInstance().fetch(AppUtil.getApplication());
                finish();
            }
        } else if (type.equals(MaScanType.PRODUCT) || type.equals(MaScanType.EXPRESS)) {
            Intent intent = new Intent("action_barcode_decode");
            // Limits the broadcast to this app's package.
            intent.setPackage(getPackageName());
            intent.putExtra("barcode_result", text);
            sendBroadcast(intent);
            finish();
        }
        // Also returns true when no branch matched, such as plain QR text, which leaves the
        // scanner open.
        return true;
    }

    private boolean handleDinamic(String text) {
        return text.contains("m.taobao.com/homepage/preview.htm");
    }

    /**
     * Reads __setGray__ from an http or https link. A value of true turns gray and SDK debug on
     * and copies grayIndividuation and grayTime, which are null when absent. Any other non-empty
     * value, such as yes, turns both off. The scheme test ignores case, but the Uri is parsed from
     * the original text. Exceptions are logged and swallowed.
     */
    private void setGrayInfo(String text) {
        try {
            // Only a debug build lets a scanned link switch the SDKs' gray environment.
            if (text == null || !Global.isDebug()) {
                return;
            }

            if (text.toLowerCase().startsWith("http://") || text.toLowerCase().startsWith("https://")) {
                Uri uri = Uri.parse(text);
                String sdkDebug = uri.getQueryParameter("__setGray__");
                if (TextUtils.isEmpty(sdkDebug)) {
                    return;
                }
                if (Boolean.parseBoolean(sdkDebug)) {
                    AliSettings.TAO_SDK_DEBUG = true;
                    Global.setGray(true);
                    AliSettings.GRAY_INDIVIDUATION = uri.getQueryParameter("grayIndividuation");
                    AliSettings.GRAY_TIME = uri.getQueryParameter("grayTime");
                } else {
                    Global.setGray(false);
                    AliSettings.TAO_SDK_DEBUG = false;
                }
            }
        } catch (Exception e) {
            Log.e(getClass(), e.getMessage(), e);
        }
    }

    /**
     * In a debug build, saves the expireTime query value under sellerCapture and expireTime for a
     * link that passes three substring tests on the whole text. The last test is not limited to
     * the query, so the saved value can be null.
     */
    private void handleLaunchCaptureRequest(String text) {
        if (Global.isDebug()) {
            if (!text.contains("market.m.taobao.com")) {
                return;
            }

            if (!text.contains("Disguiser") && !text.contains("disguiser")) {
                return;
            }

            if (!text.contains("expireTime")) {
                return;
            }
            Uri uri = Uri.parse(text);
            String expireTime = uri.getQueryParameter("expireTime");
            SharePreferenceUtil.putValueWithKey(getApplicationContext(), "sellerCapture", "expireTime", expireTime);

        }
    }
}
