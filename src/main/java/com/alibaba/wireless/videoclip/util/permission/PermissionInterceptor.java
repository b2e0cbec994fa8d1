/*
 * Holds one Activity, one request code and one permission list, and works out which of those
 * permissions are not yet granted. checkPermissions must run first. It refills the list of missing
 * indexes that getNeedRequestPermissions and requestPermissions then read, so only the missing
 * permissions are asked for.
 */
package com.alibaba.wireless.videoclip.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;

// 权限请求拦截器：检查权限、请求权限
public class PermissionInterceptor {

    private Activity mContext;
    private int mRequestCode;
    private String[] mPermissions;
    private List<Integer> mNeedRequestIndexList;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public PermissionInterceptor(Activity activity, int requestCode, String[] permissions) {
        mContext = activity;
        mRequestCode = requestCode;
        mPermissions = permissions;
        mNeedRequestIndexList = new ArrayList<>();
    }

    public String[] getPermissions() {
        return mPermissions;
    }

    public boolean checkPermissions() {
        // Cleared first so repeated checks do not pile up indexes. When isMNC() is false the list
        // stays empty, so requestPermissions afterwards does nothing.
        mNeedRequestIndexList.clear();

        if (!PermissionsUtil.isMNC()) {
            return true;
        }

        if (mPermissions != null) {
            for (int i = 0; i < mPermissions.length; i++) {
                // Stores indexes, not strings. For example, permissions {CAMERA, RECORD_AUDIO}
                // with only audio missing give [1], which getNeedRequestPermissions maps back to
                // {RECORD_AUDIO}.
                if (PermissionsUtil.checkSelfPermission(mContext, mPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mNeedRequestIndexList.add(i);
                }
            }
        }
        if (mNeedRequestIndexList.size() != 0) {
            return false;
        } else {
            return true;
        }
    }

    public String[] getNeedRequestPermissions() {
        String[] needPermissions = new String[mNeedRequestIndexList.size()];
        for (int i = 0; i < needPermissions.length; i++) {
            needPermissions[i] = mPermissions[mNeedRequestIndexList.get(i)];
        }
        return needPermissions;
    }

    public void requestPermissions() {
        if (mNeedRequestIndexList.size() <= 0) {
            return;
        }
        String[] permissions = getNeedRequestPermissions();
        PermissionsUtil.requestPermissions(mContext, permissions, mRequestCode);
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public Activity getActivity() {
        return mContext;
    }
}
