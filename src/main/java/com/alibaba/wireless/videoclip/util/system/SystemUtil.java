/*
 * Static device and process checks: su on PATH, CPU cores counted under sysfs, hook frames in the
 * current stack trace, the debuggable flag, emulator properties read reflectively through
 * getProperty, TracerPid in /proc/self/status, and activity lifecycle state. The checks do not
 * call one another, except that isEmulator relies on getProperty and isActivityDestroyed falls
 * back to isActivityFinish. Only getCpuCoreCount keeps state, in sCpuCoreCount. Most checks
 * swallow exceptions and answer false, while getCpuCoreCount answers at least 1.
 */
package com.alibaba.wireless.videoclip.util.system;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.alibaba.wireless.depdog.Dog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class SystemUtil {

    /**
     * Zero means not yet computed; after the first getCpuCoreCount call it holds a value of at
     * least 1.
     */
    private static int sCpuCoreCount = 0;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    // PATH 中任一目录下存在 su 即认为已 root
    public static boolean isRoot(){
        // For example, a PATH of "/sbin:/system/bin" checks /sbin/su and then /system/bin/su, and
        // the first one that exists returns true.
        String[] paths = System.getenv("PATH").split("\\:");
        for (String path : paths) {
            if (new File(path + File.separator + "su").exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取CPU核数 *
     */
    private static final String CPU_INFO_CORE_COUNT_FILE_PATH = "/sys/devices/system/cpu/";
    public static int getCpuCoreCount(){
        // A cached count skips the directory scan on every later call.
        if(sCpuCoreCount > 0) {
            return sCpuCoreCount;
        }

        try {
            class CpuFilter implements FileFilter {
                @Override
                public boolean accept(File pathname) {
                    try {
                        // Pattern.matches must match the whole name, so "cpu0" and "cpu12" count
                        // while "cpufreq" and "cpuidle" do not.
                        if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
                            return true;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            }
            File dir = new File(CPU_INFO_CORE_COUNT_FILE_PATH);
            File[] files = dir.listFiles(new CpuFilter());
            // listFiles gives null when the directory cannot be listed; the count then stays 0 and
            // the floor below applies.
            if(files != null) {
                sCpuCoreCount = files.length;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The floor of 1 is cached too, so callers never receive zero and a failed scan is not
        // retried.
        if(sCpuCoreCount < 1) {
            sCpuCoreCount = 1;
        }
        return sCpuCoreCount;
    }


    /** 检测是否被hook **/
    public static boolean isHook(){
        try {
            // Throwing and catching locally captures the current call chain without letting the
            // exception escape.
            throw new Exception("findhook");
        } catch (Exception e) {
            int zygote = 0;
            StackTraceElement[] elements = e.getStackTrace();
            for (StackTraceElement ste : elements) {
                // 堆栈中出现 2 次 ZygoteInit 调用，代表可能存在 xposed hook 风险
                if (ste.getClassName().equals("com.android.internal.os.ZygoteInit")){
                    // One ZygoteInit frame is normal, so only a second occurrence returns true.
                    if (++zygote == 2)
                        return true;
                }
                // 检测 Substrate hook
                if (ste.getClassName().equals("com.saurik.substrate.MS$2") && ste.getMethodName().equals("invoked")){
                    return true;
                }
                if (ste.getClassName().equals("de.robv.android.xposed.XposedBridge") && ste.getMethodName().equals("main")){
                    return true;
                }
                if (ste.getClassName().equals("de.robv.android.xposed.XposedBridge") && ste.getMethodName().equals("handleHookedMethod")){
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 判断应用是否是Debuggable
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 检测系统是否为模拟器
     */
    public static boolean isEmulator() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            // Any one of the three property conditions returns true. A reflection failure, or a
            // null property value dereferenced here, lands in the empty catch and yields false.
            boolean goldfish = getProperty(c, "ro.kernel.qemu").length() > 0;
            boolean qemu = getProperty(c, "ro.hardware").equals("goldfish");
            boolean sdk = getProperty(c, "ro.product.model").equals("sdk");
            if (goldfish || qemu || sdk) {
                return true; }
        } catch (Exception exception) {
        }
        return false;
    }

    /**
     * 判断应用是否被调试
     */
    public static boolean isTracerPid() {
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/self/status")), 1000);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // For a line such as "TracerPid:\t1234", the first nine characters match,
                // substring(10) skips the colon, and trim leaves "1234". Integer.decode then gives
                // 1234, which is greater than 0, so a tracer is attached.
                if (line.length() > 9) {
                    if (line.substring(0, 9).equalsIgnoreCase("TracerPid")) {
                        if (Integer.decode(line.substring(10).trim()) > 0) {
                            return true;
                        }
                        // Only the first TracerPid line is examined; a value of 0 ends the scan
                        // with false.
                        break;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an exception; the finally block above has already closed the reader.
        return false;

    }

    public static boolean isActivityFinish(Context context){
        if(context instanceof Activity){
            return ((Activity)context).isFinishing();
        }
        // A context that is not an Activity is treated as finished.
        return true;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isActivityDestroyed(Context context){
        // Activity.isDestroyed exists only from API 17, so API 16 and below fall back to
        // isFinishing.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
            return isActivityFinish(context);
        }
        if(context instanceof Activity){
            return ((Activity)context).isDestroyed();
        }
        return true;
    }

    private static String getProperty(Class<?> c, String property) throws Exception{
        // getMethod finds only public methods, and lookup or invoke errors propagate to the
        // caller's catch block.
        Method getMethod = c.getMethod("get", String.class);
        return (String) getMethod.invoke(c, property);
    }
}
