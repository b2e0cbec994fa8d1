/*
 * Supplies the token for the speech client. It keeps the token in static fields, stores it in
 * shared preferences, and fetches it from an MTOP API when it is absent or expired. getToken
 * checks the cache first, which also loads the preferences into memory, and falls back to a
 * network request started on an io thread. The remote path never emits an error: each failure
 * emits an empty string and completes, so callers test for emptiness. A valid reply updates memory
 * and preferences together.
 */
package com.taobao.message.uibiz.audiorecorder.auth;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.taobao.message.kit.apmmonitor.business.base.net.CMRemoteBusiness;
import com.taobao.message.kit.util.Env;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.SharedPreferencesUtil;
import com.taobao.message.kit.util.TextUtils;
import com.taobao.message.kit.util.TimeStamp;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

public class NewNlsToken {

    private static final String TAG = "NewNlsToken";

    /**
     * Shared by all callers. sExpireTime is in seconds and is compared with the millisecond time
     * stamp after multiplying by 1000.
     */
    private static String sToken;
    private static long sExpireTime;

    /**
     * Emits sToken rather than the call's result; getTokenFromCache has just loaded it and
     * confirmed it has not expired.
     */
    public static Observable<String> getToken() {
        if (!TextUtils.isEmpty(getTokenFromCache())) {
            return Observable.just(sToken);
        }
        return getTokenFromRemote();
    }

    /**
     * Each subscription sends a new request and bypasses the cache; getToken checks the cache
     * first.
     */
    public static Observable<String> getTokenFromRemote() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                MtopTaobaoWirelessAmp2ImNlsTokenGetRequest mReq = new MtopTaobaoWirelessAmp2ImNlsTokenGetRequest();
                mReq.setBizScene("smartNLS");

                CMRemoteBusiness remoteBusiness = CMRemoteBusiness.build(mReq, Env.getTTID());

                IRemoteBaseListener listener = new IRemoteBaseListener() {

                    @Override
                    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
                        JSONObject jsonObject = mtopResponse.getDataJsonObject();
                        boolean paramsValid = false;
                        if (jsonObject != null) {
                            jsonObject = jsonObject.optJSONObject("data");
                            if (jsonObject != null) {
                                // A missing expireTime gives 0 from optLong, which is never later
                                // than the current time stamp, so such a reply is rejected.
                                long expireTime = jsonObject.optLong("expireTime");
                                String token = jsonObject.optString("token");
                                // expireTime is in seconds
                                if (!TextUtils.isEmpty(token) && TimeStamp.getCurrentTimeStamp() < expireTime * 1000) {
                                    paramsValid = true;
                                    sToken = token;
                                    sExpireTime = expireTime;
                                    // Stored so a later getTokenFromCache with an empty sToken can
                                    // reload it.
                                    SharedPreferencesUtil.addStringSharedPreference("audio_token", sToken);
                                    SharedPreferencesUtil.addLongSharedPreference("audio_token_expire", sExpireTime);
                                    AppMonitor.Alarm.commitSuccess("msgAudio","msgAudioNLS");
                                    e.onNext(sToken);
                                    e.onComplete();
                                }
                            }
                        }
                        // Covers a null data object, an empty token and an expired time; the cache
                        // is left as it was.
                        if (!paramsValid) {
                            e.onNext("");
                            e.onComplete();
                            MessageLog.e(TAG, "提交获取Token请求失败: " + "invalid params");
                            AppMonitor.Alarm.commitFail("msgAudio","msgAudioNLS","-1", "invalid params");
                        }
                    }

                    @Override
                    public void onError(int i, MtopResponse mtopResponse, Object o) {
                        MessageLog.e(TAG, "提交获取Token请求失败: " + mtopResponse.getRetMsg());
                        AppMonitor.Alarm.commitFail("msgAudio","msgAudioNLS","-3", mtopResponse.getRetMsg());
                        // The error becomes an empty token, so the retry in
                        // AudioTranslateRecorder.init treats it as a failed fetch.
                        e.onNext("");
                        e.onComplete();
                    }

                    @Override
                    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                        MessageLog.e(TAG, "提交获取Token请求失败: " + mtopResponse.getRetMsg());
                        AppMonitor.Alarm.commitFail("msgAudio","msgAudioNLS","-2", mtopResponse.getRetMsg());
                        e.onNext("");
                        e.onComplete();
                    }
                };
                remoteBusiness.registeListener(listener);
                remoteBusiness.startRequest();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns the token only while it is unexpired, otherwise null. Preferences are read only when
     * sToken is empty, so an expired in-memory token is not replaced from them.
     */
    public static String getTokenFromCache() {
        if (TextUtils.isEmpty(sToken)) {
            sToken = SharedPreferencesUtil.getStringSharedPreference("audio_token");
            sExpireTime = SharedPreferencesUtil.getLongSharedPreference("audio_token_expire");
        }
        // Example: expireTime 100 keeps the token valid until the time stamp passes 100000 ms.
        if (TimeStamp.getCurrentTimeStamp() > sExpireTime * 1000) {
            return null;
        }
        return sToken;
    }

}
