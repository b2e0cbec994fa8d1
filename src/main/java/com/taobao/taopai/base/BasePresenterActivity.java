/*
 * Activity that builds its screen from a presenter: onCreate validates, creates the presenter and
 * shows its view, then resume, pause and destroy are mapped to the presenter's scope and destroy
 * hooks.
 */
package com.taobao.taopai.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.taobao.taopai.business.common.BaseActivity;

public abstract class BasePresenterActivity<T extends BasePresenter> extends BaseActivity {
    protected T mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failed check finishes the activity early, and mPresenter may then be null, which is
        // why onDestroy guards it.
        if(!checkData()){
            finish();
            return;
        }
        mPresenter = createPresenter();
        if(mPresenter == null || !mPresenter.checkData() || mPresenter.getView() == null){
            finish();
            return;
        }
        setContentView(mPresenter.getView());
        mPresenter.performCreate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.performEnterScope();
    }

    @Override
    protected void onPause() {
        // Exit scope runs before super.onPause, mirroring onResume where enter scope runs after
        // super.onResume.
        mPresenter.performExitScope();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.performDestroy();
        }
        super.onDestroy();
    }

    protected abstract T createPresenter();
    protected boolean checkData(){
        return true;
    }
}
