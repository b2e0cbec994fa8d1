/*
 * Presenter base that holds its view weakly, so getView returns null once detachView has run or
 * the view has been garbage collected, and callers must handle that null.
 */
package com.alibaba.wireless.anchor.base.mvp

import java.lang.ref.WeakReference

/**
 * P 基类
 */
open class BasePresenter<V : BaseView> : BaseContract.IPresenter<V> {
    var mView: WeakReference<V>? = null

    override fun attachView(v: V) {
        this.mView = WeakReference(v)
    }

    override fun detachView() {
        this.mView = null
    }

    fun getView(): V? {
        return this.mView?.get()
    }
}
