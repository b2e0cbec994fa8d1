/*
 * Fetches a single material's detail through MaterialCenter and relays the outcome to a
 * caller-supplied callback. Each call builds a new MaterialCenter with the application context, so
 * nothing is held between calls and there is no cancel path.
 */
package com.alibaba.wireless.videoclip.magicwand.common.network;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.taobao.taopai.material.MaterialCenter;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.listener.IMaterialDetailListener;
import com.taobao.taopai.material.params.MaterialDetailParams;

public class MaterialDetailRequestHelper {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * 请求素材详情
     *
     * @param materialId
     */
    public static void requestMaterialDetail(final int materialId, final IMaterialDetailCallBack callBack) {
        // The materialId is captured and passed back on success, letting one callback tell several
        // detail requests apart.
        new MaterialCenter(AppUtil.getApplication()).getMaterialDetail(createParam(materialId), new IMaterialDetailListener() {
            @Override
            public void onSuccess(MaterialDetail materialDetail) {
                callBack.onMaterialDetailRetrieveSucc(materialId, materialDetail);
            }

            @Override
            public void onFail(String apiName, String reason) {
                callBack.onMaterialDetailRetrieveFail(reason);
            }
        });
    }

    private static MaterialDetailParams createParam(int materialId) {
        // Caching is turned on with the longest possible cache time, Long.MAX_VALUE, so the detail
        // can be served from cache instead of the network.
        MaterialDetailParams params = new MaterialDetailParams("video_plus", materialId);
        params.setUseCache(true);
        params.setCacheTime(Long.MAX_VALUE);
        return params;
    }

    public interface IMaterialDetailCallBack {
        void onMaterialDetailRetrieveSucc(int tid, MaterialDetail detail);

        void onMaterialDetailRetrieveFail(String errorInfo);
    }
}
