/*
 * Routes session-level download events to the DownloadCallback registered for each session id.
 * Start and progress keep the registration. Completed, canceled and error each remove it after
 * notifying, so any later event for that session is dropped until putSessionDownloadCallBack
 * registers a callback again. An event for a session with no callback is ignored.
 */
package com.alibaba.wireless.cigsaw.dynamicfeature.downloader;

import com.alibaba.wireless.cigsaw.core.splitdownload.DownloadCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class SplitGroupTaskDownloadCallBack implements GroupTaskDownloadCallBack {
    private Map<Integer, DownloadCallback> mCallbackHashMap = new ConcurrentHashMap<>();

    @Override
    public void onProgress(int session, long currentOffset) {
        DownloadCallback mCallback = mCallbackHashMap.get(session);
        if (null == mCallback) {
            return;
        }
        mCallback.onProgress(currentOffset);
    }

    @Override
    public void onStarted(int session) {
        DownloadCallback mCallback = mCallbackHashMap.get(session);
        if (null == mCallback) {
            return;
        }
        mCallback.onStart();
    }

    @Override
    public void onCompleted(int session) {
         DownloadCallback mCallback = mCallbackHashMap.get(session);
        if (null == mCallback) {
            return;
        }
        mCallback.onCompleted();
        // Removal after the call means only the first of completed, canceled or error reaches a
        // given registration.
        mCallbackHashMap.remove(session);
    }

    @Override
    public void onCanceled(int session) {
        DownloadCallback mCallback = mCallbackHashMap.get(session);
        if (null == mCallback) {
            return;
        }
        mCallback.onCanceled();
        mCallbackHashMap.remove(session);
    }

    @Override
    public void onError(int session, int errorCode) {
               DownloadCallback mCallback = mCallbackHashMap.get(session);
        if (null == mCallback) {
            return;
        }
        mCallback.onError(errorCode);
        mCallbackHashMap.remove(session);
    }

    /**
     * Replaces any callback already held for the session.
     */
    public void putSessionDownloadCallBack(int session, DownloadCallback callBack) {
        mCallbackHashMap.put(session, callBack);
    }

}
