package com.alibaba.wireless.thunderx.service;

import java.util.Map;

/**
 * A data request: the mtop API it calls and its parameters.
 */
public class ThunderXRequest {

    public MtopSetting mtopSetting;
    public Map<String, Object> mtopParams;

    /**
     * The mtop API of a request.
     */
    public static class MtopSetting {
        public String api;
    }
}
