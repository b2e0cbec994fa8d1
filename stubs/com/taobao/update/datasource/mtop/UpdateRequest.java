// Replacement for the update SDK's check request: the installed app and device, sent to the backend's
// update API (answered by the backend stand-in: {"hasUpdate": bool, "version", "info", "url"}).
package com.taobao.update.datasource.mtop;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.taobao.update.framework.UpdateRuntime;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class UpdateRequest implements IMTOPDataObject, Serializable {
    public String API_NAME = "mtop.alibaba.wireless.update.check";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;
    public String cpuArch;
    public String model;
    public String locale;
    public String md5Sum;
    public String city;
    public String patchVersion;
    public String dexpatchVersion;
    public int apiLevel;
    public String appVersion;
    public String brand;
    public String identifier;
    public String dexcode;
    public boolean isYunos;
    public String betaSource;
    public boolean innerUser;
    public long lastPopTime;
    public List<String> updateTypes;

    /** fill: take the device and the installed version from the running app. */
    public UpdateRequest(boolean fill) {
        if (!fill) {
            return;
        }
        model = Build.MODEL;
        brand = Build.BRAND;
        apiLevel = Build.VERSION.SDK_INT;
        cpuArch = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
        locale = Locale.getDefault().toString();
        Application app = UpdateRuntime.getContext();
        if (app != null) {
            identifier = app.getPackageName();
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
                appVersion = info.versionName;
            } catch (Exception e) {
                appVersion = null;
            }
        }
    }
}
