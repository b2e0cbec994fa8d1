/*
 * Listener for configuration fetches whose start, success and failure callbacks do nothing.
 * getConfig reads one nested JSON object by key from mData.
 */
package com.taobao.taopai.business.bizrouter;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.taopai.business.IFetchConfigListener;

import org.json.JSONObject;

public final class TPConfiguration implements IFetchConfigListener<JSONObject> {

    private JSONObject mData;

    static {
        Dog.watch(264, "com.taobao.android:taopai_business");
    }

    @Override
    public void start(JSONObject configArray) {

    }

    @Override
    public void success(JSONObject configArray) {
    }

    @Override
    public void failure(JSONObject configArray) {
    }

    public void fetchConfig(){
        start(new JSONObject());
    }

    /**
     * 获取配置
     * @param configKey 配置key
     * @return 配置信息（不存在时返回空对象）
     */
    public JSONObject getConfig(@NonNull String configKey){
        // Returns a fresh empty JSONObject when mData is null or when the key is absent or not an
        // object, because getJSONObject throws and the exception is swallowed. Callers never get
        // null.
        try{
            if(mData!=null&&mData.getJSONObject(configKey)!=null){
                return mData.getJSONObject(configKey);
            }
        }catch (Exception e){ }
        return new JSONObject();
    }

}
