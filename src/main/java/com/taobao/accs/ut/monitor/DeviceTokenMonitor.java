/*
 * Holds the timings and tags of one device-token report, bound by annotations to the "dt_report"
 * point of the "accs" module. Public fields marked as measures carry the three durations, and
 * those marked as dimensions carry the type and SDK version. rcvTime and reportTime are private,
 * unannotated timestamps reached only through their accessors.
 */
package com.taobao.accs.ut.monitor;

import anet.channel.statist.Dimension;
import anet.channel.statist.Measure;
import anet.channel.statist.Monitor;

import com.alibaba.wireless.depdog.Dog;
import com.taobao.accs.utl.BaseMonitor;

/**
 * 设备dt回调耗时监控点
 */
@Monitor(module = "accs", monitorPoint = "dt_report")
public class DeviceTokenMonitor extends BaseMonitor {

    /**
     * dt回调的耗时
     */
    @Measure()
    public long registerWaitTimes;

    /**
     * 从ack请求到上报设备dt的耗时
     */
    @Measure()
    public long reportWaitTimes;

    /**
     * 从注册初始化到dt回报服务器的耗时
     */
    @Measure()
    public long serverRespTimes;

    /**
     * 执行类型
     */
    @Dimension()
    public String type;

    /**
     * sdk版本号
     */
    @Dimension()
    public int accs_sdk_version;

    /**
     * service通知registrationStart的时间
     */
    private long rcvTime;

    /**
     * dt回调的时间
     */
    private long reportTime;

    static {
        Dog.watch(42, "com.taobao.android:accs_sdk_taobao");
    }

    /**
     * Zeroes only the three measured durations. type, accs_sdk_version, rcvTime and reportTime
     * keep their values, so a reused instance still carries its dimensions and timestamps.
     */
    public void reset() {
        registerWaitTimes = 0;
        reportWaitTimes = 0;
        serverRespTimes = 0;
    }

    public long getRegisterWaitTimes() {
        return registerWaitTimes;
    }

    public void setRegisterWaitTimes(long registerWaitTimes) {
        this.registerWaitTimes = registerWaitTimes;
    }

    public long getReportWaitTimes() {
        return reportWaitTimes;
    }

    public void setReportWaitTimes(long reportWaitTimes) {
        this.reportWaitTimes = reportWaitTimes;
    }

    public long getServerRespTimes() {
        return serverRespTimes;
    }

    public void setServerRespTimes(long serverRespTimes) {
        this.serverRespTimes = serverRespTimes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getAccs_sdk_version() {
        return accs_sdk_version;
    }

    public void setAccs_sdk_version(int accs_sdk_version) {
        this.accs_sdk_version = accs_sdk_version;
    }

    /**
     * Unlike the measures and dimensions, rcvTime and reportTime are private, so these accessors
     * are the only way to read or set them from outside.
     */
    public long getRcvTime() {
        return rcvTime;
    }

    public void setRcvTime(long rcvTime) {
        this.rcvTime = rcvTime;
    }

    public long getReportTime() {
        return reportTime;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    @Override
    public String toString() {
        // Lists all seven fields, including the two private timestamps, so a log line shows more
        // than the annotated values alone.
        return "DeviceTokenMonitor{" +
                "registerWaitTimes=" + registerWaitTimes +
                ", reportWaitTimes=" + reportWaitTimes +
                ", serverRespTimes=" + serverRespTimes +
                ", type='" + type + '\'' +
                ", accs_sdk_version=" + accs_sdk_version +
                ", rcvTime=" + rcvTime +
                ", reportTime=" + reportTime +
                '}';
    }
}
