package com.alibaba.marvel.java;

import java.util.Map;

/** Receives the engine's statistics, by name. */
public interface OnStatListener {
    void onStat(String statName, Map<String, String> statInfos);
}
