/*
 * Adds anchor-side fields to the shared live detail payload: auto-demand package settings, stream
 * status, platform, and a nested time-limit block.
 */
package com.alibaba.wireless.anchor.mtop.detail;

import com.alibaba.wireless.livecore.mtop.detail.AliLiveDetailData;

public class AliLiveAnchorDetailData extends AliLiveDetailData {

    public String autoDemandPackageName;
    public String enableAutoDemand;
    public String autoDemandPackageId;
    public boolean rtp;
    public int streamStatus;
    public int platform;

    public LimitTime limitTime;

    public static class LimitTime {
        public boolean isOpen;
        public long restTime;
        public long totalLiveTime;
    }

}
