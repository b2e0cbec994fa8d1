/*
 * Hosts the template slide screen. checkData validates session and intent state, storing the
 * template id, the shared list id and the category id. createPresenter builds the presenter from
 * those same fields, so it has to run after checkData, otherwise they still hold their zero
 * defaults.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templateslide;

import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.taobao.taopai.material.bean.MaterialCategoryBean;

public class TemplateSlideActivity extends BasePresenterActivity<TemplateSlidePresenter> {
    private long mCategoryId;
    private int mShardId;
    private int mTemplateId;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected TemplateSlidePresenter createPresenter() {
        MaterialCategoryBean material = new MaterialCategoryBean();
        // Only the category id is set on this bean; the model reads it back when it builds request
        // parameters.
        material.setCategoryId(mCategoryId);

        return new TemplateSlidePresenter(this, mShardId, mTemplateId, material);
    }

    @Override
    protected boolean checkData() {
        // The session type decides which helper supplies the template id, and any type other than
        // 2 or 3 fails the check.
        int templateType = Session.templateType();
        // 2: 拍摄模板, 3: 剪辑模板
        if (templateType != 2 && templateType != 3) {
            return false;
        }

        if (templateType == 2) {
            mTemplateId = MainTemplateRatioHelper.getShootTemplateId();
        } else if (templateType == 3) {
            mTemplateId = MainTemplateRatioHelper.getCutTemplateId();
        }


        Intent intent = getIntent();
        if (intent != null) {
            // A missing "shared_id" extra gives -1, so any zero or negative value is rejected,
            // because the presenter looks up the shared list by this id.
            mShardId = intent.getIntExtra("shared_id", -1);
            if (mShardId <= 0) {
                return false;
            }
        }

        // The category id must be positive, because the model sends it in every page request.
        mCategoryId = Session.categoryId();
        if (mCategoryId <= 0) {
            return false;
        }
        return true;
    }
}
