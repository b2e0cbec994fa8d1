/*
 * Null-object AliMemberService in which every action does nothing, identity getters return empty
 * strings, login and capability checks return false, and account lists are null. Callers can
 * therefore hold a service that always reports a logged-out, unsupported state.
 */
package com.alibaba.wireless.user;

import android.app.Activity;
import android.content.Context;

import com.alibaba.wireless.core.ServiceConfig;

import java.util.List;
import java.util.Map;

public class NullAliMemberService implements AliMemberService {
    @Override
    public void init(Context context, ServiceConfig serviceConfig) {

    }

    @Override
    public String getUserId() {
        // Empty rather than null, so callers that concatenate the id or call isEmpty on it do not
        // hit a NullPointerException.
        return "";
    }

    @Override
    public String getLoginId() {
        return "";
    }

    @Override
    public String getSid() {
        return "";
    }

    @Override
    public boolean isLogin() {
        // Always false, so code guarded by a login check never runs against this service.
        return false;
    }

    @Override
    public void logout() {

    }

    @Override
    public void logoutAll() {

    }

    @Override
    public void login(boolean isPrefetch) {

    }

    @Override
    public void login(Activity activity, int requestCode) {

    }

    @Override
    public void loginWithParams(boolean isPrefetch, Map<String, String> paramsKeyValue) {

    }

    @Override
    public void setAccountHandler(IAliMemberAccountHandler handler) {

    }

    @Override
    public boolean loginAliPay() {
        return false;
    }

    @Override
    public boolean loginTaobao() {
        return false;
    }

    @Override
    public void destory() {

    }

    @Override
    public void lazyInit() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void addLoginListener(LoginListener listener) {

    }

    @Override
    public void removeLoginListener(LoginListener listener) {

    }

    @Override
    public void loginBySDK(boolean isDirect) {

    }

    @Override
    public void openMultiLogin(Activity activity) {

    }

    @Override
    public List<String> getAllAccountUserIds() {
        // Returns null, not an empty list, so callers must check before iterating.
        return null;
    }

    @Override
    public List<String> getAllAccountIds() {
        return null;
    }

    @Override
    public boolean isSupportTaobao() {
        return false;
    }

    @Override
    public void showLoginUI(Context context) {

    }

    @Override
    public boolean isLoginUrl(String targetUrl) {
        // No URL is recognised as a login URL, so none is diverted to a login flow.
        return false;
    }
}
