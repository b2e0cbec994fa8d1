package com.taobao.opsin.core.config;

import java.util.Map;

/**
 * The result of one processor (its name) for one input: the model's output map, or null when the
 * model gave none in time.
 */
public class OpSinResult {

    public String processorName;
    public Map result;
}
