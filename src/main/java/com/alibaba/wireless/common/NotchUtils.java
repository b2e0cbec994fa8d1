/*
 * Helpers for status-bar handling on screens with a display cutout. The deprecated vendor checks
 * query each maker's own API, through reflection, a system feature or a system property, and fall
 * back to false on error. hasNotch itself answers true for every device. getStatusBarHeight reads
 * the platform dimension resource. The two switch methods post work to Handler_ that, on Android N
 * and later, set the status-bar icon style and background color.
 */
package com.alibaba.wireless.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.analytics.utils.SystemProperties;
import com.alibaba.wireless.core.util.Log;
import com.alibaba.wireless.util.Handler_;

import java.lang.reflect.Method;

public class NotchUtils {
    /**
     * Passed as the feature id to FtFeature.isFeatureSupport in hasNotchAtVivo.
     */
    @Deprecated
    public static final int VIVO_NOTCH = 0x00000020;//是否有刘海
    private static final String TAG = "NOTCH";

    @Deprecated
    public static boolean hasNotchAtHuawei(Context context) {
        boolean ret = false;
        try {
            try {
                ClassLoader cl = context.getClassLoader();
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                // hasNotchInScreen is called as a static method, so the class object passed as
                // receiver is ignored; the boxed result is unboxed to boolean.
                ret = (boolean) get.invoke(HwNotchSizeUtil);
            } catch (ClassNotFoundException e) {
                Log.e("Notch", "hasNotchAtHuawei ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("Notch", "hasNotchAtHuawei NoSuchMethodException");
            } catch (Exception e) {
                Log.e("Notch", "hasNotchAtHuawei Exception");
            }
        } finally {
            // Returning from finally discards any pending throwable, including an Error, so the
            // method always returns a value: false or whatever was already read.
            return ret;
        }
    }

    @Deprecated
    public static boolean hasNotchAtOPPO(Context context) {
        boolean ret = false;
        PackageManager pm = context.getPackageManager();
        // The cutout is exposed as a named system feature, so this check needs no reflection or
        // try block.
        ret = pm.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        return ret;
    }

    @Deprecated
    public static boolean hasNotchAtVivo(Context context) {
        boolean ret = false;
        try {
            try {
                ClassLoader cl = context.getClassLoader();
                Class FtFeature = cl.loadClass("android.util.FtFeature");
                Method get = FtFeature.getMethod("isFeatureSupport", int.class);
                ret = (boolean) get.invoke(FtFeature, VIVO_NOTCH);
            } catch (ClassNotFoundException e) {
                Log.e("Notch", "hasNotchAtVivo ClassNotFoundException");
            } catch (NoSuchMethodException e) {
                Log.e("Notch", "hasNotchAtVivo NoSuchMethodException");
            } catch (Exception e) {
                Log.e("Notch", "hasNotchAtVivo Exception");
            }
        } finally {
            return ret;
        }
    }

    @Deprecated
    public static boolean hasNotchAtMIUI(Context context) {
        boolean ret = false;
        try {
            // A missing property yields the default "0", so ret stays false. A non-numeric value
            // throws NumberFormatException, which is caught below. Only exactly 1 counts as a
            // notch.
            int hide = Integer.valueOf(SystemProperties.get("ro.miui.notch", "0"));
            ret = (hide == 1);
        } catch (Exception e) {
            Log.e("Notch", "hasNotchAtMIUI Exception");
        } finally {
            return ret;
        }
    }

    /**
     * Because this returns true, the hasNotch guards in the switch methods never skip work; only
     * the API-level check does.
     */
    public static boolean hasNotch(Context context) {
        //统一按有刘海处理
        return true;

    }

    public static int getStatusBarHeight(Context context){
        int statusbarheight = 0;
        //获取状态栏高度的
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, and the height then stays 0
        // pixels.
        if(resourceId > 0){
            statusbarheight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusbarheight;
    }
    
    public static void switchStatusBarToLight(final Activity activity, final int color) {
        // Posted rather than run at once, so the window change happens later; the activity is held
        // by the runnable until it runs.
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                boolean hasNotch = hasNotch(activity);
                if (hasNotch) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Window window = activity.getWindow();
                        // setSystemUiVisibility replaces all visibility flags. This call therefore
                        // sets only the light-status-bar flag, which asks for dark icons, and
                        // clears any others.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        // The window must draw the system bar backgrounds for setStatusBarColor to
                        // take effect.
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                }
            }
        });
    }

    public static void switchStatusBarToDark(final Activity activity, final int color) {
        Handler_.getInstance().post(new Runnable() {
            @Override
            public void run() {
                boolean hasNotch = hasNotch(activity);
                if (hasNotch) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Window window = activity.getWindow();
                        // Replacing the flags with only LAYOUT_STABLE clears the light-status-bar
                        // flag, so the status bar returns to light icons.
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(color);
                    }
                }
            }
        });


    }
    
}
