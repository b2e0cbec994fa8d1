/*
 * Builds and uploads face reports: create turns a list of face results into an upload payload
 * tagged as new or old, with the live id and the current time, and reportF wraps that payload in
 * an upload request sent through the shared HTTP client. Subclasses supply the action code and
 * decide when to call both.
 */
package com.alibaba.security.lrc.vm.action;

import android.content.Context;

import com.alibaba.security.client.smart.core.wukong.action.BaseActionPerform;
import com.alibaba.security.common.http.MTopHttpManager;
import com.alibaba.security.common.http.interfaces.IHttpRequest;
import com.alibaba.security.common.http.interfaces.OnHttpCallBack;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.lrc.vm.model.FResultModel;
import com.alibaba.security.lrc.vm.upload.FVmContentData;
import com.alibaba.security.lrc.vm.upload.FVmItem;
import com.alibaba.security.lrc.vm.upload.VmDataUploadRequest;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

/**
 * 人脸上报
 */
public abstract class BaseFActionPerform extends BaseActionPerform {

    /**
     * Type codes written into the payload by create: TYPE_NEW for a single new face, TYPE_OLD for
     * a batch of old faces.
     */
    public static final int TYPE_NEW = 0;

    public static final int TYPE_OLD = 1;

    /**
     * Created once in the constructor and reused for every reportF call.
     */
    public IHttpRequest mHttpRequest;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public BaseFActionPerform(Context context) {
        super(context);
        mHttpRequest = new MTopHttpManager(context);
    }

    private FVmItem createItemByFModel(FResultModel fResultModel) {
        FVmItem fVmItem = new FVmItem();
        fVmItem.setfId(fResultModel.getfId());
        fVmItem.setPosition(fResultModel.getPosition());
        fVmItem.setTimestamp(fResultModel.getTimeStamp());
        return fVmItem;
    }

    /**
     * Keeps order and size: the nth result becomes the nth item, and an empty input gives an empty
     * list.
     */
    private List<FVmItem> createItemByFModel(List<FResultModel> fResultModels) {
        List<FVmItem> fVmItems = new ArrayList<>();
        for (FResultModel fResultModel : fResultModels) {
            fVmItems.add(createItemByFModel(fResultModel));
        }
        return fVmItems;
    }

    /**
     * 数据构建
     *
     * @param liveId    liveId
     * @param fVmItems  fVmItems
     * @param type      type
     * @return 上报数据
     */
    public FVmContentData create(long liveId, List<FResultModel> fVmItems, int type) {
        FVmContentData fVmContentData = new FVmContentData(mContext);
        // The same live id is stored twice, as the string pId and as the numeric liveNumId.
        fVmContentData.setpId(String.valueOf(liveId));
        fVmContentData.setLiveNumId(liveId);
        fVmContentData.setTs(System.currentTimeMillis());
        fVmContentData.setType(type);
        // The face list is turned into a JSON string here, so later changes to the input list do
        // not alter this payload.
        fVmContentData.setfList(JsonUtils.toJSONString(createItemByFModel(fVmItems)));
        return fVmContentData;
    }

    /**
     * 接口上报
     */
    public void reportF(FVmContentData fVmContentData, OnHttpCallBack back) {
        VmDataUploadRequest request = new VmDataUploadRequest(fVmContentData);
        mHttpRequest.request(request, back);
    }
}
