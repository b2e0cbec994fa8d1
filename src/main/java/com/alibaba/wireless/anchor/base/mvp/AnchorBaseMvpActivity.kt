/*
 * Extends the base activity with a presenter: once the base onCreate has set the layout, widgets
 * and events, it creates the presenter, attaches this activity as its view and then calls
 * afterCreate. onDestroy detaches the view again.
 */
package com.alibaba.wireless.anchor.base.mvp

import android.os.Bundle
import com.alibaba.wireless.anchor.base.AnchorBaseActivity

/**
 * MVP BASE KT ACTIVITY
 */
abstract class AnchorBaseMvpActivity<V : BaseView, P : BasePresenter<V>> : AnchorBaseActivity(),
    BaseView {

    var presenter: P? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presenter = this.createPresenter()
        this.presenter?.attachView(this as V)
        this.afterCreate()
    }

    abstract fun createPresenter(): P

    override fun onDestroy() {
        super.onDestroy()
        this.presenter?.detachView()
    }
}
