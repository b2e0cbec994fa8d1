/*
 * Decides from the remote anchorMinVersion setting whether the installed app is too old, and shows
 * a dialog that starts the update flow and closes the activity.
 */
package com.alibaba.wireless.anchor.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.core.ServiceManager;
import com.alibaba.wireless.spacex.support.SpacexServiceSupport;
import com.alibaba.wireless.update.updateversion.UpdateService;
import com.alibaba.wireless.util.AppUtil;

public class LiveVersionUtil {
    private LiveVersionUtil() {
    }

    /**
     * Compares the dot-separated parts of anchorMinVersion and the app version name from left to
     * right, up to the shorter part count. In each part a longer string counts as larger, and
     * equal lengths compare lexicographically, which matches numeric order for digit strings. So
     * minimum "10.2" against "9.8" is true by length at the first part, and "9.1" against "9.10"
     * is false. It returns false when the config or either version is empty, or when all shared
     * parts match, so "1.2.1" against "1.2" is false.
     */
    public static boolean needUpgrade() {
        JSONObject configuartion = (JSONObject)SpacexServiceSupport.instance().getData(LiveUtil.bizGroupName, "base");
        if (configuartion == null) {
            return false;
        } else {
            String leastVersion = configuartion.getString("anchorMinVersion");
            if (!TextUtils.isEmpty(leastVersion)) {
                String[] leastVersionParts = leastVersion.split("\\.");
                String currentVersion = AppUtil.getVersionName();
                if (!TextUtils.isEmpty(currentVersion)) {
                    String[] currentVersionParts = currentVersion.split("\\.");

                    for(int i = 0; i < (leastVersionParts.length < currentVersionParts.length ? leastVersionParts.length : currentVersionParts.length); ++i) {
                        if (leastVersionParts[i].length() > currentVersionParts[i].length()) {
                            return true;
                        }

                        if (leastVersionParts[i].length() != currentVersionParts[i].length()) {
                            return false;
                        }

                        if (leastVersionParts[i].compareTo(currentVersionParts[i]) > 0) {
                            return true;
                        }

                        if (leastVersionParts[i].compareTo(currentVersionParts[i]) < 0) {
                            return false;
                        }
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * A null or finishing activity gets no dialog.
     */
    public static void showVersionLowDialog(final Activity activity) {
        if (activity == null) {
            return;
        }

        if (activity.isFinishing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("");
        builder.setMessage("当前版本过低，请升级新版后使用该功能");
        // Starts the update flow with these flags, then dismisses the dialog and finishes the
        // activity, so the screen is left whatever the update does.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                UpdateService service = ServiceManager.get(UpdateService.class);
               service.initSilent();
               service.initExecute(activity, true, false, false);

                dialog.dismiss();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }

            }
        });
        Dialog dialog = builder.create();
        // Neither the back key nor a touch outside dismisses the dialog, so the button is its only
        // exit.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        DialogUtil.show(dialog);
    }
}
