/*
 * Receives stream-state callbacks from the media SDK engine and logs each one through HLog, with
 * getContextInfo appended. The connected, retry and error states, SDK errors and Bluetooth changes
 * are passed on to an IPushStatusListener on the Activity's UI thread. Forwarding needs both the
 * Activity and the listener to be set when the event arrives, and the listener is checked again
 * inside the posted Runnable in case it was cleared in between. A low frame rate is handled here
 * with a toast rather than a listener call. The channel-id, RTC-stats and video-frame callbacks do
 * nothing.
 */
package com.alibaba.wireless.anchor;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.livecore.util.HLog;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.artc.api.ArtcExternalVideoProcess;
import com.taobao.artc.api.ArtcStats;
import com.taobao.living.api.TBConstants;
import com.taobao.living.internal.TBMediaSDKEngineImpl;

import java.util.Map;

public class PushStreamListener implements TBMediaSDKEngineImpl.OnTBMediaSDKStateListener {

    /**
     * Prefixed directly to each event name to form the log tag, e.g.
     * "PushStreamListenerTBMediaSDKStateConnected".
     */
    public static final String TAG = "PushStreamListener";

    /**
     * When null, events are still logged but nothing is forwarded.
     */
    private IPushStatusListener mPushStatusListener;

    private Activity mContext;

    /**
     * Optional maps that getContextInfo serializes into every log line; a null one is skipped.
     */
    private Map networkInfo;
    private Map mediaInfo;

    public void setmPushStatusListener(IPushStatusListener mPushStatusListener) {
        this.mPushStatusListener = mPushStatusListener;
    }

    /**
     * The Activity may be null; then logging still happens but no listener callback is posted.
     */
    public PushStreamListener(Activity context) {
        mContext = context;

    }



    public interface IPushStatusListener {
        /**
         * 连接成功
         */
        void onSuccess();


        /**
         * 摄像头采集帧率低
         */
        void onPoorPerformanceOfCameraCapture();


        /**
         *  连接正在重试
         */
        void onConnectionInterrupted();

        /**
         * 连接失败
         */
        void onConnectionLost();

        /**
         *发送端发送错误
         */
        void onError();

        /**
         * 蓝牙设备连接
         */
        void onBlueToothDeviceConnected();

        /**
         * 蓝牙设备断开
         */
        void onBlueToothDeviceDisconnected();
    }

    @Override
        public void onTBMediaSDKLiveChannelId(String liveId) {

    }

    @Override
    public void onTBMediaSDKState(TBConstants.TBMediaSDKState state) {
        // Only Connected, ConnectionRetry and Error reach the listener; Ended and Started are only
        // logged, and any other state is ignored.
        switch (state) {
            case TBMediaSDKStateConnected:
                HLog.i(TAG + "TBMediaSDKStateConnected",getContextInfo());
                // The outer check avoids posting when no one is listening; the inner check in
                // run() covers a listener cleared before the task runs.
                if (mContext != null && mPushStatusListener != null){
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPushStatusListener != null){
                                mPushStatusListener.onSuccess();
                            }

                        }
                    });
                }
                break;
            case TBMediaSDKStateEnded:
                HLog.i(TAG + "TBMediaSDKStateEnded",getContextInfo());
                break;
            case TBMediaSDKStateStarted:
                HLog.i(TAG + "TBMediaSDKStateStarted",getContextInfo());
                break;
            case TBMediaSDKStateConnectionRetry:
                HLog.i(TAG + "TBMediaSDKStateConnectionRetry",getContextInfo());
                if (mContext != null && mPushStatusListener != null){
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPushStatusListener != null){
                                mPushStatusListener.onConnectionInterrupted();
                            }

                        }
                    });
                }
                break;
            case TBMediaSDKStateError:
                // Logged at error level on the calling thread, then logged again through Log.e on
                // the UI thread after onError is delivered.
                HLog.e(TAG + "TBMediaSDKStateError",getContextInfo());
                if (mContext != null && mPushStatusListener != null) {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mPushStatusListener != null) {
                                mPushStatusListener.onError();
                                Log.e("Live","TBMediaSDKStateError");
                            }
                        }
                    });
                }
                break;
            default:
                //no-op
                break;
        }
    }

    @Override
    public void onRtcStats(ArtcStats rtc) {
    }



    public void onTBLiveEncoderSoftware(boolean bValue) {
        // Only logs the flag, e.g. true gives the tag
        // "PushStreamListeneronTBLiveEncoderSoftwaretrue".
        HLog.i(TAG + "onTBLiveEncoderSoftware" + bValue,getContextInfo());

    }

    @Override
    public void onVideoFpsTooSlow() {
        HLog.i(TAG + "onVideoFpsTooSlow",getContextInfo());
        // The toast is shown directly from this callback; no listener method is called.
        ToastUtil.showToast("当前帧率过低");
    }

    public void onVideoFrame(ArtcExternalVideoProcess.VideoFrame frame) {

    }


    @Override
    public void onTBMediaSDKError(final Map map) {
        // The map is serialized with fastjson; a null map logs an empty string after the arrow.
        HLog.e(TAG + "onTBMediaSDKError","--map-->" +( map != null ? JSON.toJSONString(map) : "") + getContextInfo());
        if (mContext != null && mPushStatusListener != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mPushStatusListener != null) {
                        // SDK errors use the same onError as the Error state, so the listener
                        // cannot tell the two sources apart.
                        mPushStatusListener.onError();
                        if (map != null){
                            Log.e("Live","TBMediaSDKStateError error:" + JSON.toJSONString(map));
                        }

                    }
                }
            });
        }

    }

    @Override
    public void onBlueToothDeviceConnected() {
        HLog.i(TAG + "onBlueToothDeviceConnected",getContextInfo());
        if (mContext != null && mPushStatusListener != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mPushStatusListener != null) {
                        mPushStatusListener.onBlueToothDeviceConnected();
                    }
                }
            });
        }
    }

    @Override
    public void onBlueToothDeviceDisconnected() {
        HLog.i(TAG + "onBlueToothDeviceDisconnected",getContextInfo());
        if (mContext != null && mPushStatusListener != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mPushStatusListener != null) {
                        mPushStatusListener.onBlueToothDeviceDisconnected();
                    }
                }
            });
        }
    }


    /**
     * Builds the suffix for log lines, e.g. with only networkInfo set it returns
     * "---networkInfo-->" followed by its JSON; with both maps null it returns "".
     */
    public String getContextInfo(){
        StringBuilder builder = new StringBuilder();
        if (networkInfo != null){
            builder.append("---networkInfo-->");
            builder.append(JSON.toJSON(networkInfo));
        }
        if (mediaInfo != null){
            builder.append("---mediaInfo-->");
            builder.append(JSON.toJSON(mediaInfo));
        }
        return builder.toString();
    }


}
