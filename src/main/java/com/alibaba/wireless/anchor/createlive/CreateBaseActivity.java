/*
 * Lets the user pick a live-cover image from the gallery or the camera, crops it on older Android
 * versions, and announces that it is ready by posting the string "uploadPhoto" on the default
 * EventBus. It also fills location with the city name in the background. onPhoto and onTakePhoto
 * start the pick, and onActivityResult sorts the result by request code. Below Android R the image
 * goes through a crop step (PHOTO_CLIP_RC), and the post happens only when the crop returns. From
 * Android R on, the picked or captured Uri is used directly. Subclasses read uritempFile and
 * location after the event.
 */
package com.alibaba.wireless.anchor.createlive;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.anchor.createlive.support.dialog.ChoosePicSourceDialog;
import com.alibaba.wireless.anchor.util.PhotoUtil;
import com.alibaba.wireless.locate.LocateInfo;
import com.alibaba.wireless.locate.LocateListener;
import com.alibaba.wireless.locate.LocateManager;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CreateBaseActivity extends AlibabaBaseLibActivity implements EasyPermissions.PermissionCallbacks, ChoosePicSourceDialog.ChoosePicSourceClickLister {
    /**
     * Codes 0 to 2 are activity-result request codes; 101 and 102 are permission request codes,
     * kept apart so each callback can tell them apart.
     */
    public static final int PHOTO_RC = 0;
    public static final int TAKE_PHOTO_RC = 1;
    public static final int PHOTO_CLIP_RC = 2;
    public static final int PER_TAKE_PHOTO_RC = 101;
    public static final int PER_TAKE_LOCATE_RC = 102;
    /**
     * Uri of the image to upload: the crop output below Android R, otherwise the picked or
     * captured Uri itself; it keeps its previous value when a result is not RESULT_OK.
     */
    protected Uri uritempFile;
    /**
     * Uri the camera writes to; it is saved in the instance state because the activity can be
     * recreated while the camera app is open.
     */
    protected Uri contentUri;
    /**
     * City name; it stays empty until a locate call succeeds, including when location permission
     * is never granted.
     */
    protected String location = "";
    final static String PHOTO_TXT = "“手机阿里”想访问您的相机，为了拍摄直播封面";
    private final static String LOCATE_TXT = "“手机阿里”想访问您的位置，进行直播定位";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring the camera Uri lets a TAKE_PHOTO_RC result that arrives after recreation
            // still find the captured file.
            contentUri = savedInstanceState.getParcelable("contentUri");
        }

        // 已有定位权限时直接定位
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("contentUri", contentUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into onPermissionsGranted or onPermissionsDenied
        // calls on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PER_TAKE_PHOTO_RC) {
            // After the camera permission is granted, the capture is started again and its target
            // Uri replaces contentUri.
            contentUri = PhotoUtil.takePhoto(this, PHOTO_TXT, TAKE_PHOTO_RC, PER_TAKE_PHOTO_RC, Manifest.permission.CAMERA);
        } else if (requestCode == PER_TAKE_LOCATE_RC) {
            getLocation();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        if (requestCode == PER_TAKE_PHOTO_RC) {
            // The helper returns true when the permission was denied with never-ask-again; the
            // toast is shown only when it returns false.
            boolean isPermissionDeniedForever = EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, PHOTO_TXT, R.string.ok, R.string.cancel, perms);
            if (!isPermissionDeniedForever) {
                ToastUtil.showToast("缺少相机权限");
            }
        }
    }

    private void getLocation() {
        // One-shot locate; on success the city is read from LocateManager's last location, not
        // from the locateInfo argument.
        LocateManager.getInstance(AppUtil.getApplication()).startLocateByAMapOnce(new LocateListener() {
            @Override
            public void onLocateSuccess(LocateInfo locateInfo) {
                location = LocateManager.getLastLocation().getCity();
            }

            @Override
            public void onLocateFail(String message) {
                ToastUtil.showToast("定位失败");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored, so uritempFile and any pending upload stay
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == PHOTO_RC) {
            // Below Android 11 the gallery image is sent to the crop screen, and the upload event
            // waits for PHOTO_CLIP_RC.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                uritempFile = PhotoUtil.startPhotoZoom(this, intent.getData(), PHOTO_CLIP_RC);
            } else {
                uritempFile = intent.getData();
                EventBus.getDefault().post("uploadPhoto");
            }
        } else if (requestCode == TAKE_PHOTO_RC) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                uritempFile = PhotoUtil.startPhotoZoom(this, contentUri, PHOTO_CLIP_RC);
            } else {
                uritempFile = contentUri;
                EventBus.getDefault().post("uploadPhoto");
            }
        } else if (requestCode == PHOTO_CLIP_RC) {
            // uritempFile already holds the crop output Uri set when the crop was started, so only
            // the event is needed.
            EventBus.getDefault().post("uploadPhoto");
        }
    }

    @Override
    public void onPhoto() {
        PhotoUtil.toPhoto(this, PHOTO_RC);
    }

    @Override
    public void onTakePhoto() {
        // takePhoto returns the output Uri before the camera runs, and it must be stored now so
        // the TAKE_PHOTO_RC result can use it.
        contentUri = PhotoUtil.takePhoto(this, PHOTO_TXT, TAKE_PHOTO_RC, PER_TAKE_PHOTO_RC, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
