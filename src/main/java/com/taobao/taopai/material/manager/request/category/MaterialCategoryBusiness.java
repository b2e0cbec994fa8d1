/*
 * request puts the bizLine, bizScene, templateId and type from the params into an MtopApi call. It
 * sends the call through send, which serves a cached answer first when useCache is set. On
 * arrival, the answer counts as a success only when the API succeeded, the data parsed into
 * Response and its ResponseData is present. Either outcome reaches the listener on the main thread
 * through deliver, and nothing arrives after cancel.
 */
package com.taobao.taopai.material.manager.request.category;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.taobao.taopai.material.bean.MaterialCategoryBean;
import com.taobao.taopai.material.manager.BaseMaterialBusiness;
import com.taobao.taopai.material.listener.ICategoryListListener;
import com.taobao.taopai.material.params.CategoryListParams;

import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;

/** Asks the backend for the material categories of a template. */
public class MaterialCategoryBusiness extends BaseMaterialBusiness {

    private final CategoryListParams mParams;
    private final ICategoryListListener mListener;

    public MaterialCategoryBusiness(CategoryListParams params, ICategoryListListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void request() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.acp.taopai.material.category.list";
        api.VERSION = "1.0";
        api.put("bizLine", mParams.getBizLine());
        api.put("bizScene", mParams.getBizScene());
        api.put("templateId", mParams.getTemplateId());
        api.put("type", mParams.getType());
        // Response.class tells the network layer which type to parse the answer into.
        send(api, Response.class, mParams.isUseCache(), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                if (result.isApiSuccess() && result.getData() instanceof Response
                        && ((Response) result.getData()).getData() != null) {
                    // The result list itself can still be null if the answer had no result field;
                    // the listener gets it as it is.
                    List<MaterialCategoryBean> list = ((Response) result.getData()).getData().getResult();
                    deliver(() -> mListener.onSuccess(list));
                } else {
                    // This covers both API failures and successful calls whose data was missing or
                    // of another type, so the error code may be empty in the latter case.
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
     * Overrides getData so the typed ResponseData comes back without a cast.
     */
    public static class Response extends BaseOutDo {
        private ResponseData data;

        @Override
        public ResponseData getData() {
            return data;
        }

        public void setData(ResponseData data) {
            this.data = data;
        }
    }

    public static class ResponseData {
        private List<MaterialCategoryBean> result;

        public List<MaterialCategoryBean> getResult() {
            return result;
        }

        public void setResult(List<MaterialCategoryBean> result) {
            this.result = result;
        }
    }
}
