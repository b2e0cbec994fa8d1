/*
 * Handles a DinamicX event that gets the device location, uploads it through an MTOP request and
 * can then refresh the home tab. handleEvent reads whether the user tapped and whether this is the
 * first entry. Runs without a tap and without permission stop early, after a RESET upload when it
 * is the first entry; all other runs request both location permissions. Once every permission
 * succeeds, network and GPS updates are registered, the first fix is uploaded and updates are
 * removed, and a 15 s main-thread message also removes them. A successful upload posts a
 * PageRefreshEvent unless the latest run had permission and no tap.
 */
package com.alibaba.wireless.seller.home.homepage.widget;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.core.util.Global;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.cybertron.component.list.ListResponseData;
import com.alibaba.wireless.mvvm.support.mtop.MtopApi;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.net.NetRequest;
import com.alibaba.wireless.net.NetResult;
import com.alibaba.wireless.net.NetService;
import com.alibaba.wireless.permission.AcePermissionRequestCallback;
import com.alibaba.wireless.permission.PermissionHelper;
import com.alibaba.wireless.seller.event.PageRefreshEvent;
import com.alibaba.wireless.seller.home.bar.HomeTabType;
import com.alibaba.wireless.seller.home.homepage.strategy.LocationSaveType;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.ToastUtil;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.application.common.ApmManager;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * 获取用户的定位，并刷新页面
 *
 */
public class DXGetLocationAndRefreshEventHandler extends DXAbsEventHandler implements
        AcePermissionRequestCallback, LocationListener, Handler.Callback {

    private static final String TAG = "DXGetLocationAndRefreshEventHandler";
    public static final long DX_EVENT_GETLOCATIONANDREFRESH = -8050595516525710992L;
    /**
     * Set when the event runs without a tap and permission is already held. A tapped event
     * clears it, so uploads after a tap post a page refresh again.
     */
    private boolean hasPermissionAndNotTap = false;
    // 是否由用户手动点击触发的
    private boolean isTap = false;
    /**
     * Created lazily on the first location request and reused afterwards; the location callbacks
     * check it for null before acting.
     */
    private LocationManager locationManager = null;
    /**
     * Bound to the main looper with this class as its callback, so the timeout message is handled
     * by handleMessage on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    private final String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Counts down from 2, once for each granted permission; reaching 0 starts the location request
     * and resets the count for the next run.
     */
    private int allPermissionGranted = permissions.length;

    @Override
    public void prepareBindEventWithArgs(Object[] args, DXRuntimeContext context) {
        super.prepareBindEventWithArgs(args, context);
    }

    @Override
    public void handleEvent(DXEvent event, Object[] args, DXRuntimeContext context) {
        if (args == null || args.length == 0) {
            return;
        }
        if (args[0] != null) {
            // isTap is a field, so it keeps its last value when args[0] is null, and
            // onProviderDisabled reads it later.
            isTap = Boolean.parseBoolean(args[0].toString());
        }
        boolean firstTimeEnter = false;
        if (args.length > 1 && args[1] != null) {
            firstTimeEnter = Boolean.parseBoolean(args[1].toString());
        }
        if (!isTap) {
            if (!checkLocationPermission()) {
                // 如果不是用户手动触发的，用户没有拥有权限，则把定位信息清空
                if (firstTimeEnter) {
                    // This upload needs no permission, and on success it still reaches
                    // handleHomePageRefresh with the flag left by an earlier run.
                    uploadLocation(0d, 0d, LocationSaveType.RESET);
                }
                return;
            } else {
                hasPermissionAndNotTap = true;
            }
        } else {
            hasPermissionAndNotTap = false;
        }
        handleLocationAndRefresh();
    }

    private boolean checkLocationPermission() {
        try {
            // Any denied entry or any exception counts as missing permission, so an error never
            // takes the path that has permission without a tap.
            Map<String, Boolean> permissionMap = PermissionHelper.checkPermissions(AppUtil.getApplication(), permissions);
            for (String key : permissionMap.keySet()) {
                if (Boolean.FALSE.equals(permissionMap.get(key))) {
                    return false;
                }
            }
            return true;
        } catch (Exception ex) {
            return false;
        }


    }

    public void handleLocationAndRefresh() {
        // The task runs even when permission is already held; its callbacks, not this method, call
        // requestLocation.
        PermissionHelper.buildPermissionTask(AppUtil.getApplication(), permissions)
                .setDescStr("为了帮助您发现更多周围的行业商机，需要获取位置权限")
                .setCancellable(true)
                .setAcePermissionRequestCallback(this)
                .execute();
    }

    @Override
    public void onPermissionSuccess(final String permission) {
        // A permission callback with an empty name does not count toward the total.
        if (!TextUtils.isEmpty(permission)) {
            allPermissionGranted--;
        }

        if (allPermissionGranted == 0) {
            allPermissionGranted = permissions.length;
            requestLocation();
        }
    }

    @Override
    public void onPermissionFail(final String permission) {
    }

    @Override
    public void onPermissionDisable(final String permission) {
        PermissionHelper.requestPermissionViaSettingScreen(ApmManager.getTopActivity(), "未取得您的位置权限。请在应用权限设置中打开权限。", true, false);
    }

    private void requestLocation() {
        if (locationManager == null) {
            locationManager = (LocationManager) AppUtil.getApplication().getSystemService(Context.LOCATION_SERVICE);
        }
        try {
            // Both providers report to this listener, at most every 20 s or 30 m; a failure to
            // register is only logged, and the timeout is still scheduled.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 20 * 1000, 30, this);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 20 * 1000, 30, this);
            Log.d("WVLocation", " registerLocation start provider GPS and NETWORK");
        } catch (Exception e) {
            Log.e("WVLocation", "registerLocation error: " + e.getMessage());
        }

        // The message is posted from a pool thread but delivered on the main looper; after 15000
        // ms handleMessage removes any updates still registered.
        AliThreadPool.runNow(() -> mHandler.sendEmptyMessageDelayed(1, 15000));
    }

    @Override
    public void onLocationChanged(Location location) {
        if (locationManager != null) {
            wrapResult(location);
            // Removing updates after the first fix stops both providers, because both were
            // registered with this same listener.
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(List<Location> locations) {
        Log.d(TAG, "onLocationChanged method called");
        // An empty batch is ignored, and only the first location in the list is used.
        if (locationManager != null && !locations.isEmpty()) {
            wrapResult(locations.get(0));
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onFlushComplete(int requestCode) {
        Log.d(TAG, "onFlushComplete method called");
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d(TAG, "onStatusChanged method called");
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d(TAG, "onProviderEnabled method called");
    }

    @Override
    public void onProviderDisabled(String provider) {
        // 当前定位功能未打开
        if (LocationManager.GPS_PROVIDER.equals(provider) && isTap) {
            // Only a tapped run shows this toast, so a run without a tap gives no warning.
            ToastUtil.showToast("GPS未开启,请前往设置中开启");
        }
    }


    private void wrapResult(Location location) {
        if (location == null) {
            return;
        }
        double longitude = location.getLongitude();
        double latitude = location.getLatitude();
        uploadLocation(longitude, latitude, LocationSaveType.SAVE);
        Log.d("WVLocation", " getLocation success. latitude: " + latitude + "; longitude: " + longitude);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 超时后停止定位
        if (msg.what == 1) {
            if (locationManager == null) {
                // Returning true marks the timeout message as handled even when no request was
                // ever made.
                return true;
            }
            try {
                locationManager.removeUpdates(this);
            } catch (Exception ex) {
            }
            return true;
        }
        return false;
    }

    private void uploadLocation(double lon, double lat, LocationSaveType locationSaveType) {
        // Builds an MTOP call that needs a session; note that the parameter order is longitude
        // first, which goes into "lng", then latitude into "lat".
        MtopApi mtopApi = new MtopApi();
        mtopApi.API_NAME = "mtop.alibaba.cbu.free.supply.saveLatAndLng";
        mtopApi.NEED_ECODE = true;
        mtopApi.NEED_SESSION = true;
        mtopApi.VERSION = "1.0";

        mtopApi.put("lng", lon);
        mtopApi.put("lat", lat);
        mtopApi.put("type", locationSaveType.getValue());

        NetRequest netRequest = new NetRequest(mtopApi, ListResponseData.class);
        ServiceManager.get(NetService.class).asynConnect(netRequest, new NetDataListener() {
            @Override
            public void onDataArrive(NetResult netResult) {
                // A null or failed result never refreshes the page, and the failure toast appears
                // only in debug builds.
                if (netResult != null && netResult.isSuccess()) {
                    // 上传成功后，刷新首页
                    handleHomePageRefresh();
                } else if (Global.isDebug()) {
                    ToastUtil.showToast("经纬度上传失败");
                }
            }

            @Override
            public void onProgress(String id, int totalSize, int currentSize) {
            }
        });
    }

    private void handleHomePageRefresh() {
        // The flag holds the value set by the most recent handleEvent call, not the call that
        // started this upload, because this callback arrives later.
        if (hasPermissionAndNotTap) {
            // 说明用户来过，有权限，没有点击触发的，则不刷新页面
            return;
        }
        // 刷新页面
        EventBus.getDefault().post(new PageRefreshEvent(HomeTabType.BAR_HOME));
    }

}
