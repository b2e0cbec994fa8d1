// Replacement for the update SDK's prompt hook: the app shows the release notes and answers the action.
package com.taobao.update.adapter;

public interface UIConfirm {

    void alertForConfirm(String releaseNotes, UserAction userAction);
}
