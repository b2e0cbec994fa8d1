package com.alibaba.marvel.param;

import java.util.Map;

/** A parameter set that writes itself into the map handed to the engine, with extra sets chained. */
public interface IParam {
    void toMap(Map<String, String> param);

    void addExtra(IParam param);
}
