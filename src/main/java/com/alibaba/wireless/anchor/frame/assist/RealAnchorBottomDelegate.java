/*
 * Fetches the live room's bottom-bar item list from the server setting named by settingKey, using
 * ids from LiveDataManager. The raw JSON array text is compared with the copy stored in shared
 * preferences under localKey. When they match nothing happens; when they differ the store is
 * updated and the parsed list is posted through Handler_ to the callback. Failed or non-array
 * responses are only logged or dropped, so the callback runs only for a changed list.
 */
package com.alibaba.wireless.anchor.frame.assist;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.anchor.core.LiveDataManager;
import com.alibaba.wireless.anchor.createlive.support.bean.DynamicLivingBottomBean;
import com.alibaba.wireless.anchor.sdk.FcSdk;
import com.alibaba.wireless.anchor.util.SharedPreferencesHelper;
import com.alibaba.wireless.mvvm.support.mtop.MtopResponseData;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.Handler_;
import com.taobao.taolive.sdk.utils.TaoLog;

import java.util.List;

public class RealAnchorBottomDelegate implements IAnchorBottomDelegate {

    private static final String TAG = "RealAnchorBottomDelegate";

    /**
     * Receives the parsed list only when it differs from the cached copy, and is never called on
     * errors.
     */
    public interface IAnchorBottomCallback {
        void onBottomItemSettingCallback(List<DynamicLivingBottomBean> configs);
    }

    /**
     * Returns a new instance on each call; the class keeps no state of its own.
     */
    public static IAnchorBottomDelegate create() {
        return new RealAnchorBottomDelegate();
    }

    @Override
    public void getDynamicBottomConfiguration(final IAnchorBottomCallback anchorBottomCallback, final String localKey, final String settingKey) {
        FcSdk.getLivingSetting(LiveDataManager.getInstance().getId(), LiveDataManager.getInstance().getLiveId(), settingKey, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // A null result, a failed call or an unexpected data type is logged, and the
                // callback is not called.
                if (netResult == null || !netResult.isSuccess() || !(netResult.data instanceof MtopResponseData)) {
                    TaoLog.Loge(TAG, "getDynamicSetting error,netResult:" + netResult);
                    return;
                } else {
                    Object modelObj = ((MtopResponseData) netResult.data).getModel();
                    // A model that is not a JSON array, including null, is dropped without
                    // logging.
                    if (!(modelObj instanceof JSONArray)) {
                        return;
                    }

                    // Compares the serialized text and, as a side effect, stores any new non-empty
                    // text under localKey before it is parsed below.
                    if (sameToLocalNavigationConfig((((JSONArray) modelObj).toJSONString()), localKey)) {
                        return;
                    }

                    final List<DynamicLivingBottomBean> dynamicSettingBeans = JSONObject.parseArray(((JSONArray) modelObj).toJSONString(), DynamicLivingBottomBean.class);
                    // The callback is posted through Handler_ rather than called directly from the
                    // network listener.
                    Handler_.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            anchorBottomCallback.onBottomItemSettingCallback(dynamicSettingBeans);
                        }
                    });
                }
            }

            @Override
            public void onProgress(String url, int progress, int contentLen) {

            }
        });
    }

    /**
     * 判断请求到的导航配置是否和本地存储的一致，不一致时更新本地存储
     *
     * @param localData 请求到的配置
     * @param localConfigKey 本地存储的key
     * @return 是否一致
     */
    private boolean sameToLocalNavigationConfig(String localData, String localConfigKey) {
        String localJsonStr = SharedPreferencesHelper.getString(AppUtil.getApplication(), localConfigKey);
        //如果操作都是相同的，则不用处理了
        if (TextUtils.equals(localJsonStr, localData)) {
            return true;
        }

        //数据不为空时更新本地存储
        if (!TextUtils.isEmpty(localData)) {
            SharedPreferencesHelper.setString(AppUtil.getApplication(), localConfigKey, localData);
        }
        return false;
    }
}
