/*
 * Reports a client-side risk event to the server when a rule fires. accept requires exactly three
 * operands: a numeric id, a risk name and a risk level. uploadData then merges them with the rule
 * id, the rule context, app and SDK details, the OS version and the current time into a map. It
 * wraps that map in a RiskUploadRequest and sends it through the MTopHttpManager created in the
 * constructor. Failures are only logged, through onFail.
 */
package com.alibaba.security.lrc.manager.wukong.action;

import android.content.Context;
import android.os.Build;

import com.alibaba.security.client.smart.core.sg.SecurityGuardManager;
import com.alibaba.security.client.smart.core.wukong.action.BaseActionPerform;
import com.alibaba.security.client.smart.core.wukong.model.Operand;
import com.alibaba.security.common.http.MTopHttpManager;
import com.alibaba.security.common.http.interfaces.IHttpRequest;
import com.alibaba.security.common.http.interfaces.OnHttpCallBack;
import com.alibaba.security.common.log.Logging;
import com.alibaba.security.common.util.SystemUtils;
import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 端侧风险上报
 * 第一个Operand传 编号 为 Long格式
 * 第二个Operand传 风险名称 为 String格式
 * 第三个Operand传 风险等级 为 String格式
 *
 */
public class ReportClientRiskActionPerform extends BaseActionPerform implements OnHttpCallBack {

    public static final String TAG = "ReportClientRiskActionPerform";

    /**
     * A single HTTP client per instance, shared by all uploads this action makes.
     */
    public IHttpRequest mHttpRequest;

    static {
        Dog.watch(162, "com.alibaba.security.lrc:LibAllInOne");
    }

    public ReportClientRiskActionPerform(Context context) {
        super(context);
        mHttpRequest = new MTopHttpManager(context);
    }

    @Override
    public String actionPerformCode() {
        return "ReportClientRisk";
    }

    @Override
    public void release() {
    }

    @Override
    public void onSuccess(Object data) {

    }

    @Override
    public void onFail(int code, String message) {
        // This is the only feedback from an upload; successes are ignored.
        Logging.e(TAG, "ReportClientRiskActionPerform upload data: " + code + " msg: " + message);
    }

    private void uploadData(String ruleId, String ruleContext, String riskName,
                            String riskLevel, long liveId) {
        Map<String, Object> params = new HashMap<>();
        // Stored as a number rather than a string, so it is serialized as a JSON number.
        params.put("liveNumId", liveId);
        params.put("appName", SystemUtils.getApplicationName(mContext));
        params.put("appVersion", SystemUtils.getAppVersion(mContext));
        params.put("appKey", SecurityGuardManager.getInstance().getAppKeyFromSecurityGuard(mContext));
        params.put("sdkVersion", "2.12.0");
        params.put("osName", "Android");
        params.put("osVersion", Build.VERSION.RELEASE);
        // The event time is taken at upload time, not from any operand.
        params.put("ts", System.currentTimeMillis());
        params.put("event", riskName);
        params.put("riskLevel", riskLevel);
        params.put("ruleId", ruleId);
        params.put("context", ruleContext);
        RiskUploadRequest request = new RiskUploadRequest(params);
        mHttpRequest.request(request, this);
    }

    @Override
    public void accept(String rule, String ruleContext, ArrayList<Operand> parameters) {
        super.accept(rule, ruleContext, parameters);
        // Any operand count other than exactly three is rejected without logging.
        if (parameters == null || parameters.isEmpty() || parameters.size() != 3) {
            return;
        }
        try {
            // A non-numeric first operand makes Long.valueOf throw NumberFormatException, which
            // the catch swallows, so nothing is uploaded.
            long liveId = Long.valueOf(parameters.get(0).getValue());
            String riskName = parameters.get(1).getValue();
            String riskLevel = parameters.get(2).getValue();
            // The rule and ruleContext given to accept become the ruleId and context fields of the
            // report.
            uploadData(rule, ruleContext, riskName, riskLevel, liveId);
        } catch (Throwable ignored) {
        }
    }
}
