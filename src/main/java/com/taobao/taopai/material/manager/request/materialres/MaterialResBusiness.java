/*
 * Fetches a material in two stages: first its detail record through MaterialDetailBusiness, then,
 * on success, its resource file through MaterialFileBusiness using the detail's type and resource
 * URL. The downloaded directory path is combined with detail fields into a MaterialResource, whose
 * JSON config path is found by MaterialPathHelper. Every result, progress update and failure
 * reaches the caller's IMaterialResListener through a Task run on the UI thread. Results and
 * failures of the file stage are also reported to MaterialUtHelper statistics.
 */
package com.taobao.taopai.material.manager.request.materialres;

import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.bean.MaterialResource;
import com.taobao.taopai.material.listener.IMaterialDetailListener;
import com.taobao.taopai.material.listener.IMaterialFileListener;
import com.taobao.taopai.material.listener.IMaterialResListener;
import com.taobao.taopai.material.manager.MaterialFileBusiness;
import com.taobao.taopai.material.manager.request.material.MaterialDetailBusiness;
import com.taobao.taopai.material.params.MaterialDetailParams;
import com.taobao.taopai.material.params.MaterialFileParams;
import com.taobao.taopai.material.stat.MaterialUtHelper;
import com.taobao.taopai.material.utils.thread.task.Task;

/**
 * 根据资源ID获取资源详细和配置业务类
 */
public class MaterialResBusiness {
    /**
     * The anonymous detail listener captures detailParams and listener, so the file request reuses
     * the bizLine and tid of the original params.
     */
    public void request(MaterialDetailParams detailParams, IMaterialResListener listener) {
        IMaterialDetailListener detailListener = new IMaterialDetailListener() {
            @Override
            public void onSuccess(MaterialDetail materialDetail) {
                //开始请求素材资源文件
                requestMaterialFile(detailParams.getBizLine(), materialDetail, detailParams.getTid(), listener);
            }

            @Override
            public void onFail(String errorCode, String errorMessage) {
                // A detail failure ends the chain: no file request is made and no statistic is
                // recorded for it.
                Task.createBuilder(() -> listener.onFail(errorCode, errorMessage))
                        .runUIThread(true).build().start();
            }
        };
        MaterialDetailBusiness detailBusiness = new MaterialDetailBusiness(detailParams, detailListener);
        detailBusiness.request();
    }

    private void requestMaterialFile(String bizLine, final MaterialDetail materialDetail, int materialId, final IMaterialResListener listener) {
        // The tid is passed as a string, and the literal 1 is forwarded unchanged to
        // MaterialFileParams.
        final MaterialFileParams params = new MaterialFileParams(bizLine,
                materialDetail.getMaterialType(), 1, String.valueOf(materialId), materialDetail.getResourceUrl());

        IMaterialFileListener fileListener = new IMaterialFileListener() {

            @Override
            public void onSuccess(String tid, String path) {
                MaterialResource materialResource = new MaterialResource();
                materialResource.setName(materialDetail.getName());
                materialResource.setCreatorName(materialDetail.getCreatorName());
                materialResource.setLogoUrl(materialDetail.getLogoUrl());
                materialResource.setMaterialType(materialDetail.getMaterialType());
                materialResource.setModifiedTime(materialDetail.getModifiedTime());
                materialResource.setTid(materialDetail.getTid());
                materialResource.setDirPath(path);
                // This is an empty string when the directory is missing or holds neither
                // material.json nor config.json, and the resource is still delivered as a success.
                String jsonPath = MaterialPathHelper.getJsonPath(path);
                materialResource.setMaterialJsonPath(jsonPath);
                Task.createBuilder(() -> listener.onSuccess(materialResource))
                        .runUIThread(true).build().start();
                // Statistics use the bizLine from the file params and the tag "res".
                MaterialUtHelper.statSuccessFromNet(params.getBizLine(), "res");
            }

            @Override
            public void onProgress(String tid, int progress) {
                // Each progress update starts its own UI task.
                Task.createBuilder(() -> listener.onProgress(progress))
                        .runUIThread(true).build().start();
            }

            @Override
            public void onFail(String tid, String errorCode, String errorMessage) {
                Task.createBuilder(() -> listener.onFail(errorCode, errorMessage))
                        .runUIThread(true).build().start();
                MaterialUtHelper.statFail(params.getBizLine(), "res", errorCode);
            }
        };

        MaterialFileBusiness fileBusiness = new MaterialFileBusiness(params, fileListener);
        fileBusiness.getMaterialFile();
    }
}
