/*
 * Runs the privacy-consent flow on an Activity and reports the outcome through
 * OnPrivacyResultCallBack. showPrivacyDialog calls back true at once when stored consent is
 * current. Otherwise it shows the protocol page in a dialog whose agree button saves consent and
 * calls back false. Declining opens a second dialog and then a third, and either of them can
 * reopen the protocol dialog; only the third one's decline button calls onRejectPrivacyProtocol.
 * The dialog field marks the protocol dialog as open and must be set back to null before that
 * dialog can be built again.
 */
package com.alibaba.wireless.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.DisplayUtil;
import com.alibaba.wireless.widget.dialog.AliCustomCornerDialog;

public class PrivacyProtocolWindow {

    private final Activity mActivity;
    private AliCustomCornerDialog dialog;

    /**
     * This default name fills the second dialog's title when the one-argument constructor is used.
     */
    private String mAppName = "示例应用";

    public PrivacyProtocolWindow(Activity activity) {
        mActivity = activity;
    }

    public PrivacyProtocolWindow(Activity activity, String appName) {
        mActivity = activity;
        mAppName = appName;
    }

    /**
     * callback is used without a null check, so it must not be null; each tap on the confirm view
     * calls onComfirm.
     */
    public void showApplicationAuthorityDialog(final OnAuthorityCallback callback) {
        Dialog authorityDialog = new Dialog(mActivity, R.style.dialog);
        authorityDialog.setContentView(R.layout.application_authority_layout);
        TextView confirm = (TextView) authorityDialog.findViewById(R.id.wave_text_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onComfirm();
            }
        });
        authorityDialog.show();
    }

    public void showPrivacyDialog(OnPrivacyResultCallBack callBack) {
        // true tells the caller that consent was given earlier, while false from the agree button
        // means the user has just agreed.
        if (PrivacyProtocolManager.getInstance().getReadStatus(mActivity)) {//阅读过隐私协议
            if (callBack != null) {
                callBack.onConfirmPrivacyProtocol(true);
            }
            return;
        }
        // While the field is set, further calls return without showing anything or calling back,
        // so a second protocol dialog is never stacked on the first.
        if (dialog != null) {
            return;
        }
        dialog = new AliCustomCornerDialog(mActivity);
        dialog.setTitle("温馨提示");
        PrivacyWebView privacyWebView = new PrivacyWebView(mActivity);
        // Fixes the page height at 285 dp, converted to pixels, while the width fills the dialog.
        privacyWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPixel(285)));
        dialog.setCustomView(privacyWebView);
        dialog.setOnConfirmText("同意");
        dialog.setOnCancelText("不同意");
        // The back key cannot close the dialog, so the flow only moves on through its buttons.
        dialog.setCanceledWhenBack(false);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consent is saved before the callback runs, so code reached from the callback
                // already sees getReadStatus return true.
                PrivacyProtocolManager.getInstance().saveReadStatus(mActivity);
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onConfirmPrivacyProtocol(false);
                }
            }
        });
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is left set here, so showPrivacyDialog stays blocked until the second
                // or third dialog clears it.
                dialog.dismiss();
                showSecondDialog(callBack);
            }
        });
        dialog.show();
    }

    private void showSecondDialog(OnPrivacyResultCallBack callBack) {
        // This local dialog shadows the field, so dismissing it leaves the protocol-dialog field
        // untouched.
        final AliCustomCornerDialog dialog = new AliCustomCornerDialog(mActivity);
        dialog.setTitle("您需要同意本隐私政策才能继续使用" + mAppName + "应用程序");
        dialog.setContent("若您不同意本隐私政策，很遗憾我们将无法为您提供服务。");
        dialog.setOnConfirmText("查看协议");
        dialog.setOnCancelText("仍不同意");
        dialog.setCanceledWhenBack(false);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clearing the field first lets showPrivacyDialog build a fresh protocol dialog
                // instead of returning at its guard.
                PrivacyProtocolWindow.this.dialog = null;
                showPrivacyDialog(callBack);
            }
        });
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showThirdDialog(callBack);
            }
        });
        dialog.show();
    }

    private void showThirdDialog(OnPrivacyResultCallBack callBack) {
        final AliCustomCornerDialog dialog = new AliCustomCornerDialog(mActivity);
        dialog.setTitle("亲，要不再想想");
        dialog.setOnConfirmText("再次查看");
        dialog.setOnCancelText("仍不同意，退出应用");
        dialog.setCancelTextSize(14);
        dialog.setCanceledWhenBack(false);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // As in the second dialog, the field must be cleared before showPrivacyDialog or
                // the call would return without showing anything.
                PrivacyProtocolWindow.this.dialog = null;
                showPrivacyDialog(callBack);
            }
        });
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the only path that reports a refusal; what follows, such as leaving the
                // app, is up to the callback.
                dialog.dismiss();
                if (callBack != null) {
                    callBack.onRejectPrivacyProtocol();
                }
            }
        });
        dialog.show();
    }
}
