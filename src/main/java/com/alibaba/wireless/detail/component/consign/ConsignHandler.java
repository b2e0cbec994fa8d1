/*
 * Sends a consign request for one offer after the user confirms a dialog, logging in first when no
 * member id is stored. The caller's HandlerListener receives onSuccess, onCancel, or onFaile with
 * an ERR_ code, while the inherited handlers show toasts or server alerts. As a LoginListener it
 * retries consign after a login, and a login button in a server alert causes a logout followed by
 * a new login.
 */
package com.alibaba.wireless.detail.component.consign;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.detail.component.CommonResponseHandle;
import com.alibaba.wireless.detail.model.AlertModel;
import com.alibaba.wireless.detail.netdata.DxConsignBO;
import com.alibaba.wireless.detail.netdata.HandlerListener;
import com.alibaba.wireless.detail.netdata.dx.TransferToTaobaoResponseData;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.V5RequestListener2;
import com.alibaba.wireless.widget.dialog.CustomDialog;

public class ConsignHandler extends CommonResponseHandle implements LoginListener {

    public static final int ERR_NO_NET = 1;
    public static final int ERR_NO_DATA = 2;
    public static final int ERR_UNKNOWN = 3;
    public static final int ERR_LOGIN_FAIL = 4;

    private static final String TAG = "ConsignHandler";
    protected HandlerListener mListener;
    private String mOfferId;
    private String mUserId;
    private boolean mHandleResult;

    private boolean mNeedCall = false;

    /**
     * All arguments are kept in fields because the dialog, login and network callbacks read them
     * later; a second call overwrites them. listener must be non-null, since every outcome calls
     * it without a check.
     */
    public void handle(Activity activity, String offerId, String userId, boolean handleResult, HandlerListener listener) {
        mContext = activity;
        mListener = listener;
        mOfferId = offerId;
        mUserId = userId;
        mHandleResult = handleResult;
        showConfirm();
    }

    private void showConfirm() {
        CustomDialog.showDialogWithTitle(mContext, "温馨提示", "您确认代销该产品？", "不，再看看", "确认", new CustomDialog.DialogCallback() {
            @Override
            public void onPositive() {
                super.onPositive();
                consign();
            }

            @Override
            public void onNegative() {
                super.onNegative();
                mListener.onCancel();
            }
        });
    }

    /**
     * With no stored member id, this registers for login events and starts a login; success() then
     * calls consign again to retry.
     */
    protected void consign() {
        String memberId = LoginStorage.getInstance().getUserId();
        if (TextUtils.isEmpty(memberId)) {
            AliMemberHelper.getService().addLoginListener(this);
            AliMemberHelper.getService().login(true);
            return;
        }
        transferToTaobao(mOfferId, memberId, mUserId);
    }

    private void transferToTaobao(String offerId, String memberId, String userId) {
        DxConsignBO bo = new DxConsignBO();
        bo.consign(offerId, memberId, userId, new V5RequestListener2<TransferToTaobaoResponseData>() {
            @Override
            public void onUIProgress(Object token, String name, int current, int count) {

            }

            @Override
            public void onUIDataArrive(Object token, TransferToTaobaoResponseData data) {
                String errMsg = "传淘宝失败，请稍后再试";
                // A missing body or result model is shown as a toast and reported as ERR_UNKNOWN
                // with the default text.
                if (data == null || data.getResultModel() == null) {
                    showToast(errMsg);
                    mListener.onFaile(ERR_UNKNOWN, errMsg);
                    return;
                }
                // On a rejected consign, the server alert takes priority, then the result model's
                // error message, then the default text. The listener gets a null message because
                // the text has already been shown.
                if (!data.isConsignSuccess()) {
                    Log.e(TAG, "transferToTaobao onUIDataArrive get null response data");
                    if (data.getAlertModel() != null) {
                        handleResponse(mContext, data.getAlertModel());
                    } else {
                        String msg = null;
                        if (data.getResultModel() != null) {
                            msg = data.getResultModel().getErrorMsg();
                        }
                        if (!TextUtils.isEmpty(msg)) {
                            errMsg = msg;
                        }
                        showToast(errMsg);
                    }
                    mListener.onFaile(ERR_UNKNOWN, null);
                } else {
                    // On success the alert is shown only when the caller asked for it;
                    // handleResponse ignores a null model.
                    if (mHandleResult) {
                        handleResponse(mContext, data.getAlertModel());
                    }
                    mListener.onSuccess();
                }
            }

            @Override
            public void onUINoNet() {
                Log.e(TAG, "transferToTaobao onUINoNet");
                String errMsg = "传淘宝失败，请稍后再试";

                // The toast shows the generic failure text, while the listener gets a
                // network-specific message with ERR_NO_NET.
                showToast(errMsg);
                mListener.onFaile(ERR_NO_NET, "网络不给力，请稍后再试");
            }

            @Override
            public void onUINoData() {
                Log.e(TAG, "transferToTaobao onUINoData");
                String errMsg = "传淘宝失败，请稍后再试";
                showToast(errMsg);
                mListener.onFaile(ERR_NO_DATA, errMsg);
            }
        });
    }

    @Override
    public void handleDialogButtonClick(AlertModel.AlertButtonModel button) {
        if ("login".equals(button.getType())) {
            changeTaoMemberInternal();
        } else {
            super.handleDialogButtonClick(button);
        }
    }

    private void changeTaoMemberInternal() {
        AliMemberHelper.getService().addLoginListener(this);
        // The flag is set before logout so that the next weedout call knows to start a login.
        mNeedCall = true;
        AliMemberHelper.getService().logout();
    }

    @Override
    public void failured() {
        mListener.onFaile(ERR_LOGIN_FAIL, null);
    }

    @Override
    public void success() {
        // Retries consign, which reads the member id from LoginStorage again.
        consign();
    }

    @Override
    public void cancel() {
        mListener.onCancel();
    }

    @Override
    public boolean isOnlyCallback() {
        return true;
    }

    @Override
    public void weedout() {
        if (mNeedCall) {
            // Clearing the flag first means each login-button tap leads to at most one login
            // request from here.
            mNeedCall = false;
            AliMemberHelper.getService().login(true);
        }
    }
}
