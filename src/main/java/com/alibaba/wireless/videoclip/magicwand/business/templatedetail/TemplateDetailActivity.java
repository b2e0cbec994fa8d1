/*
 * Hosts a template detail page and chooses its presenter. The detail comes from the intent either
 * as a serialized MaterialDetail or, failing that, as a positive id. The template type read from
 * Session selects the cut presenter for 3 or the shoot presenter for 2, and any other type, or the
 * lack of a usable detail or id, throws. Choosing the ratio also stores it in Session.
 */
package com.alibaba.wireless.videoclip.magicwand.business.templatedetail;

import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.MainTemplateRatioHelper;
import com.taobao.taopai.material.bean.MaterialDetail;

import java.io.Serializable;

public class TemplateDetailActivity extends BasePresenterActivity<BaseTemplatePresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected BaseTemplatePresenter createPresenter() {
        // The serialized detail takes priority over the id, so the presenter can skip the network
        // request.
        MaterialDetail detail = getTemplateDetail();
        if (detail != null) {
            return createPresenterByDetail(detail);
        } else {
            int tid = getMaterialDetailId();
            // getMaterialDetailId returns -1 for a missing extra or intent, so only positive ids
            // get through.
            if (tid > 0) {
                return createPresenterByTid(tid);
            } else {
                throw new RuntimeException("material and tid invalid");
            }
        }
    }

    // template type 3 is cut, 2 is shoot
    private BaseTemplatePresenter createPresenterByDetail(MaterialDetail materialDetail) {
        BaseTemplatePresenter presenter = null;
        int type = Session.templateType();
        switch (type) {
            case 3:
                // The two branches differ only in presenter class; setTemplateDetail fills the
                // session, model, view and player at once.
                presenter = new CutTemplateDetailPresenter(this, getTemplateRatio(type), true);
                presenter.setTemplateDetail(materialDetail);
                break;
            case 2:
                presenter = new ShootTemplateDetailPresenter(this, getTemplateRatio(type), true);
                presenter.setTemplateDetail(materialDetail);
                break;

            default:
                throw new RuntimeException("template type invalid");
        }
        return presenter;
    }

    private BaseTemplatePresenter createPresenterByTid(int tid) {
        BaseTemplatePresenter presenter = null;
        int type = Session.templateType();
        switch (type) {
            case 3:
                presenter = new CutTemplateDetailPresenter(this, getTemplateRatio(type), true);
                // Only the id is stored here; the presenter fetches the detail when it enters
                // scope.
                presenter.setTemplateId(tid);
                break;
            case 2:
                presenter = new ShootTemplateDetailPresenter(this, getTemplateRatio(type), true);
                presenter.setTemplateId(tid);
                break;

            default:
                throw new RuntimeException("template type invalid");
        }

        return presenter;
    }

    private MaterialDetail getTemplateDetail() {
        Intent intent = getIntent();
        if (intent != null) {
            // Any extra that is not a MaterialDetail, including a missing one, is treated as
            // absent.
            Serializable serializable = intent.getSerializableExtra("material_detail");
            if (serializable instanceof MaterialDetail) {
                return (MaterialDetail) serializable;
            }
        }

        return null;
    }

    private int getTemplateRatio(int type) {
        int ratio = MainTemplateRatioHelper.getRatio(type);
        // Writing the ratio into Session is a side effect of every presenter creation.
        Session.setRatio(ratio);
        return ratio;
    }

    private int getMaterialDetailId() {
        Intent intent = getIntent();
        if (intent != null) {
            return intent.getIntExtra("material_detail_id", -1);
        }

        return -1;
    }

    @Override
    protected boolean checkData() {
        int templateType = Session.templateType();
        // Accepts exactly the two types that the factory methods handle.
        return (templateType == 3 || templateType == 2);
    }

}
