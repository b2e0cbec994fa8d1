/*
 * Collects algorithm results delivered by rule actions and uploads them in batches as one
 * ContentRiskUploadRequest. Each accept call parses four operands (id, algorithm code, result
 * string and batch size) and appends the result to the shared mAlgoResult list. Once the list
 * holds at least the batch size, accept calls uploadData and clears the list. uploadData packs the
 * batch as a JSON array into ContentRiskUploadData together with common extras, then sends it
 * through mHttpRequest with this object as the callback. Both callbacks are empty, so the outcome
 * of an upload is dropped.
 */
package com.alibaba.security.lrc.manager.wukong.action;

import android.content.Context;

import com.alibaba.security.client.smart.core.wukong.action.BaseActionPerform;
import com.alibaba.security.client.smart.core.wukong.model.Operand;
import com.alibaba.security.common.http.MTopHttpManager;
import com.alibaba.security.common.http.interfaces.IHttpRequest;
import com.alibaba.security.common.http.interfaces.OnHttpCallBack;
import com.alibaba.security.common.util.JsonUtils;
import com.alibaba.security.common.util.SystemUtils;
import com.alibaba.security.lrc.manager.upload.ContentRiskUploadData;
import com.alibaba.security.lrc.manager.upload.ContentRiskUploadRequest;
import com.alibaba.security.lrc.service.build.LrcCoreManager;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上报算法结果
 * 第一个Operand传 pId 为 Long格式
 * 第二个Operand传 算法Code
 * 第三个Operand传 算法结果 为 String格式
 * 第四个Operand传 引擎返回结果聚合的条数 为 double格式
 *
 */
public class ReportAlgoResultActionPerform extends BaseActionPerform implements OnHttpCallBack {

    /**
     * Created once in the constructor and reused for every upload from this instance.
     */
    public IHttpRequest mHttpRequest;

    /**
     * 算法结果
     */
    public List<String> mAlgoResult;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public ReportAlgoResultActionPerform(Context context) {
        super(context);
        mHttpRequest = new MTopHttpManager(context);
        // The initial capacity of 4 is only a hint; results keep accumulating across accept calls
        // until a batch is flushed.
        mAlgoResult = new ArrayList<>(4);
    }

    @Override
    public String actionPerformCode() {
        return "ReportAlgoResult";
    }

    @Override
    public void release() {
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFail(int code, String message) {

    }

    private void uploadData(String algoCode, List<String> algoResult, long ts) {
        ContentRiskUploadData data = new ContentRiskUploadData(mContext);
        data.setAlgoCode(algoCode);
        // The whole batch is serialized together, so three buffered results reach the server as
        // one JSON array of three strings.
        data.setAlgoResultList(JsonUtils.toJSONString(algoResult));
        data.setEncry(false);
        data.setTs(System.currentTimeMillis());
        // The value passed in as ts is the first operand and becomes the pId, while the ts field
        // and the dataId both come from the current clock.
        data.setpId(String.valueOf(ts));
        data.setDataId(String.valueOf(System.currentTimeMillis()));
        Map<String, String> commonExtras = LrcCoreManager.getInstance().getCommonExtras();
        // Falls back to a new empty map when the core manager has none, so the four puts below
        // always have a target.
        commonExtras = commonExtras != null ? commonExtras : new HashMap<String, String>();
        commonExtras.put("uploadChannel", "wukong");
        commonExtras.put("sdkVersion", "2.12.0");
        commonExtras.put("appVersion", SystemUtils.getAppVersion(mContext));
        commonExtras.put("appName", SystemUtils.getApplicationName(mContext));
        data.setExtras(JsonUtils.toJSONString(commonExtras));
        ContentRiskUploadRequest request = new ContentRiskUploadRequest(data);
        // onSuccess and onFail are empty, so nothing about the upload result is recorded here.
        mHttpRequest.request(request, this);
    }

    @Override
    public void accept(String rule, String ruleContext, ArrayList<Operand> parameters) {
        super.accept(rule, ruleContext, parameters);
        // A null or short operand list, or a non-numeric id or count, throws before the add below
        // and is swallowed by the catch, so that result is never buffered.
        try {
            String algoCode = parameters.get(1).getValue();
            String algoResult = parameters.get(2).getValue();
            long ts = Long.valueOf(parameters.get(0).getValue());
            // The count arrives as a decimal string and is truncated: "3.0" and "3.9" both become
            // 3, and a count of 0 or less flushes on every call.
            int aggregateCount = Double.valueOf(parameters.get(3).getValue()).intValue();
            mAlgoResult.add(algoResult);
            // Only the algorithm code and id from the call that completes the batch are sent; the
            // codes and ids of earlier calls are not kept.
            if (mAlgoResult.size() >= aggregateCount) {
                uploadData(algoCode, mAlgoResult, ts);
                // The clear runs after uploadData has already serialized the list. If uploadData
                // throws, the clear is skipped and the buffered results carry over to the next
                // call.
                mAlgoResult.clear();
            }
        } catch (Exception ignored) {

        }
    }
}
