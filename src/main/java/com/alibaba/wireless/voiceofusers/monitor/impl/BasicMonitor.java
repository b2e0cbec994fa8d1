/*
 * Collects app and device facts into a single pipe-joined line under one log entry. Each value
 * comes from its own helper that returns a string. The version-code and memory helpers return an
 * empty string on failure, so every "|" is still written and each field keeps its position in the
 * line.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Application;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import com.alibaba.wireless.voiceofusers.monitor.AMotinor;
import com.alibaba.wireless.voiceofusers.support.utils.FDLogger;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * BasicMonitor
 */
public class BasicMonitor extends AMotinor {

    public BasicMonitor(Application context) {
        super(context);
    }
    
    /**
     * <p>output device info with format<br>
     * <code>
     *      APP_VERSION|APP_VERSION_CODE|OS_VERSION|SCREEN_SIZE|DEVICE_BRAND|DEVICE_MODEL|NETWORK|TOTAL_MEMORY|REST_MEMORY<br>
     *      #APP_VERSION 版本<br>
     *      #APP_VERSION_CODE 版本code<br>
     *      #OS_VERSION 系统版本<br>
     *      #SCREEN_SIZE 分辨率<br>
     *      #DEVICE_BRAND 品牌<br>
     *      #DEVICE_MODEL 型号<br>
     *      #NETWORK 网络环境<br>
     *      #TOTAL_MEMORY 总内存<br>
     *      #REST_MEMORY 剩余存储空间<br>
     * </code>
     *  
     */
    @Override
    public List<LogElement> outputDesc(){
         StringBuffer strbf = new StringBuffer();
         // Append order must match the format in the Javadoc above, because readers split the line
         // on "|" by position.
         strbf.append(FDUtils.appVersion(getContext())).append("|")
              .append(appVersionCode()).append("|")
              .append(osVersion()).append("|")
              .append(screenSize()).append("|")
              .append(deviceBrand()).append("|")
              .append(deviceModel()).append("|")
              .append(FDUtils.networkType(getContext())).append("|")
              .append(totalMemory()).append("|")
              .append(freeMemory());
              
         return FDUtils.newLogList( new LogElement("设备信息", strbf.toString()) );
    }
    
    /**
     * Reads versionCode from the PackageManager entry for this app's own package. On any exception
     * it logs the error and returns "", which leaves that field empty.
     */
    private String appVersionCode(){
        String versionCode=""; 
        try { 
            versionCode = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode + ""; 
        } catch (Exception e) { 
            FDLogger.printExc(BasicMonitor.class, e);
        } 
        
        return versionCode;
    }
    
    private String osVersion(){
        return android.os.Build.VERSION.RELEASE;
    }
    
    private String deviceBrand(){
        return android.os.Build.BRAND;
    }
    
    private String deviceModel(){
        return android.os.Build.MODEL;
    }
    
    /**
     * Reads only the first line of /proc/meminfo, expected to look like "MemTotal: 3906240 kB". It
     * strips the label and the unit and divides by 1000, so that line gives 3906240 / 1000 = 3906,
     * returned as "3906M". A parse or I/O failure leaves the result as "", and the reader is
     * closed in finally on every path.
     */
    private String totalMemory(){
        RandomAccessFile reader = null;  
        String result = ""; 
        
        try{
            reader = new RandomAccessFile("/proc/meminfo", "r");  
            String load = reader.readLine();  
            if (null != load) {
                load = load.replace("kB", "").replace("MemTotal:", "");
                int ret = Integer.parseInt(load.trim()) / 1000;
                result = ret +"M";
            }
        }catch(Exception e){
        }finally{
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }
        
        return result;
    }
    
    /**
     * Free space on the data partition, computed as block size times available blocks in long
     * arithmetic. For example, 4096 × 250000 = 1024000000 bytes, which Formatter then renders as a
     * human-readable size.
     */
    private String freeMemory(){
        File path = Environment.getDataDirectory();  
        StatFs stat = new StatFs(path.getPath());  
        long blockSize = stat.getBlockSize();  
        long availableBlocks = stat.getAvailableBlocks();  
        return Formatter.formatFileSize(getContext(), blockSize * availableBlocks);
    }
    
    /**
     * Width then height in pixels taken from the resources' current display metrics, for example
     * "1080x1920".
     */
    private String screenSize(){
        return getContext().getResources().getDisplayMetrics().widthPixels + "x" + getContext().getResources().getDisplayMetrics().heightPixels;
    }

}
