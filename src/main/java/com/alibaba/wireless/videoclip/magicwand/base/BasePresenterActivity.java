/*
 * Builds a presenter through createPresenter, uses its view as content, and maps activity
 * lifecycle onto it: performCreate after content is set, enter scope on resume, exit scope on
 * pause, destroy on destroy. The activity finishes early if its own checkData or the presenter's
 * fails, or if the presenter or its view is missing.
 */
package com.alibaba.wireless.videoclip.magicwand.base;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.R;

public abstract class BasePresenterActivity<T extends BasePresenter> extends BaseActivity {

    protected T mPresenter;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning before the assignment leaves mPresenter null, so the later lifecycle methods
        // skip the presenter.
        if (!checkData()) {
            finish();
            return;
        }

        mPresenter = createPresenter();

        if (mPresenter == null || !mPresenter.checkData() || mPresenter.getView() == null) {
            finish();
            return;
        }

        // Goes through the BaseActivity overload, so the background and insets are applied before
        // performCreate.
        setContentView(mPresenter.getView());

        mPresenter.performCreate();

        // The back view is optional and looked up in the presenter's layout.
        View backView = findViewById(R.id.activity_back_id);
        if (backView != null) {
            backView.setOnClickListener(v -> {
                if (mPresenter != null) {
                    mPresenter.performBack(BasePresenter.ICON_BACK);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.performEnterScope();
        }
    }

    @Override
    protected void onPause() {
        if (mPresenter != null) {
            // Exit and destroy run before super, while the activity is still fully alive.
            mPresenter.performExitScope();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.performDestroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consumed only if performBack returns true, which BasePresenter's default never does.
        if (keyCode == KeyEvent.KEYCODE_BACK && mPresenter != null && mPresenter.performBack(BasePresenter.KEY_BACK)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    protected boolean checkData() {
        return true;
    }

    protected abstract T createPresenter();
}
