package com.alibaba.wireless.anchor.base.mvp

/**
 * The anchor's MVP contract: a presenter is attached to its view while the page lives and
 * detached when it is destroyed.
 */
interface BaseContract {
    interface IPresenter<V : BaseView> {
        fun attachView(v: V)

        fun detachView()
    }
}
