package com.alibaba.wireless.ut.extra.api;

import com.taobao.weex.common.WXModule;

/**
 * The Weex module that pages reach as "userTrack".
 */
public class AliUserTrackModule extends WXModule {
}
