/*
 * Handles the reportNonNewF action by batching: each parsed liveFm face is added to a pool, and
 * once the pool holds OLD_FACE_THRESHOLD_VALUE faces they are sent together as one old-face upload
 * and the pool is emptied. release flushes any leftover faces using the live id given at
 * construction.
 */
package com.alibaba.security.lrc.vm.action;

import android.content.Context;

import com.alibaba.security.client.smart.core.wukong.model.Operand;
import com.alibaba.security.common.http.interfaces.OnHttpCallBack;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.lrc.vm.model.FResultModel;
import com.alibaba.security.lrc.vm.upload.FVmContentData;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 老脸上报
 *
 */
public class NonNewFActionPerform extends BaseFActionPerform {

    /**
     * Batch size: the tenth pooled face triggers one upload of all ten.
     */
    public static final int OLD_FACE_THRESHOLD_VALUE = 10;

    public OnHttpCallBack mNoNewFHttpBack = new OnHttpCallBack() {
        @Override
        public void onSuccess(Object o) {
            Logging.d("WuKongAction", "No New f onSuccess");
        }

        @Override
        public void onFail(int errorCode, String message) {
            Logging.e("WuKongAction", "No New f errorCode: " + errorCode + " errorMsg: " + message);
        }
    };

    /**
     * Faces waiting to be sent; emptied after each upload.
     */
    public List<FResultModel> mOldFacesPool;

    /**
     * Used only by release; uploads triggered from accept use the live id from the operand
     * instead.
     */
    public long mLiveId;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public NonNewFActionPerform(Context context, long liveId) {
        super(context);
        mOldFacesPool = new ArrayList<>();
        mLiveId = liveId;
    }

    private void reportOldF(long liveId) {
        FVmContentData fVmContentData = create(liveId, mOldFacesPool, TYPE_OLD);
        reportF(fVmContentData, mNoNewFHttpBack);
        // Cleared only after create has serialised the pool into the payload; clearing first would
        // send an empty face list.
        mOldFacesPool.clear();
    }

    @Override
    public void accept(final String actionCode, String paramsJson, ArrayList<Operand> operands) {
        super.accept(actionCode, paramsJson, operands);
        try {
            long liveId = Long.valueOf(operands.get(0).getValue());
            Map<String, Object> commonMap = JsonUtils.parseObject(paramsJson, Map.class);
            if (commonMap != null && !commonMap.isEmpty()) {
                if (commonMap.get("liveFm") != null) {
                    String liveFmStr = JsonUtils.toJSONString(commonMap.get("liveFm"));
                    FResultModel FResultModel = JsonUtils.parseObject(liveFmStr, FResultModel.class);
                    reportOldFace(liveId, FResultModel);
                }
            }
        } catch (Throwable throwable) {
            Logging.e("WuKongAction", throwable);
        }
    }

    /**
     * 老脸上报
     */
    public void reportOldFace(long liveId, FResultModel fResultModel) {
        if (fResultModel == null) {
            return;
        }
        try {
            mOldFacesPool.add(fResultModel);
            // For example, with 9 pooled faces the next call makes 10, so all 10 are reported and
            // the pool starts again from zero.
            if (mOldFacesPool.size() >= OLD_FACE_THRESHOLD_VALUE) {
                reportOldF(liveId);
            }
        } catch (Throwable throwable) {
            Logging.e("WuKongAction", throwable);
        }
    }

    @Override
    public void release() {
        // An empty pool sends nothing, so release right after an exact multiple of ten faces makes
        // no upload.
        if (mOldFacesPool != null && !mOldFacesPool.isEmpty()) {
            reportOldF(mLiveId);
        }
    }

    @Override
    public String actionPerformCode() {
        return "reportNonNewF";
    }
}
