/*
 * Checks that the logged-in user has a consign relation with a given user for an offer, and offers
 * to create one if not. handle stores the activity, ids and listener in fields, then either starts
 * a login or queries the relation directly. After a login, success() resumes with the query. If no
 * relation exists, a confirmation dialog is shown. Confirming creates the relation when the query
 * response marks the user as a Tao seller; otherwise it reports ERROR_NEED_APLY_CONSIGN. Results
 * reach the HandlerListener as onSuccess, onFaile with one of the error codes, or onCancel, and
 * each call is guarded against a null listener.
 */
package com.alibaba.wireless.detail.netdata;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.wireless.detail.netdata.dx.CreateConsignRelationResponseData;
import com.alibaba.wireless.detail.netdata.dx.QueryConsignRelationResponseData;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.user.AliMemberHelper;
import com.alibaba.wireless.user.LoginListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.util.V5RequestListener2;
import com.alibaba.wireless.widget.dialog.CustomDialog;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * Holds per-flow state in fields, so a second handle call on the same instance replaces the ids
 * and listener used by callbacks still pending.
 */
public class DxHandler implements LoginListener {
    private static final String TAG = "DxHandler";

    private String mOfferId;
    private String mUserId;
    private HandlerListener mListener;
    private Activity mActCtx;

    /**
     * Error codes passed as the first argument of HandlerListener.onFaile.
     */
    public static final int ERROR_LOGIN_FAILE = 1;
    public static final int ERROR_QUERY_RELATION_FAILE = 2;
    public static final int ERROR_UNKNOWN = 3;
    public static final int ERROR_NEED_APLY_CONSIGN = 4;
    public static final int ERROR_CREATE_CONSIGN_FAILE = 5;

    /**
     * Saved from the last non-null query result so the dialog's positive button can read
     * isTaoSeller.
     */
    private QueryConsignRelationResponseData mResponseData;

    public void handle(Activity ctx, String offerId, String userId, HandlerListener listener) {
        mActCtx = ctx;
        mOfferId = offerId;
        mUserId = userId;
        mListener = listener;

        // An empty stored user id means no login. The handler is registered as a LoginListener
        // before login(true), so that success() can continue with the query.
        if (TextUtils.isEmpty(LoginStorage.getInstance().getUserId())) {
            AliMemberHelper.getService().addLoginListener(this);
            AliMemberHelper.getService().login(true);
        } else {
            queryConsignRelation();
        }
    }

    private void queryConsignRelation() {
        // mUserId is sent as recomManId and the logged-in user's id as hotSaleManId.
        String recomManId = mUserId;
        String hotSaleManId = LoginStorage.getInstance().getUserId();
        new DxConsignBO().query(hotSaleManId, recomManId, mOfferId, new V5RequestListener2<QueryConsignRelationResponseData>() {

            @Override
            public void onUINoData() {
                // No data and no network both report ERROR_QUERY_RELATION_FAILE with a null
                // message.
                if (mListener != null) {
                    mListener.onFaile(ERROR_QUERY_RELATION_FAILE, null);
                }
            }

            @Override
            public void onUINoNet() {
                if (mListener != null) {
                    mListener.onFaile(ERROR_QUERY_RELATION_FAILE, null);
                }
            }

            @Override
            public void onUIDataArrive(Object requestKey, QueryConsignRelationResponseData dataModel) {
                // A null model is treated like no data and stops here, so mResponseData keeps its
                // previous value.
                if (dataModel == null) {
                    if (mListener != null) {
                        mListener.onFaile(ERROR_QUERY_RELATION_FAILE, null);
                    }
                    return;
                }
                mResponseData = dataModel;
                // An existing relation finishes the flow at once; without one, the user is asked
                // whether to apply.
                if (dataModel.isHasDxRelation()) {
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                } else {
                    showCreateConsignConfirm();
                }
            }

            @Override
            public void onUIProgress(Object requestKey, String method, int percent, int statusCode) {

            }
        });
    }

    private void showCreateConsignConfirm() {
        // Text for the confirmation dialog that asks whether to apply to the supplier for
        // permission.
        String msg = "抱歉，供应商未授权，无法分销该产品，是否要向供应商申请分销权限？";
        CustomDialog
                .showDialogWithTitle(mActCtx, "温馨提示", msg,
                        "取消", "确定", new CustomDialog.DialogCallback() {
                            @Override
                            public void onPositive() {
                                super.onPositive();
                                // mResponseData is non-null here, because this dialog is shown
                                // only after onUIDataArrive has stored a non-null model.
                                if (mResponseData.isTaoSeller()) {
                                    createConsignRelation();
                                } else {
                                    if (mListener != null) {
                                        mListener.onFaile(ERROR_NEED_APLY_CONSIGN, null);
                                    }
                                }
                            }

                            @Override
                            public void onNegative() {
                                // Declining the dialog is reported as a cancel, not as a failure.
                                super.onNegative();
                                if (mListener != null) {
                                    mListener.onCancel();
                                }
                            }
                        });
    }

    private void createConsignRelation() {
        String recomManId = mUserId;
        String hotSaleManId = LoginStorage.getInstance().getUserId();
        // Unlike query, create takes recomManId before hotSaleManId and no offer id.
        new DxConsignBO().create(recomManId, hotSaleManId, new V5RequestListener2<CreateConsignRelationResponseData>() {

            @Override
            public void onDataArrive(NetResult netResult) {
                CreateConsignRelationResponseData loadedModel = null;
                if (netResult != null && netResult.getData() != null) {
                    BaseOutDo outDo = (BaseOutDo) netResult.getData();
                    if (outDo != null && outDo.getData() != null) {
                        loadedModel = (CreateConsignRelationResponseData) outDo
                                .getData();
                    }
                }
                onThreadDataArrive(null, loadedModel);
                refreshUI(null, loadedModel);
            }
            @Override
            public void onUINoData() {
                if (mListener != null) {
                    mListener.onFaile(ERROR_CREATE_CONSIGN_FAILE, null);
                }
            }

            @Override
            public void onUINoNet() {
                if (mListener != null) {
                    mListener.onFaile(ERROR_CREATE_CONSIGN_FAILE, null);
                }
            }

            @Override
            public void onUIDataArrive(Object requestKey, CreateConsignRelationResponseData dataModel) {
                if (dataModel == null) {
                    if (mListener != null) {
                        mListener.onFaile(ERROR_CREATE_CONSIGN_FAILE, null);
                    }
                    return;
                }
                // Only result code 100 counts as success and shows a confirmation toast. Any other
                // code reports ERROR_CREATE_CONSIGN_FAILE with the server's message, or a default
                // text when that message is empty.
                if (dataModel.getResultCode() == 100) {
                    ToastUtil.showToast("申请权限已成功");
                    if (mListener != null) {
                        mListener.onSuccess();
                    }
                } else {
                    if (mListener != null) {
                        String msg = TextUtils.isEmpty(dataModel.getResultMsg()) ? "申请失败" : dataModel.getResultMsg();
                        mListener.onFaile(ERROR_CREATE_CONSIGN_FAILE, msg);
                    }
                }
            }

            @Override
            public void onUIProgress(Object requestKey, String method, int percent, int statusCode) {

            }
        });
    }

    @Override
    public void success() {
        queryConsignRelation();
    }

    @Override
    public void failured() {
        // A failed login ends the flow with ERROR_LOGIN_FAILE.
        if (mListener != null) {
            mListener.onFaile(ERROR_LOGIN_FAILE, null);
        }
    }

    @Override
    public void cancel() {
        if (mListener != null) {
            mListener.onCancel();
        }
    }

    @Override
    public boolean isOnlyCallback() {
        return true;
    }

    @Override
    public void weedout() {

    }
}
