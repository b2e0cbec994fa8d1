/*
 * Models an activity banner config response: a PK URL, a strategy URL, three icon URLs and a
 * joinActivity flag.
 */
package com.alibaba.wireless.anchor.mtop;

import mtopsdk.mtop.domain.BaseOutDo;

public class GetActivityBannerConfigResponse extends BaseOutDo {
    public Data data;

    @Override
    public Data getData() {
        return data;
    }

    public static class Data{
        public String pkUrl;
        public String strategyUrl;
        public String leftPKIcon;
        public String rightStrategyIcon;
        public String completedPKIcon;

        public boolean joinActivity;
    }
}
