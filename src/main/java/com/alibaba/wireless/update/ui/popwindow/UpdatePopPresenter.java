/*
 * Supplies the popup's texts and forwards button taps to the update framework's UserAction.
 * Whether the request is an install confirmation is fixed once in the constructor and picks
 * install or update wording. Update wording adds network-dependent button text and a randomized
 * subtitle.
 */
package com.alibaba.wireless.update.ui.popwindow;

import android.widget.Toast;

import com.alibaba.wireless.update.config.UpdateConfig;
import com.alibaba.wireless.update.ui.UIConfirmFor1688;
import com.alibaba.wireless.util.AliNetworkUtils;
import com.alibaba.wireless.util.Handler_;
import com.taobao.update.adapter.UserAction;
import com.taobao.update.framework.UpdateRuntime;

class UpdatePopPresenter {
    private final UserAction mAction;
    private final String mMessage;
    /**
     * Stays false for a null action, which therefore gets update wording.
     */
    private boolean mForInstall;

    private static final String DEFAULT_MESSAGE_UPDATE = "优化更多细节，提升购物体验，尝鲜版不容错过！";
    private static final String DEFAULT_MESSAGE_DOWNLOAD = "1688客户端已下载，快去安装吧！";

    UpdatePopPresenter(UserAction action, String message) {
        mAction = action;
        mMessage = message;
        if (action != null) {
            mForInstall = UIConfirmFor1688.isForInstall(action);
        }
    }

    String getConfirmText() {
        if (mForInstall) {
            return "立即安装";
        }
        // On WiFi the update button text adds a no-data-usage note.
        return "立即更新"+ (AliNetworkUtils.isWiFi() ? "(不耗流量)":"");
    }

    String getConfirmTips() {
        if( !mForInstall &&AliNetworkUtils.isWiFi()){
            return "您目前处于WiFi环境";
        }
        return null;
    }

    String getMessage() {
        String defaultMessage = mForInstall ? DEFAULT_MESSAGE_DOWNLOAD : DEFAULT_MESSAGE_UPDATE;
        // Null or empty notes fall back to the default text for the mode.
        if (mMessage != null && !mMessage.isEmpty()) {
            return mMessage;
        }
        return defaultMessage;
    }

    String getTitle(){
        if(mForInstall){
            return "安装提醒";
        }
        return UpdateConfig.getInstance().getTitleForUpdate();
    }

    String getSubtitle(){
        if(mForInstall){
            return null;
        }
        // Math.random() is in [0,1), so value is 0 to 9 and the inserted text runs from 85% to
        // 94%; e.g. 0.37 gives 3, then 3+85 = 88 and "88%". The config's format string receives it
        // as its argument.
        int value = (int)(Math.random()* 10d);
        return String.format(UpdateConfig.getInstance().getSubtitleForUpdate(), value+85+"%");
    }


    void onConfirm() {
        if (mAction != null) {
            mAction.onConfirm();
            // Only update requests get the download-started toast, posted through
            // Handler_.postAsNeeded; install confirmations show none.
            if (!mForInstall) {
                Handler_.getInstance().postAsNeeded(() -> Toast.makeText(UpdateRuntime.getContext(), "开始下载更新包，您可以在通知栏中查看下载进度", Toast.LENGTH_LONG).show());
            }
        }
    }

    void onCancel() {
        if (mAction != null) {
            mAction.onCancel();
        }
    }

    boolean isForInstall() {
        return mForInstall;
    }
}
