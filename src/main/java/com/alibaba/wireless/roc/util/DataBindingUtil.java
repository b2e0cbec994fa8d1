/*
 * Pulls the text after a "dataBinding": key out of a JSON string, either as raw text or parsed by
 * fastjson into a HashMap. It also asks the DinamicX engine to prefetch templates for v3 dinamic
 * components whose identify contains "_od_". A separate call asks SpaceX for the prefetch
 * configuration.
 */
package com.alibaba.wireless.roc.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.roc.component.DinamicComponent;
import com.alibaba.wireless.roc.component.RocComponent;
import com.alibaba.wireless.roc.data.DinamicComponentData;
import com.alibaba.wireless.roc.dinamicx.RocDinamicxManager;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;

import java.util.HashMap;

public class DataBindingUtil {
    public static HashMap getDataBinding(String originBinding){
        String dataBinding = "";
        if(!TextUtils.isEmpty(originBinding)){
            // Takes everything after the key up to the end of the string; without the key, the
            // whole input is parsed as it is.
            int index = originBinding.indexOf("\"dataBinding\":");
            if (index != -1) {
                dataBinding = originBinding.substring(index + "\"dataBinding\":".length());
            }else{
                dataBinding = originBinding;
            }
            return JSONObject.parseObject(dataBinding,HashMap.class);
        }
        // Null or empty input gives null here; the string variant instead returns its input
        // unchanged.
        return null;
    }

    /**
     * For example, `x,"dataBinding":{"a":1}` yields `{"a":1}`, and input without the key comes
     * back as it was.
     */
    public static String getDataBindingString(String originBinding){
        String dataBinding = originBinding;
        if(!TextUtils.isEmpty(originBinding)){
            int index = originBinding.indexOf("\"dataBinding\":");
            if (index != -1) {
                dataBinding = originBinding.substring(index + "\"dataBinding\":".length());
            }else{
                dataBinding = originBinding;
            }
            return dataBinding;
        }
        return dataBinding;
    }


    public static final String PREFETCH_SPACEX = "com.alibaba.mobile.prefetch";
    public static final String PREFETCH_DX_KEY = "dx_prefetch";
    public static void dx3PrefetchTemplate(RocComponent rocComponent) {
        // 对支持DX3且需要预取的模板进行预加载
        if("dinamic".equals(rocComponent.getComponentDO().getRenderType())) {
            // The cast relies on the render type check above: only components rendered as
            // "dinamic" are treated as DinamicComponent.
            DinamicComponent dinamicComponent = (DinamicComponent)rocComponent;
            // Both conditions must hold: the template supports DinamicX v3 and its identify marks
            // it for prefetch.
            if(dinamicComponent.getDinamicTemplateCompat().isSupportDinamicV3() && needDxPrefetch(dinamicComponent.getDinamicTemplateCompat().getIdentify())) {
                RocDinamicxManager.getInstance().getDinamicXEngine().prefetchTemplate(dinamicComponent.getComponentContext(), (DinamicComponentData) dinamicComponent.getData(), dinamicComponent.getDinamicTemplateCompat().getDXTemplateItem(), -1);
            }
        }
    }

    public static void fetchDxPrefetch(){
        fetchDxPrefetch(PREFETCH_SPACEX,PREFETCH_DX_KEY);
    }

    public static void fetchDxPrefetch(String namespace, String key) {
        // The returned data is not kept; the call is made only to trigger the fetch.
        SpacexServiceSupport.instance().getData(namespace, key);
    }

    private static boolean needDxPrefetch(String identity) {
        // For example, "card_od_1" returns true, while "card" or null return false.
        if (identity != null && identity.contains("_od_")) {
            return true;
        }
        return false;
    }

}
