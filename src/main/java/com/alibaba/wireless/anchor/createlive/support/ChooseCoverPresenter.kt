/*
 * Asks for the camera permission before running either the album action or the take-photo action,
 * picked by the id of the tapped view. It also fetches the create-live base info through
 * AnchorBusiness for the given listener.
 */
package com.alibaba.wireless.anchor.createlive.support

import android.Manifest
import android.app.Activity
import android.content.Context

import com.alibaba.wireless.anchor.base.mvp.BasePresenter
import com.alibaba.wireless.anchor.createlive.support.history.IChooseCoverContract
import com.alibaba.wireless.anchor.mtop.AnchorBusiness
import com.alibaba.wireless.net.NetDataListener
import com.alibaba.wireless.permission.PermissionHelper
import com.alibaba.wireless.seller.R
import com.alibaba.wireless.util.AppUtil
import com.alibaba.wireless.util.Handler_
import com.alibaba.wireless.util.ToastUtil

class ChooseCoverPresenter : BasePresenter<IChooseCoverContract.IChooseCoverView>(), IChooseCoverContract.IChooseTitlePresenter {

    override fun checkCameraPermission(context: Context,viewId: Int, eventListener: PicEventListener?) {
        PermissionHelper.buildPermissionTask(AppUtil.getApplication(), arrayOf(Manifest.permission.CAMERA))
            .setDescStr(context.getString(R.string.request_storage_for_camera))
            .setCancellable(true)
            .setTaskOnPermissionGranted {
                //拍照或者选图
                if(viewId == R.id.album_choose) {
                    // When permission is granted, the album view id calls onPhoto, the take-photo
                    // id calls onTakePhoto, and any other id does nothing.
                    eventListener?.onPhoto()
                } else if(viewId == R.id.take_photo) {
                    eventListener?.onTakePhoto()
                }

            }.setTaskOnPermissionDenied {
                // context must be an Activity here because it is cast for the rationale check. If
                // the rationale can still be shown, a toast is posted; otherwise the user is sent
                // to the settings screen.
                if (PermissionHelper.shouldShowRequestPermissionRationale(context as Activity, arrayOf(Manifest.permission.CAMERA))) { // 没有勾选不要提示
                    Handler_.getInstance().post {
                        ToastUtil.showToast(context.getString(R.string.lack_permission))
                    }
                } else {
                    PermissionHelper.requestPermissionViaSettingScreen(context, context.getString(R.string.please_open_storage_permission), true)
                }
            }.execute()
    }

    override fun getBaseInfo(listener: NetDataListener) {
        AnchorBusiness.getCreateLiveInfo(listener)
    }
}
