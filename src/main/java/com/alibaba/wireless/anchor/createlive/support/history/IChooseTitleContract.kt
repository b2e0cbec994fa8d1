/*
 * Declares a presenter contract bound to its view contract through BaseContract.IPresenter. Both
 * sides expose getBaseInfo, which reports through a NetDataListener.
 */
package com.alibaba.wireless.anchor.createlive.support.history

import com.alibaba.wireless.anchor.base.mvp.BaseContract
import com.alibaba.wireless.anchor.base.mvp.BaseView
import com.alibaba.wireless.net.NetDataListener

interface IChooseTitleContract {

    interface IChooseTitlePresenter : BaseContract.IPresenter<IChooseTitleView> {
        fun getBaseInfo(listener: NetDataListener)
    }

    interface IChooseTitleView : BaseView {
        fun getBaseInfo(listener: NetDataListener)
    }
}
