/*
 * Holds the state of one template-detail screen and drives two asynchronous steps through
 * TemplateDetailHelper. requestDetail fetches a MaterialDetail for the stored template id, and
 * requestRes loads that detail's resource folder and parses it into a TemplateDetailBean.
 * requestRes needs a MaterialDetail first, either from a finished requestDetail or from
 * setMaterialDetail. It reports to the callback given at construction, while requestDetail reports
 * to the callback passed with each call. getResBean returns the parsed bean only while it passes
 * isResBeanInvalid.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.TemplateDetailBean;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.util.ArrayList;

class TemplateModel {
    private final ITemplateModelCallBack mCallBack;
    private TemplateDetailBean mTemplateDetailBean;
    private final TemplateDetailHelper mTemplateDetailHelper;
    private MaterialDetail mMaterialDetail;
    /**
     * Blocks overlapping detail requests; both result paths clear it.
     */
    private boolean mDetailRequesting = false;
    /**
     * Must be positive before requestDetail, which otherwise fails at once.
     */
    private int mTemplateId;
    private final int mRatio;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    TemplateModel(int ratio, ITemplateModelCallBack callBack) {
        mCallBack = callBack;
        mRatio = ratio;
        mTemplateDetailHelper = new TemplateDetailHelper();
    }

    public void setMaterialDetail(MaterialDetail detail) {
        mMaterialDetail = detail;
    }

    public void setTemplateId(int templateId) {
        mTemplateId = templateId;
    }

    TemplateDetailBean getResBean() {
        if (isResBeanInvalid()) {
            return null;
        }
        return mTemplateDetailBean;
    }

    MaterialDetail getMaterialDetail() {
        return mMaterialDetail;
    }

    int getRatio() {
        return mRatio;
    }

    void requestRes() {
        if (mMaterialDetail == null) {
            mCallBack.onResRetrieveFail("detail invalid");
            return;
        }
        mTemplateDetailHelper.loadRes(mMaterialDetail, new TemplateDetailHelper.ITemplateResCallBack() {
            @Override
            public void onResRetrieveSucc(String resPath) {
                // Adds sub-videos for the stored ratio, plus name, id, cover and duration copied
                // from the material detail; the duration read expects extend and videoConfig to be
                // present.
                mTemplateDetailBean = TemplateParseHelper.parseTemplateDetail(resPath);
                ArrayList<SubVideoBean> list = TemplateParseHelper.getSubVideoList(mTemplateDetailBean.mMetaBean, mRatio);
                mTemplateDetailBean.mRatio = mRatio;
                mTemplateDetailBean.mSubVideoList = list;
                mTemplateDetailBean.mName = mMaterialDetail.getName();
                mTemplateDetailBean.mTid = mMaterialDetail.getTid();
                mTemplateDetailBean.mCoverUrl = mMaterialDetail.getLogoUrl();
                mTemplateDetailBean.mDurationS = mMaterialDetail.getExtend().videoConfig.time;
                // An invalid bean goes through this listener's own fail method, so mCallBack sees
                // it like a load failure. The bean stays stored, but getResBean returns null for
                // it.
                if (isResBeanInvalid()) {
                    onResRetrieveFail("资源解析失败");
                } else {
                    mCallBack.onResRetrieveSucc(mTemplateDetailBean);
                }
            }

            @Override
            public void onResRetrieveFail(String msg) {
                mCallBack.onResRetrieveFail(msg);
            }
        });

    }

    void requestDetail(ITemplateModelCallBack callBack) {
        if (mTemplateId <= 0) {
            callBack.onDetailRetriveFail("templateid invalid");
            return;
        }
        // A second call while one is in flight returns silently and never invokes its callback.
        if (mDetailRequesting) {
            return;
        }
        mDetailRequesting = true;
        mTemplateDetailHelper.requestMaterialDetail(mTemplateId, new TemplateDetailHelper.ITemplateDetailCallBack() {
            @Override
            public void onDetailRetrieveSucc(MaterialDetail detail) {
                // The detail is stored before notifying, so the success callback can call
                // requestRes straight away.
                mMaterialDetail = detail;
                mDetailRequesting = false;
                callBack.onDetailRetrieveSucc(detail);
            }

            @Override
            public void onDetailRetrieveFail(String msg) {
                mDetailRequesting = false;
                callBack.onDetailRetriveFail(msg);
            }
        });
    }

    void clear() {
        mTemplateDetailHelper.clear();
    }

    interface ITemplateModelCallBack {

        void onResRetrieveSucc(TemplateDetailBean bean);

        void onResRetrieveFail(String msg);

        void onDetailRetrieveSucc(MaterialDetail detail);

        void onDetailRetriveFail(String msg);
    }

    /**
     * A bean counts as valid only when it exists, has at least one sub-video and has a non-empty
     * marvel JSON path.
     */
    private boolean isResBeanInvalid() {
        return mTemplateDetailBean == null || mTemplateDetailBean.mSubVideoList == null || mTemplateDetailBean.mSubVideoList.isEmpty()
                || TextUtils.isEmpty(mTemplateDetailBean.mMarvelJsonPath);
    }
}
