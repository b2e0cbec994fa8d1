// Stand-in for the live player's config: the business tag, sub-business and the scenario, render and scale types the
// views set before initConfig.
package com.taobao.taobaoavsdk.widget.media;

public class TaoLiveVideoViewConfig {

    public String mBusinessId;
    public int mScenarioType;
    public int mRenderType;
    public int mScaleType;
    public String mSubBusinessType;

    public TaoLiveVideoViewConfig(String businessId) {
        mBusinessId = businessId;
    }
}
