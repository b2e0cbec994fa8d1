/*
 * Base for presenters that keep the Context given at construction; every lifecycle hook is empty
 * and checkData accepts by default, so subclasses override only what they need.
 */
package com.taobao.taopai.base;

import android.content.Context;

import com.taobao.taopai.base.delegate.IPresenterWithViewRetriever;

public abstract class BasePresenter implements IPresenterWithViewRetriever{
    protected Context mContext;
    public BasePresenter(Context context){
        this.mContext = context;
    }

    protected boolean checkData(){
        return true;
    }

    @Override
    public void performCreate(){

    }

    @Override
    public void performEnterScope(){

    }

    @Override
    public void performExitScope(){

    }

    @Override
    public void performDestroy(){

    }
}
