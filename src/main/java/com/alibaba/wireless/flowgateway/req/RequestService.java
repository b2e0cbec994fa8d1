/*
 * Builds and sends two asynchronous API requests. The first fetches flow-gate info for the current
 * device and user and passes the response to the caller's listener. The second registers the
 * device with its identifiers, OS version and Wi-Fi IP address.
 */
package com.alibaba.wireless.flowgateway.req;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.openid.OpenDeviceId;
import com.alibaba.wireless.flowgateway.download.FlowGateInfoRequest;
import com.alibaba.wireless.flowgateway.download.FlowGateInfoResponse;
import com.alibaba.wireless.net.AliApiProxy;
import com.alibaba.wireless.net.NetDataListener;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.util.PhoneInfo;
import com.alibaba.wireless.util.device.DeviceIDManager;
import com.ut.device.UTDevice;

public class RequestService {
    public static void getFlowGateInfo(NetDataListener listener) {
        FlowGateInfoRequest flowGateInfoRequest = new FlowGateInfoRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", DeviceIDManager.getInstance().getDeviceID(AppUtil.getApplication()));
        jsonObject.put("memberId", LoginStorage.getInstance().getUserId());
        // 先写死这个
        jsonObject.put("appName", "alibaba");
        flowGateInfoRequest.setParams(jsonObject);
        // The listener receives the FlowGateInfoResponse asynchronously; this method returns
        // before the result arrives.
        new AliApiProxy().asyncApiCall(flowGateInfoRequest, FlowGateInfoResponse.class, listener);
    }

    public static void registerDevice() {
        DeviceRegistRequest registRequest = new DeviceRegistRequest();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", DeviceIDManager.getInstance().getDeviceID(AppUtil.getApplication()));
        jsonObject.put("userId", LoginStorage.getInstance().getUserId());
        jsonObject.put("utdid", UTDevice.getUtdid(AppUtil.getApplication()));

        jsonObject.put("oaid", OpenDeviceId.getOAID(AppUtil.getApplication()));

        jsonObject.put("imei", PhoneInfo.getImei(AppUtil.getApplication()));
        jsonObject.put("imsi", PhoneInfo.getImsi(AppUtil.getApplication()));
        jsonObject.put("os", "android");
        jsonObject.put("ip", getIp());
        jsonObject.put("osVersion", Build.VERSION.RELEASE);
        registRequest.setParams(jsonObject);
        // Sent with a cache-backed call and a null listener, so nothing here reacts to the
        // registration result.
        new AliApiProxy().asyncApiCacheCall(registRequest, AppRegisterResponse.class, null);
        Log.d("FlowGateWay", "registerDevice: " + jsonObject.toJSONString());
    }

    private static String getIp() {
        // 获取wifi服务
        WifiManager wifiManager = (WifiManager) AppUtil.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // WifiInfo gives the IPv4 address as an int with the first octet in the lowest byte, which
        // intToIp unpacks.
        int ipAddress = wifiInfo.getIpAddress();
        return intToIp(ipAddress);
    }

    /**
     * Takes the lowest byte first, e.g. 0x0101A8C0 becomes 192.168.1.1. The mask after each shift
     * drops the sign-extended bits left by the arithmetic shift.
     */
    private static String intToIp(int i) {
        return String.format("%d.%d.%d.%d",
                i & 0xFF,
                (i >> 8) & 0xFF,
                (i >> 16) & 0xFF,
                i >> 24 & 0xFF);
    }
}
