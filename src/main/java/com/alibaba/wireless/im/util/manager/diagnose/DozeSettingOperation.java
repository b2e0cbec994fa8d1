/*
 * Checks whether the app is still under the system's battery optimization (Doze) and, if so,
 * returns a diagnosis item that offers to lift it. diagnose() yields an ItemModel whose action is
 * a DozeSettingAction; that action opens the system dialog asking to exempt this package. A null
 * result means there is nothing to report: the OS is older than API 23, the app is already exempt,
 * or a lookup failed.
 */
package com.alibaba.wireless.im.util.manager.diagnose;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.wangwang.model.ItemModel;

import java.util.List;

public class DozeSettingOperation implements IDiagnoseOperation {
    @Override
    public ItemModel diagnose() {
        // The battery-optimization query and settings action only exist from API 23, so older
        // systems report no issue.
        if(Build.VERSION.SDK_INT < 23){
            return null;
        }
        try {
            String pkgName = AppUtil.getApplication().getPackageName();
            PowerManager pm = (PowerManager) AppUtil.getApplication().getSystemService(Context.POWER_SERVICE);
            // An item is built only when the app is not yet exempt; a null PowerManager or any
            // exception falls through to null.
            if(pm != null && !pm.isIgnoringBatteryOptimizations(pkgName)){
                ItemModel itemModel = new ItemModel();
                itemModel.id = "doze_setting";
                itemModel.title = "关闭电池优化";
                itemModel.content = "您的手机已经开启电池优化，会导致在省电模式下应用在后台收消息收到限制，请点击关闭电池优化";
                itemModel.actionDes = "立即关闭";
                itemModel.action = new DozeSettingAction();
                return itemModel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static class DozeSettingAction implements IResultAction{
        @Override
        public void action(ItemModel model){
            try {
                // The package: URI names this app as the one to exempt; the action is skipped when
                // no activity resolves the intent.
                Intent intent = new Intent();
                String pkgName = AppUtil.getApplication().getPackageName();
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + pkgName));
                if(isIntentAvailable(intent, 1)){
                    // NEW_TASK is needed because the activity is started from the application
                    // context, not an Activity; any Throwable is swallowed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppUtil.getApplication().startActivity(intent);
                }

            } catch (Throwable e) {
            }
        }

        public boolean isIntentAvailable(Intent intent, int filter){
            // filter is passed straight through as the query flags; an empty or null result means
            // unavailable.
            List<ResolveInfo> list = AppUtil.getApplication().getPackageManager().queryIntentActivities(intent, filter);
            return list != null && list.size() > 0;
        }

    }
}
