// Stand-in for the runtime's task executor: no model files can be downloaded and no native model runs in this
// build, so the download and the preparation fail with an error and process answers an error without a result.
package com.taobao.android.mnncv;

import com.taobao.mrt.task.MRTRuntimeException;

import java.util.Map;

public class MNNCVExecutor {

    public static final int ERROR_NO_RUNTIME = 601;

    private final String taskName;
    private boolean destroyed;

    public MNNCVExecutor(String taskName) {
        this.taskName = taskName;
    }

    public void downloadResource(MNNCVDownloadCompletion completion) {
        if (completion != null) {
            completion.onCompletion(taskName, noRuntime());
        }
    }

    public void prepareWithCallback(MNNCVJobCallBack callBack) {
        if (callBack != null) {
            callBack.onResult(noRuntime());
        }
    }

    public void process(Map<String, Object> params, MNNCVProcessCallBack callBack) {
        if (callBack != null) {
            callBack.onResult(noRuntime(), null);
        }
    }

    /**
     * The same run, answered at once: {"isSucc": false, "errorCode", "errorMsg"}.
     */
    public Map<String, Object> process(Map<String, Object> params) {
        MRTRuntimeException e = noRuntime();
        Map<String, Object> result = new java.util.HashMap<>();
        result.put("isSucc", false);
        result.put("errorCode", ERROR_NO_RUNTIME);
        result.put("errorMsg", e.getMessage());
        return result;
    }

    public void destroy() {
        destroyed = true;
    }

    private MRTRuntimeException noRuntime() {
        return new MRTRuntimeException(ERROR_NO_RUNTIME, (destroyed ? "destroyed: " : "no model runtime for ") + taskName);
    }

    public interface MNNCVJobCallBack {
        void onResult(MRTRuntimeException e);
    }

    public interface MNNCVProcessCallBack {
        void onResult(MRTRuntimeException e, Map<String, Object> result);
    }
}
