/*
 * Fetches a template's material detail and downloads its resource file through MaterialCenter,
 * with bounded retries. Each request kind has an in-flight flag that drops calls made while one is
 * pending, and a retry counter that resets on success or when a failure is finally reported.
 * Detail failures are retried directly. A downloaded resource that fails validation is deleted and
 * downloaded again, while a download error is reported at once.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.util.io.FileUtil;
import com.alibaba.wireless.videoclip.util.thread.task.Task;
import com.taobao.taopai.material.MaterialCenter;
import com.taobao.taopai.material.bean.MaterialDetail;
import com.taobao.taopai.material.listener.IMaterialDetailListener;
import com.taobao.taopai.material.listener.IMaterialFileListener;
import com.taobao.taopai.material.params.MaterialDetailParams;
import com.taobao.taopai.material.params.MaterialFileParams;

class TemplateDetailHelper {
    /**
     * Counts retries after the first attempt, so at most four attempts run before a failure is
     * reported.
     */
    private static final int MAX_RETRY_COUNT = 3;
    private final MaterialCenter mMaterialCenter;
    private int mDetailRetryCount = 0;
    private int mResRetryCount = 0;
    private boolean mIsRequestDetail;
    private boolean mIsLoadRes;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    TemplateDetailHelper() {
        // Built on the application context, so it holds no reference to any screen.
        mMaterialCenter = new MaterialCenter(AppUtil.getApplication());
    }

    void requestMaterialDetail(final int tid, final ITemplateDetailCallBack callBack) {
        // A call made while a detail request is pending is dropped, and its callback is never
        // invoked.
        if (mIsRequestDetail) return;
        mIsRequestDetail = true;
        MaterialDetailParams params = createDetailParam(tid);
        mMaterialCenter.getMaterialDetail(params, new IMaterialDetailListener() {
            @Override
            public void onSuccess(MaterialDetail detail) {
                mIsRequestDetail = false;
                mDetailRetryCount = 0;
                callBack.onDetailRetrieveSucc(detail);
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                // The flag is cleared first so the retry below is not rejected by the in-flight
                // guard. Trace: failures raise the count to 1, 2 and 3, retrying each time; the
                // fourth raises it to 4, which exceeds 3, so the count resets and the error goes
                // to the callback.
                mIsRequestDetail = false;
                mDetailRetryCount++;
                if (mDetailRetryCount > MAX_RETRY_COUNT) {
                    mDetailRetryCount = 0;
                    callBack.onDetailRetrieveFail(errMsg);
                } else {
                    requestMaterialDetail(tid, callBack);
                }
            }
        });
    }

    void loadRes(final MaterialDetail detail, final ITemplateResCallBack callBack) {
        // Uses the same guard as detail requests: a second call made during a pending download is
        // dropped.
        if (mIsLoadRes) return;
        mIsLoadRes = true;
        MaterialFileParams params = createFileParams(detail);
        mMaterialCenter.getMaterialFile(params, new IMaterialFileListener() {
            @Override
            public void onSuccess(String tid, String resourcePath) {
                mIsLoadRes = false;
                // A file that fails validation counts toward the retry limit, while a download
                // error below is reported without a retry.
                if (TemplateParseHelper.isResValid(resourcePath)) {
                    handleSucc(resourcePath, callBack);
                } else {
                    handleFail(detail, callBack, resourcePath);
                }
            }

            @Override
            public void onFail(String tid, String resourcePath, String errMsg) {
                mIsLoadRes = false;
                callBack.onResRetrieveFail(errMsg);
            }

            @Override
            public void onProgress(String tid, int progress) {

            }
        });
    }

    void clear() {
        mMaterialCenter.clear();
    }

    private MaterialDetailParams createDetailParam(int tid) {
        MaterialDetailParams params = new MaterialDetailParams("video_plus", tid);
        params.setUseCache(true);
        // Sets the cache lifetime to the largest long value, the longest lifetime that can be set.
        params.setCacheTime(Long.MAX_VALUE);
        return params;
    }

    private MaterialFileParams createFileParams(MaterialDetail detail) {
        // Builds download parameters from the detail's type, version, id as a string and resource
        // URL, so detail must not be null.
        return new MaterialFileParams(detail.getMaterialType(), detail.getVersion(), String.valueOf(detail.getTid()), detail.getResourceUrl());
    }

    private void handleSucc(final String resPath, final ITemplateResCallBack back) {
        mResRetryCount = 0;
        back.onResRetrieveSucc(resPath);
    }

    // deletes the invalid resource, then retries the download
    private void handleFail(final MaterialDetail detail, final ITemplateResCallBack back, final String resPath) {
        // The retry waits for the delete task's result callback, so the next download does not
        // start before the bad file is removed.
        Task<Void> deleteTask = Task.createBuilder(new Task<Void>() {
            @Override
            protected Void doWork() {
                FileUtil.delete(resPath);
                return null;
            }
        }).withResultCallback(data -> handleFail(detail, back)).build();
        deleteTask.start();
    }

    private void handleFail(final MaterialDetail detail, final ITemplateResCallBack back) {
        // As with details, the fourth invalid download reports the failure and resets the count;
        // earlier ones call loadRes again, which gets through because onSuccess already cleared
        // mIsLoadRes.
        mResRetryCount++;
        if (mResRetryCount > MAX_RETRY_COUNT) {
            back.onResRetrieveFail("下载失败");
            mResRetryCount = 0;
        } else {
            loadRes(detail, back);
        }
    }

    /**
     * Implemented by the caller that starts a detail request; it hears back after any retries have
     * run.
     */
    interface ITemplateDetailCallBack {
        void onDetailRetrieveSucc(MaterialDetail detail);

        void onDetailRetrieveFail(String errMsg);
    }

    /**
     * Receives the validated local resource path on success, or an error message once retries are
     * spent or the download itself fails.
     */
    interface ITemplateResCallBack {
        void onResRetrieveSucc(String resPath);

        void onResRetrieveFail(String errMsg);
    }
}
