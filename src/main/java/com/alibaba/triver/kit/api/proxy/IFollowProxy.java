/*
 * Host-side follow actions for a mini-app, each reporting back through IFollowListener, plus a
 * synchronous favor lookup and update.
 */
package com.alibaba.triver.kit.api.proxy;

import android.content.Context;
import android.view.View;

import com.alibaba.triver.kit.api.widget.ITitleBar;

import java.util.HashMap;

/** The host's follow (favor) of a mini-app: follow, unfollow, the follow bar and the status. */
public interface IFollowProxy {

    void doFollow(String appId, String page, ITitleBar titleBar, IFollowListener listener);

    void unFollow(String appId, ITitleBar titleBar, IFollowListener listener);

    void showFollowBar(Context container, View bar, HashMap params, IFollowListener listener);

    void hideFollowBar(HashMap params, IFollowListener listener);

    void checkFollowStatus(String appId, IFollowListener listener);

    /**
     * Answers at once with a boolean, unlike checkFollowStatus, which answers through the
     * listener.
     */
    boolean isFavored(String appId);

    void updateFavorStatus(String appId, Boolean isFavored);

    /**
     * One listener shape for every call here: a result object, or an error code and message.
     */
    interface IFollowListener {
        void onSuccess(Object result);

        void onFailed(String errorCode, String errorMsg);
    }
}
