/*
 * Connects the live-streaming media plugin to a MiraEngine. The constructor builds the engine with
 * item recognition off and security checks on, and registers a result callback. Audio and camera
 * frames arrive through observePcmData and observeYUVData and are wrapped into engine data, while
 * the setters pass configuration on to the engine. Recognized items go once per id to
 * mRecognizerCallback, and opsin results go to mOpsinCallback with a tracked success or failure
 * event. An instance builds its engine only while the inherited inited flag is false, and every
 * forwarding method does nothing while mMiraEngine is null.
 */
package com.alibaba.wireless.anchor.compat;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.divine_soloader.remote.RemoteSoManager;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.ut.DataTrack;
import com.alibaba.wireless.util.timestamp.TimeStampManager;
import com.taobao.living.api.AudioFrame;
import com.taobao.living.api.TBLiveMediaPlugin;
import com.taobao.living.internal.render.EglManager;
import com.taobao.mira.core.Config;
import com.taobao.mira.core.IMiraCallback;
import com.taobao.mira.core.MiraEngine;
import com.taobao.mira.core.adapter.TMiraAdapter;
import com.taobao.mira.core.adapter.util.ITimestampSynchronizer;
import com.taobao.mira.core.algorithm.itemrecognizer.ItemRecognizerResult;
import com.taobao.mira.core.algorithm.opsin.OpSinConfig;
import com.taobao.mira.core.algorithm.opsin.OpSinResult;
import com.taobao.mira.core.context.modle.BroadCasterInfo;
import com.taobao.mira.core.context.modle.ItemInfo;
import com.taobao.mira.core.context.modle.LiveRoomInfo;
import com.taobao.mira.core.model.AudioData;
import com.taobao.mira.core.model.MediaIO;
import com.taobao.mira.core.model.VideoData;
import com.taobao.taopai.media.TimedImage;
import com.taobao.tixel.graphics.OrientationSupport;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class MiraCompat extends TBLiveMediaPlugin {
    public static final int TYPE_NORMAL_LIVE = 1;
    private MiraEngine mMiraEngine;
    private IRecognizerCallback mRecognizerCallback;
    private IOpsinCallback mOpsinCallback;
    private HashSet<Long> mItems = new HashSet<>();

    public MiraCompat(Context context, String userId, String liveId) {
        // Any Throwable during setup is swallowed. mMiraEngine then stays null, and every method
        // of this instance becomes a no-op.
        try {
            if (!inited) {
                // The flag is set before the engine exists, so it stays true even if construction
                // below fails. destroy clears it only when an engine was built.
                inited = true;
                // Engine timestamps come from the server time kept by TimeStampManager, not from
                // the device clock.
                TMiraAdapter.getInstance().setTimestampSynchronizer(new ITimestampSynchronizer() {
                    @Override
                    public long getServerTime() {
                        return TimeStampManager.getServerTime();
                    }
                });
                Config config = new Config();
                config.setEnableItemRecognizer(false);
                config.setEnableSec(true);
                LiveRoomInfo liveRoomInfo = new LiveRoomInfo();
                // The live id is read from LiveDataManager at construction time; setLiveRoomInfo
                // can replace it later.
                liveRoomInfo.liveId = LiveDataManager.getInstance().getLiveId();
                mMiraEngine = new MiraEngine(config, context, liveRoomInfo);
                mMiraEngine.setMiraCallback(new IMiraCallback() {
                    @Override
                    public void onResult(MediaIO media) {
                        if (media == null) {
                            return;
                        }
                        if (media.type == Type.ITEM_RECOGNIZER) {
                            ItemRecognizerResult regResult = media.itemRecognizerResult;
                            // mItems keeps every id seen and is never cleared here, so each item
                            // is reported at most once per instance: results for ids 5, 5, 7 give
                            // callbacks for 5 and 7 only. The id is recorded even when no callback
                            // is set, so a result that arrives before setRecognizerCallback is
                            // never delivered.
                            if (regResult != null && !mItems.contains(regResult.itemId)) {
                                mItems.add(regResult.itemId);
                                if (mRecognizerCallback != null) {
                                    Log.d("ItemRecognizerForNative", "mRecognizerCallback不为空");
                                    trackSmartPointData("onResult", String.valueOf(regResult.itemId));
                                    mRecognizerCallback.onItemResult(regResult, media.videoData);
                                } else {
                                    Log.d("ItemRecognizerForNative", "mRecognizerCallback为空");
                                }
                                Log.d("ItemRecognizerForNative", " regResult.itemId=" + regResult.itemId + "; regResult.score=" + regResult.score);
                            }
                        } else if (media.type == Type.OPSIN) {
                            OpSinResult opSinResult = media.opSinResult;
                            if (opSinResult != null) {
                                if (mOpsinCallback != null) {
                                    Log.d("mOpsinCallback", "mOpsinCallback不为空");
                                    mOpsinCallback.onSecurityResult(opSinResult);
                                    // The event records Succ only when a callback received the
                                    // result. When no callback is set, it records Fail but still
                                    // includes the task name.
                                    HashMap<String, String> argMap = new HashMap<>();
                                    argMap.put("result", "Succ");
                                    argMap.put("taskName", opSinResult.taskName);
                                    DataTrack.getInstance().customEvent("OpSinProcessor", "AlgoCall", "", "", argMap);
                                } else {
                                    Log.d("mOpsinCallback", "mOpsinCallback为空");
                                    HashMap<String, String> argMap = new HashMap<>();
                                    argMap.put("result", "Fail");
                                    argMap.put("taskName", opSinResult.taskName);
                                    DataTrack.getInstance().customEvent("OpSinProcessor", "AlgoCall", "", "", argMap);
                                }
                            } else {
                                // 没有结果时无法取得taskName
                                HashMap<String, String> argMap = new HashMap<>();
                                argMap.put("result", "Fail");
                                DataTrack.getInstance().customEvent("OpSinProcessor", "AlgoCall", "", "", argMap);
                            }
                        }
                    }
                });
            }
        }catch(Throwable e){

        }
    }

    public void init(Context context, Handler videoCodeHandler, EglManager eglManager) {

    }

    @Override
    public void destroy() {
        // inited is cleared only when this instance owns an engine; mItems and both callbacks are
        // left as they are.
        if (mMiraEngine != null) {
            mMiraEngine.destroy();
            inited = false;
        }
    }

    /**
     * 对音频进行处理，算法通过此回调进行分析。
     */
    public void observePcmData(AudioFrame audioFrame) {
        if (null != mMiraEngine) {
            // Copies only the first audio_data_len bytes into a fresh array. The engine's data
            // therefore excludes bytes past the valid length and does not change if
            // audioFrame.audio_data is rewritten later.
            byte[] clone = new byte[audioFrame.audio_data_len];
            System.arraycopy(audioFrame.audio_data, 0, clone, 0, audioFrame.audio_data_len);
            AudioData audioData = new AudioData();
            audioData.channelCount = audioFrame.channels;
            audioData.data = clone;
            audioData.sampleRate =audioFrame.sample_rate;
            audioData.audioDataLen = audioFrame.audio_data_len;
            mMiraEngine.onAudioDataAvailable(audioData);
        }
    }

    /**
     * 对图像进行算法处理
     */
    public void observeYUVData(TimedImage<?> frameBuffer) {
        if (null != mMiraEngine) {
            // The frame keeps an extra reference across onFrameAvailable and drops it right after.
            // nv21ImageBuffer is the frame's own buffer and is not copied here.
            frameBuffer.addRef();
            VideoData videoData = new VideoData();
            // cameraOrientation and rotation both get the same value: the frame orientation before
            // horizontal flip.
            videoData.cameraOrientation = OrientationSupport.getRotationBeforeHorizontalFlip(frameBuffer.getOrientation());
            videoData.nv21ImageBuffer = (ByteBuffer) frameBuffer.get();
            videoData.previewImgH = frameBuffer.getHeight();
            videoData.previewImgW = frameBuffer.getWidth();
            videoData.rotation = OrientationSupport.getRotationBeforeHorizontalFlip(frameBuffer.getOrientation());
            mMiraEngine.onFrameAvailable(videoData);
            frameBuffer.release();
        }
    }

    /**
     * 判断是否开启安全用户功能
     */
    public void updateEnableOpsin(boolean isOpen, OpSinConfig opSinConfig) {
        if (null != mMiraEngine) {
            // Edits the engine's current config object and pushes it back, so settings not touched
            // here carry over.
            Config config = mMiraEngine.getConfig();
            config.setmEnableOpSin(isOpen);
            config.setOpSinConfig(opSinConfig);
            mMiraEngine.updateConfig(config);
            // openOpsin runs only when isOpen is true, opSinConfig is non-null and the numpy
            // remote module passes its check.
            if (isOpen && opSinConfig != null && RemoteSoManager.getInstance().moduleCheck("numpy")) {
                mMiraEngine.openOpsin();
            }
        }
    }

    /**
     * 设置语音识别
     */
    public void setASRExt(String extra) {
        if (null != mMiraEngine) {
            mMiraEngine.setASRExt(extra);
        }
    }

    /**
     * 判断是否开启语音识别
     */
    public boolean enableASR() {
        if (null != mMiraEngine) {
            return mMiraEngine.enableASR();
        }
        return false;
    }

    /**
     * 开启语音识别
     */
    public void openASR() {
        if (null != mMiraEngine) {
            mMiraEngine.openASR();
        }
    }

    /**
     * 添加item
     */
    public void addItems(List<ItemInfo> itemInfos) {
        // A null list is ignored rather than passed to the engine.
        if (null != mMiraEngine && itemInfos != null) {
            mMiraEngine.addItems(itemInfos);
        }
    }

    /**
     * 设置主播账号id
     */
    public void setAccountId(String userId) {
        if (null != mMiraEngine) {
            // Each call replaces the broadcaster info with a new object that holds only the
            // account id.
            BroadCasterInfo broadCasterInfo = new BroadCasterInfo();
            broadCasterInfo.accountId = userId;
            mMiraEngine.setBroadCasterInfo(broadCasterInfo);
        }
    }

    /**
     * 设置直播间的信息
     */
    public void setLiveRoomInfo(String testId, String description) {
        if (null != mMiraEngine) {
            // Replaces the room info with a new object whose live id is testId.
            LiveRoomInfo liveRoomInfo = new LiveRoomInfo();
            liveRoomInfo.liveId = testId;
            mMiraEngine.setLiveRoomInfo(liveRoomInfo);
        }
    }

    public void setRecognizerCallback(IRecognizerCallback iRecognizerCallback) {
        // Can be set before or after results start, because onResult reads this field at each
        // result.
        mRecognizerCallback = iRecognizerCallback;
    }

    public void setOpsinCallback(IOpsinCallback iOpsinCallback) {
        mOpsinCallback = iOpsinCallback;
    }

    public interface IRecognizerCallback {
        void onItemResult(ItemRecognizerResult regResult, VideoData data);
    }

    public interface IOpsinCallback {
        void onSecurityResult(OpSinResult secData);
    }

    public void trackSmartPointData(String status, String itemId) {
        HashMap<String, String> argMap = new HashMap<>();
        // houseId is added only when live data and its liveVideoDO exist. The other keys are
        // always put, possibly with null values; the recognizer path passes status "onResult".
        if (LiveDataManager.getInstance().getLiveData() != null && LiveDataManager.getInstance().getLiveData().liveVideoDO != null) {
            argMap.put("houseId", LiveDataManager.getInstance().getLiveData().liveVideoDO.houseNo);
        }
        argMap.put("liveId", LiveDataManager.getInstance().getId());
        argMap.put("userId", LoginStorage.getInstance().getUserId());
        argMap.put("feedId", LiveDataManager.getInstance().getLiveId());
        argMap.put("status", status);
        argMap.put("itemId", itemId);
        DataTrack.getInstance().customEvent("LiveSmartPoint", "LiveSmartPointEvent", "", "", argMap);
    }
}
