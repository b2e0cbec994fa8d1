/*
 * Presenter bound to an IChooseTitleContract.IChooseTitleView that loads the create-live base info
 * through AnchorBusiness into the given listener; getTitleContent always returns null.
 */
package com.alibaba.wireless.anchor.createlive.support

import com.alibaba.wireless.anchor.base.mvp.BasePresenter
import com.alibaba.wireless.anchor.createlive.support.history.IChooseTitleContract
import com.alibaba.wireless.anchor.mtop.AnchorBusiness
import com.alibaba.wireless.net.NetDataListener

class ChooseTitlePresenter: BasePresenter<IChooseTitleContract.IChooseTitleView>(), IChooseTitleContract.IChooseTitleView {
    override fun getBaseInfo(listener: NetDataListener) {
        AnchorBusiness.getCreateLiveInfo(listener)
    }

    fun getTitleContent() : MutableList<HistoryTitleBean>? {
        return null
    }
}
