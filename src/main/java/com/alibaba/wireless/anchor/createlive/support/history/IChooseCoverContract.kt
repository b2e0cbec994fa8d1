/*
 * Declares a view contract and a presenter contract bound to it through BaseContract.IPresenter.
 * Both expose getBaseInfo, which delivers its result to a NetDataListener. The presenter also runs
 * a camera permission check that takes a request code and an optional PicEventListener.
 */
package com.alibaba.wireless.anchor.createlive.support.history

import android.content.Context
import com.alibaba.wireless.anchor.base.mvp.BaseContract
import com.alibaba.wireless.anchor.base.mvp.BaseView
import com.alibaba.wireless.anchor.createlive.support.PicEventListener
import com.alibaba.wireless.net.NetDataListener

interface IChooseCoverContract {
    interface IChooseCoverView: BaseView {
        fun getBaseInfo(listener: NetDataListener)
    }

    interface IChooseTitlePresenter: BaseContract.IPresenter<IChooseCoverView> {
        fun getBaseInfo(listener: NetDataListener)
        fun checkCameraPermission(
            context: Context,
            reqCode: Int,
            eventListener: PicEventListener?
        )
    }
}
