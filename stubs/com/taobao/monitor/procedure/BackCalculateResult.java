// Stand-in for the APM SDK (com.taobao.monitor.procedure): a page's first-screen time and
// covered area as worked out after the fact.
package com.taobao.monitor.procedure;

public class BackCalculateResult {
    public final long fspTime;
    public final float areaCoverage;

    public BackCalculateResult(long fspTime, float areaCoverage) {
        this.fspTime = fspTime;
        this.areaCoverage = areaCoverage;
    }
}
