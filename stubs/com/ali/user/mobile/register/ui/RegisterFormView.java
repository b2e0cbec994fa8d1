// Stand-in for the account SDK: what a register page is told by its presenter.
package com.ali.user.mobile.register.ui;

import com.ali.user.mobile.data.model.SmsApplyResult;
import com.ali.user.mobile.model.RegionInfo;
import com.ali.user.mobile.rpc.RpcResponse;

import java.util.List;

public interface RegisterFormView {

    void onRegisterSuccess(String loginAccount);

    void onRegisterFail(int errorCode, String errorMessage);

    void onGetRegion(List<RegionInfo> data);

    void onNumAuthRegisterFail(RpcResponse response);

    void onSendSMSSuccess(long phoneNumber, SmsApplyResult result);

    void onSMSSendFail(RpcResponse response);

    void onH5(String url);

    String getPageName();

    String getRegType();
}
