/*
 * Hosts a ShootPresenter created by createPresenter and passes results from launched screens back
 * to it. onActivityResult ignores any result other than RESULT_OK. For a handled request code, it
 * reads that screen's extras and calls the matching presenter setter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.shoot;

import android.content.Intent;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.bean.SubVideoBean;

public class ShootActivity extends BasePresenterActivity<ShootPresenter> {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected ShootPresenter createPresenter() {
        return new ShootPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results leave presenter state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        // 1: edit text, 5: record, 2: album, 8: crop
        if (requestCode == 1 && data != null) {
            // The text id defaults to 0 when the extra is absent.
            int textId = data.getIntExtra("video_edit_text_id", 0);
            String text = data.getStringExtra("video_edit_text");
            mPresenter.setInputText(textId, text);
        } else if (requestCode == 5 && data != null
                && data.getExtras() != null) {
            // The recording path is read from the extras bundle, whose presence is checked before
            // this line.
            String filePath = data.getExtras().getString("record_output_path");
            mPresenter.setRecordResult(filePath);
        } else if (requestCode == 2) {
            String filePath = data.getStringExtra("media_path");
            mPresenter.setAlbumResult(filePath);
        } else if (requestCode == 8) {
            // The cast expects a SubVideoBean; a missing extra is passed on as null.
            SubVideoBean subVideoBean = (SubVideoBean) data.getSerializableExtra("video_edit_data");
            mPresenter.setCropVideoResult(subVideoBean);
        }
    }
}
