/*
 * Base for QQ share channels: it turns image sharing on and card sharing off, and after each
 * inherited share step it launches the QQ app so the user can finish the share there. Subclasses
 * provide channelName and getSceneId.
 */
package com.alibaba.wireless.share.platforms;

import android.content.Context;
import android.content.Intent;

import com.alibaba.wireless.share.listener.ShareCallBack;
import com.alibaba.wireless.share.model.ChannelSetting;
import com.alibaba.wireless.share.model.ShareModel;

/**
 * QQ分享平台接口，分享后打开QQ
 */
public abstract class IQQShare extends IShare{
    /**
     * 是否支持分享图文内容
     */
    @Override
    protected boolean supportImageShare() {
        return true;
    }

    /**
     * 是否支持分享名片
     */
    @Override
    protected boolean supportCardShare() {
        return false;
    }

    /**
     * The parent's hook runs first and QQ is launched afterwards, so any subclass that overrides
     * this and calls super keeps the same launch.
     */
    @Override
    protected void imageShare(Context context, String path, String content, boolean shareSystem) {
        super.imageShare(context, path, content, shareSystem);
        openQQ(context);
    }

    @Override
    protected void textShare(Context context, String content, boolean shareSystem) {
        super.textShare(context, content, shareSystem);
        openQQ(context);
    }

    /**
     * Reached only if a subclass turns supportCardShare back on, because the version here returns
     * false.
     */
    @Override
    protected void cardShare(Context context, ShareModel shareModel, ChannelSetting channelSetting, ShareCallBack shareCallBack) {
        super.cardShare(context, shareModel, channelSetting, shareCallBack);
        openQQ(context);
    }

    protected void openQQ(Context context) {
        if (context != null) {
            // Looks QQ up by package name and starts its launcher entry, so no content is attached
            // to the launch.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            // QQ未安装时没有启动Intent
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    protected abstract int getSceneId();

}
