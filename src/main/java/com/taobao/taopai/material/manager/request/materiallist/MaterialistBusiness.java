/*
 * request sends the page, pageSize, bizScene, templateId, categoryId and clientVersion from the
 * params as one MtopApi call, honouring useCache. Any API success with a Response goes to
 * onSuccess, even when its page data is null, so listeners must handle a null MaterialListBean.
 * Other answers become onFail. Both callbacks run on the main thread through deliver and are
 * dropped after cancel.
 */
package com.taobao.taopai.material.manager.request.materiallist;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.taobao.taopai.material.bean.MaterialListBean;
import com.taobao.taopai.material.manager.BaseMaterialBusiness;
import com.taobao.taopai.material.listener.IMaterialListListener;
import com.taobao.taopai.material.params.MaterialListParams;

import mtopsdk.mtop.domain.BaseOutDo;

/** Asks the backend for one page of a category's materials. */
public class MaterialistBusiness extends BaseMaterialBusiness {

    private final MaterialListParams mParams;
    private final IMaterialListListener mListener;

    public MaterialistBusiness(MaterialListParams params, IMaterialListListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void request() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.alibaba.tspeditor.videomaterial.list";
        api.VERSION = "1.0";
        api.put("page", mParams.getPage());
        api.put("pageSize", mParams.getPageSize());
        api.put("bizScene", mParams.getBizScene());
        api.put("templateId", mParams.getTemplateId());
        api.put("categoryId", mParams.getCategoryId());
        api.put("clientVersion", mParams.getClientVersion());
        send(api, Response.class, mParams.isUseCache(), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                if (result.isApiSuccess() && result.getData() instanceof Response) {
                    // Unlike the detail request, no null check is made here.
                    MaterialListBean data = ((Response) result.getData()).getData();
                    deliver(() -> mListener.onSuccess(data));
                } else {
                    // The error code and description come straight from the network result.
                    deliver(() -> mListener.onFail(result.getErrCode(), result.getErrDescription()));
                }
            }

            // Progress of the network call is ignored.
            @Override
            public void onProgress(String s, int i, int i1) {
            }
        });
    }

    /**
     * Overrides getData so the typed page comes back without a cast.
     */
    public static class Response extends BaseOutDo {
        private MaterialListBean data;

        @Override
        public MaterialListBean getData() {
            return data;
        }

        public void setData(MaterialListBean data) {
            this.data = data;
        }
    }
}
