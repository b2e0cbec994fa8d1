package com.taobao.message.chat.page.base;

import android.os.Bundle;

import com.alibaba.wireless.user.AliMemberHelper;
import com.taobao.message.launcher.TaoIdentifierProvider;

/**
 * The lifecycle of a message page: it knows the account (identifier) the page is for and tells the
 * page when it is ready to render, on create and again on resume once a refresh was asked for. A
 * page that needs a signed-in user closes while nobody is signed in.
 */
public abstract class PageProxy implements IPageProxy {

    private String identifier;
    private boolean needRefresh;

    public abstract boolean isLoginRequired();

    public abstract boolean isOnCreateOnLoad();

    @Override
    public void onCreate() {
        Bundle bundle = getBundle();
        String selfId = bundle.getString("selfId");
        identifier = selfId != null ? TaoIdentifierProvider.getIdentifier(selfId) : TaoIdentifierProvider.getIdentifier();
        if (isLoginRequired() && !AliMemberHelper.getService().isLogin()) {
            finish();
            return;
        }
        onReady();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        if (needRefresh && !isFinishing()) {
            needRefresh = false;
            onReady();
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /** Signed in again: the page renders again. */
    @Override
    public void reLogin() {
        onReady();
    }

    @Override
    public void reInit() {
        onReady();
    }

    @Override
    public void refreshUserInfo(String identifier, String userId) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean getNeedRefresh() {
        return needRefresh;
    }
}
