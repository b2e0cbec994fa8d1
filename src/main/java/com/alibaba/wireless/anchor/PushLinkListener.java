/*
 * Turns link-mic events from the media SDK engine into calls on one ILinkMicStatusListener, and
 * always runs those calls on the UI thread of the Activity given to the constructor.
 * handleLinkLiveEvent compares the event with seven VCLinkLiveEvent values and posts a Runnable
 * for the one that matches. Any other event is dropped. The peer id comes from the "peerId" key of
 * the event map. The listener can be swapped or cleared through the setter at any time, because
 * each posted Runnable reads the field and checks it for null only when it runs.
 */
package com.alibaba.wireless.anchor;

import android.app.Activity;

import com.taobao.living.api.TBConstants;
import com.taobao.living.internal.TBMediaSDKEngineImpl;

import java.util.Map;

public class PushLinkListener implements TBMediaSDKEngineImpl.OnLinkMicEventListener {

    /**
     * Target for every runOnUiThread call; it is used without a null check, so it must be non-null
     * whenever an event arrives.
     */
    private Activity mContext;

    /**
     * Only one listener is held: setting another replaces it, and setting null makes every posted
     * callback a no-op.
     */
    private ILinkMicStatusListener mLinkMicStatusListeners;

    /**
     * Callbacks that handleLinkLiveEvent delivers on the Activity's UI thread, one per handled
     * link event.
     */
    public interface ILinkMicStatusListener {
        /**
         * 订单访客请求连麦
         * @param uid
         */
        void onLinkMicRequested(String uid);

        /**
         * 对端超时没有应答
         */
        void onLinkTimeOut();

        /**
         * 远端取消
         */
        void onRemoteCancel();

        /**
         * 对端接受连麦
         * @param uid
         * @param randomResult
         */
        void onFansAccepted(String uid,int randomResult);

        /**
         * 对端拒绝连麦
         * @param uid
         */
        void onFansReject(String uid);

        /**
         * 连麦结束
         * @param uid
         */
        void onPeerEndLinkMic(String uid);

        /**
         * 连麦本端呼叫失败
         * @param uid
         */
        void onLinkCallFailed(String uid);

    }

    /**
     * Runnables already posted read this field when they run, so they reach whichever listener is
     * set at that moment, not the one set when the event arrived.
     */
    public void setmLinkMicStatusListeners(ILinkMicStatusListener mLinkMicStatusListeners) {
        this.mLinkMicStatusListeners = mLinkMicStatusListeners;
    }

    public PushLinkListener(Activity context) {
        mContext = context;
    }

    @Override
    public void handleLinkLiveEvent(TBConstants.VCLinkLiveEvent vcLinkLiveEvent, Map map) {
        if (vcLinkLiveEvent == TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCalled) {
            // Here peerId is read on the SDK's calling thread and captured in a final local, while
            // the other branches read the map later, inside their Runnable.
            final String userId = (String) map.get("peerId");
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinkMicStatusListeners != null) {
                        mLinkMicStatusListeners.onLinkMicRequested(userId);
                    }
                }
            });
        } else if (vcLinkLiveEvent == TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteAccept) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinkMicStatusListeners != null) {
                        // Both keys are read when the task runs; peerRole must hold an Integer,
                        // because it is unboxed into the int randomResult parameter.
                        mLinkMicStatusListeners.onFansAccepted((String) map.get("peerId"), (Integer) map.get("peerRole"));

                    }
                }
            });
        } else if (vcLinkLiveEvent == TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteReject) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinkMicStatusListeners != null) {
                        mLinkMicStatusListeners.onFansReject((String) map.get("peerId"));

                    }
                }
            });
        } else if (vcLinkLiveEvent == TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteEnd) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinkMicStatusListeners != null) {
                        mLinkMicStatusListeners.onPeerEndLinkMic((String) map.get("peerId"));
                    }
                }
            });
        }else if (vcLinkLiveEvent == TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCallFailed) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinkMicStatusListeners != null) {
                        mLinkMicStatusListeners.onLinkCallFailed((String) map.get("peerId"));
                    }
                }
            });
        }else if (vcLinkLiveEvent == TBConstants.VCLinkLiveEvent.VCLinkLiveLocalCallTimeOut) {
            // Timeout and remote cancel pass no peer id, so their callbacks take no arguments.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinkMicStatusListeners != null) {
                        mLinkMicStatusListeners.onLinkTimeOut();
                    }
                }
            });
        }else if (vcLinkLiveEvent == TBConstants.VCLinkLiveEvent.VCLinkLiveRemoteCancel) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLinkMicStatusListeners != null) {
                        mLinkMicStatusListeners.onRemoteCancel();
                    }
                }
            });
        }
    }
}
