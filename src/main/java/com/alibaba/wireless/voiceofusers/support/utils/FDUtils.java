/*
 * Stateless helpers used by the feedback code: time formatting, a network-type label, dp-to-pixel
 * conversion, wrapping one log element in a list, the app version lookup, and the separators that
 * DefLogTemplate puts between items. Formatting and version lookup log their failures and return
 * fallback values ("-" and "") instead of throwing.
 */
package com.alibaba.wireless.voiceofusers.support.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.wireless.voiceofusers.monitor.IMonitor;
import com.alibaba.wireless.voiceofusers.monitor.impl.BasicMonitor;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FDUtils {

    public static String formatTime(long ts){
        try {
            // A new formatter is built on each call, so concurrent calls share no formatter state.
            // The default time zone and locale apply.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(ts);
            return dateFormat.format(date);
        }catch (Throwable e){
            FDLogger.printExc(FDUtils.class,e);
            return "-";
        }
    }

    /**
     * 获取当前网络类型
     *
     * @param context
     * @return offline：没有网络 WIFI：WIFI网络 其他：移动网络子类型名称
     */
    public static String networkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null){
            return "offline";
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return "offline";
        } else {
            // Wi-Fi is checked by type before the subtype, because only non-Wi-Fi connections are
            // labelled by their subtype name.
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
        }
        return activeNetInfo.getSubtypeName();
    }
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5);
    }

    public static List<IMonitor.LogElement> newLogList(IMonitor.LogElement item){
        List<IMonitor.LogElement> content = new ArrayList<IMonitor.LogElement>();
        // A null item gives an empty list, not a list that holds null.
        if(item != null){
            content.add(item);
        }
        return content;
    }

    public static String appVersion(Context context){
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, the exception is logged and an empty string is
            // returned.
            return info.versionName;
        }catch (Exception e){
            FDLogger.printExc(BasicMonitor.class,e);
            return "";
        }
    }

    public static String fileSeparator(){
        // The file separator is the two characters \n then \r, in that order.
        return "\n\r";
    }
    public static String htmlSeparator(){
        return "<br/>";
    }
}
