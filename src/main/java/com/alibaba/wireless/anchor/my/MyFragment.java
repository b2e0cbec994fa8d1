/*
 * Shows the anchor workbench "mine" H5 page in a web view and bridges it to native code. A
 * WindVane listener collects the video IDs that the page reports as removed. An EventBus
 * background event saves a bitmap to the gallery, asking for storage permission first when it is
 * missing. The ID map is cleared on every resume, and the web view and listener are released in
 * onDestroyView. An activity result carrying CREATE_LIVE_REQUEST_CODE triggers loadData.
 */
package com.alibaba.wireless.anchor.my;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.anchor.base.ABaseFrag;
import com.alibaba.wireless.anchor.event.BackgroundMethodEvent;
import com.alibaba.wireless.anchor.util.LiveUtil;
import com.alibaba.wireless.anchor.util.PhotoUtil;
import com.alibaba.wireless.mvvm.support.extra.view.IView;
import com.alibaba.wireless.seller.R;
import com.alibaba.wireless.util.ToastUtil;
import com.alibaba.wireless.windvane.web.AliWebView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class MyFragment extends ABaseFrag<MyFragEmptyVM> implements EasyPermissions.PermissionCallbacks, WVEventListener {

    /**
     * Bitmap from the latest save event, kept so onPermissionsGranted can save it after the user
     * grants storage access.
     */
    private Bitmap cacheBitmap;
    private AliWebView mWebView;

    /**
     * Matched in onActivityResult to reload data; PER_REQUEST_SD_RC ties the storage permission
     * request to its grant callback.
     */
    public static final int CREATE_LIVE_REQUEST_CODE = 10000;
    public static final int PER_REQUEST_SD_RC = 11;

    @Override
    protected int inflatLayoutRes() {
        return R.layout.fragment_anchor_home_my;
    }

    /**
     * Accumulates removal info from the H5 page under two keys: shortVideoIds holds a List<String>
     * and postLiveId holds the latest String. Because onResume clears it, it holds what arrived
     * since the fragment last resumed.
     */
    private Map<String, Object> weexRemoveVideoIDMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The layout must contain an AliWebView with id webview; otherwise the cast or the calls
        // after it fail.
        mWebView = (AliWebView) view.findViewById(R.id.webview);
        mWebView.bringToFront();
        mWebView.setVisibility(View.VISIBLE);
        String url = LiveUtil.anchorWorkbenchMineH5();
        mWebView.setIsPop(false);
        mWebView.loadUrl(url);
        // Registered here and removed in onDestroyView, so each view creation is paired with one
        // removal at teardown.
        WVEventService.getInstance().addEventListener(this);
        return view;
    }

    @Override
    protected MyFragEmptyVM createViewModel() {
        return new MyFragEmptyVM();
    }

    @Override
    public WVEventResult onEvent(int id, WVEventContext event, Object... params) {
        // 3005: method notify event sent from the H5 page
        if (id == 3005) {
            // Only a non-empty String first parameter is parsed; anything else is ignored and null
            // is returned.
            if (params != null && params.length != 0) {
                if (params[0] instanceof String) {
                    String json = (String) params[0];
                    if (TextUtils.isEmpty(json)) {
                        return null;
                    }
                    WeexRemoveVideoPOJO videoPOJO = JSON.parseObject(json, WeexRemoveVideoPOJO.class);
                    // Events whose name is not __remove_video__ are parsed and then ignored.
                    if ("__remove_video__".equals(videoPOJO.event)) {
                        if (videoPOJO.param != null) {
                            String postLiveId = videoPOJO.param.postLiveId;
                            List<String> shortVideoIds = videoPOJO.param.shortVideoIds;
                            if (shortVideoIds != null && !shortVideoIds.isEmpty()) {
                                // The first non-empty list is stored as is, and later lists are
                                // appended into that same list object. Example: events with [a]
                                // and then [b, c] leave shortVideoIds as [a, b, c].
                                List<String> strings = (List<String>) weexRemoveVideoIDMap.get("shortVideoIds");
                                if (strings != null) {
                                    strings.addAll(shortVideoIds);
                                } else {
                                    weexRemoveVideoIDMap.put("shortVideoIds", shortVideoIds);
                                }
                            }
                            // A later postLiveId replaces the earlier one; a null or empty value
                            // leaves the stored one unchanged.
                            if (!TextUtils.isEmpty(postLiveId)) {
                                weexRemoveVideoIDMap.put("postLiveId", postLiveId);
                            }
                        }
                    }
                }
            }
        }
        // Every path returns null, so no result goes back to the event service.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops IDs collected before the fragment came back to the foreground.
        weexRemoveVideoIDMap.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a second call skip the destroy, because the field is nulled after
        // the first one.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        WVEventService.getInstance().removeEventListener(this);
    }

    @Override
    public void onDataEvent(IView.DataEvent dataEvent) {
        super.onDataEvent(dataEvent);
    }

    /**
     * Runs on a background thread. The permission request is posted to the main looper, while the
     * gallery save in the granted branch runs on this background thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEvent(BackgroundMethodEvent methodEvent) {
        // Only the save method with a non-null bitmap is handled, and the bitmap is cached first
        // so the grant callback can reuse it.
        if ("save".equals(methodEvent.methodName)) {
            cacheBitmap = (Bitmap) methodEvent.param.get("bitmap");
            if (cacheBitmap != null) {
                boolean hasPermission = EasyPermissions.hasPermissions(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!hasPermission) {
                    new Handler(Looper.getMainLooper()).post(() -> EasyPermissions.requestPermissions(MyFragment.this, "“手机阿里”想访问您的手机存储，为了把图片等资源保存到您的手机",
                            PER_REQUEST_SD_RC,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ));
                } else {
                    if (PhotoUtil.saveImageToGallery(getContext(), cacheBitmap)) {
                        ToastUtil.showToast("保存成功");
                    } else {
                        ToastUtil.showToast("保存失败");
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CREATE_LIVE_REQUEST_CODE) {
            loadData();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == PER_REQUEST_SD_RC) {
            // Saves the bitmap cached by the last save event and reports the outcome with a toast.
            if (PhotoUtil.saveImageToGallery(getContext(), cacheBitmap)) {
                ToastUtil.showToast("保存成功");
            } else {
                ToastUtil.showToast("保存失败");
            }
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A false result shows the missing-permission toast. The listener re-requests storage
        // access on the positive button and dismisses the dialog on the negative one.
        if (!EasyPermissions.checkDeniedPermissionsNeverAskAgain(this, "请打开SD权限,用于保存图片", R.string.ok,
                R.string.cancel, (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        EasyPermissions.requestPermissions(MyFragment.this, "“手机阿里”想访问您的手机存储，为了把图片等资源保存到您的手机",
                                PER_REQUEST_SD_RC,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        );
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        dialog.dismiss();
                    }
                }, perms)) {
            ToastUtil.showToast("缺少必要权限");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions routes the result to this fragment's onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
