/*
 * request sends the bizLine and tid from the params as an MtopApi call, honouring useCache. A
 * detail is passed on only when the API succeeded and Response holds non-null data. Every other
 * case, a null detail included, becomes onFail with the result's error code and description. Both
 * callbacks run on the main thread through deliver and are dropped after cancel.
 */
package com.taobao.taopai.material.manager.request.material;

import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetResult;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.manager.BaseMaterialBusiness;
import com.taobao.taopai.material.listener.IMaterialDetailListener;
import com.taobao.taopai.material.params.MaterialDetailParams;

import mtopsdk.mtop.domain.BaseOutDo;

/** Asks the backend for one material's detail by its id. */
public class MaterialDetailBusiness extends BaseMaterialBusiness {

    private final MaterialDetailParams mParams;
    private final IMaterialDetailListener mListener;

    public MaterialDetailBusiness(MaterialDetailParams params, IMaterialDetailListener listener) {
        mParams = params;
        mListener = listener;
    }

    public void request() {
        MtopApi api = new MtopApi();
        api.API_NAME = "mtop.alibaba.tspeditor.videomaterial.getById";
        api.VERSION = "1.0";
        api.put("bizLine", mParams.getBizLine());
        api.put("tid", mParams.getTid());
        send(api, Response.class, mParams.isUseCache(), new NetDataListener() {
            @Override
            public void onDataArrive(NetResult result) {
                // The API must succeed and the data must be a Response; otherwise detail stays
                // null and falls to the failure branch.
                MaterialDetail detail = result.isApiSuccess() && result.getData() instanceof Response
                        ? ((Response) result.getData()).getData() : null;
                if (detail != null) {
                    deliver(() -> mListener.onSuccess(detail));
                } else {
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
     * Overrides getData so the typed MaterialDetail comes back without a cast.
     */
    public static class Response extends BaseOutDo {
        private MaterialDetail data;

        @Override
        public MaterialDetail getData() {
            return data;
        }

        public void setData(MaterialDetail data) {
            this.data = data;
        }
    }
}
