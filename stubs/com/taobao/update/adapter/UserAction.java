// Replacement for the update SDK's prompt action: what the prompt offers (type, button texts) and what
// the user's answer does.
package com.taobao.update.adapter;

public interface UserAction {

    /** e.g. "UPDATE_CONFIRM", or "APK_INSTALL_CONFIRM" once the package is downloaded. */
    String getType();

    String getConfirmText();

    void onConfirm();

    void onCancel();
}
