/*
 * Reports a file fetch as a timed tracking function named "download" plus the fetcher's fetch
 * type, on a mission created from the fetcher's session client. onStart opens the function, and
 * onSuccess or onFailure closes it. On failure it closes with an IOException built from the
 * message. Both end calls attach a tid when the extra object can supply one. Every callback does
 * nothing when the fetch type is empty or when no session client existed at construction.
 */
package com.taobao.taopai.tracking.impl;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.music.helper.FileFetcher;
import com.taobao.taopai.business.session.SessionClient;
import com.taobao.taopai.tracking.DownloadTracker;
import com.taobao.taopai.tracking.TixelMission;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DownloadTrackerImpl implements DownloadTracker {
    public static final String PREFIX = "download";
    public static final String KEY_TID = "tid";
    private FileFetcher mFileFetcher;
    private TixelMission mTixelMission;
    private Object mExtraObject;

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    /**
     * An extra object may implement this to add a "tid" entry to the end-of-function info.
     */
    public interface GetTidListener {
        String getTid();
    }

    public DownloadTrackerImpl(FileFetcher fileFetcher, Object extraObject) {
        mFileFetcher = fileFetcher;
        mExtraObject = extraObject;

        // A mission is created only when a session client exists; otherwise mTixelMission stays
        // null and every callback is skipped.
        SessionClient client = fileFetcher.getSessionClient();
        if (client != null) {
            mTixelMission = client.getBootstrap().createMission(client);
        }
    }

    @Override
    public void onStart() {
        String fetchType = mFileFetcher.getFetchType();
        if (TextUtils.isEmpty(fetchType)) {
            return;
        }

        if (mTixelMission != null) {
            // The name has no separator, so a fetch type of "music" opens "downloadmusic", and the
            // end calls must build the same string to close it.
            mTixelMission.functionStart(PREFIX + fetchType);
        }
    }

    @Override
    public void onSuccess() {
        String fetchType = mFileFetcher.getFetchType();
        if (TextUtils.isEmpty(fetchType)) {
            return;
        }

        if (mTixelMission != null) {
            Map<String, Object> extraInfo = new HashMap<>();
            if (mExtraObject != null && mExtraObject instanceof GetTidListener) {
                GetTidListener listener = (GetTidListener) mExtraObject;
                // The tid is read when the function ends, and whatever getTid returns, null
                // included, goes into the HashMap.
                extraInfo.put(KEY_TID, listener.getTid());
            }
            mTixelMission.functionEnd(PREFIX + fetchType, extraInfo);
        }
    }

    @Override
    public void onFailure(String msg) {
        String fetchType = mFileFetcher.getFetchType();
        if (TextUtils.isEmpty(fetchType)) {
            return;
        }

        if (mTixelMission != null) {
            Map<String, Object> extraInfo = new HashMap<>();
            if (mExtraObject != null && mExtraObject instanceof GetTidListener) {
                GetTidListener listener = (GetTidListener) mExtraObject;
                extraInfo.put(KEY_TID, listener.getTid());
            }
            // The failure text is wrapped in an IOException so that it is reported as the
            // function's error, with the success flag set to false.
            mTixelMission.functionEnd(PREFIX + mFileFetcher.getFetchType(), false,
                    new IOException(msg), extraInfo);
        }
    }
}
