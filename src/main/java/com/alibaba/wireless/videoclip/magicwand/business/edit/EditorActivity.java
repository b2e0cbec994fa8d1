/*
 * Hosts the editor. It reads the scene type and media paths from the launching Intent and the
 * draft id from Session, checks that they fit the scene, and builds the EditPresenter. Activity
 * results go to the activity first and then to that presenter.
 */
package com.alibaba.wireless.videoclip.magicwand.business.edit;

import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenterActivity;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.util.ToastUtils;

import java.util.List;

public class EditorActivity extends BasePresenterActivity<EditPresenter> {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected EditPresenter createPresenter() {
        // finish() does not end this method, so the presenter is still constructed after the
        // failure toast.
        if (!isDataValid()) {
            ToastUtils.toastShow(this, R.string.read_data_fail);
            finish();
        }
        return new EditPresenter(this, getFrom(), getPaths(), getDraftId());
    }

    private List<String> getPaths() {
        return getIntent().getStringArrayListExtra("paths");
    }

    private String getDraftId() {
        return Session.draftId();
    }

    private int getFrom() {
        // Scene defaults to 1 when the Intent has no "scene" extra.
        return getIntent().getIntExtra("scene", 1);
    }

    /**
     * Scene 1 needs a non-empty path list and scene 2 needs a non-empty draft id; any other scene
     * passes. For example, scene 2 with paths but no draft id returns false.
     */
    private boolean isDataValid() {
        List<String> paths = getPaths();
        int from = getFrom();
        if (from == 1 && (paths == null || paths.isEmpty())) {
            return false;
        }

        if (from == 2 && TextUtils.isEmpty(getDraftId())) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
