/*
 * Parameter that can carry other IParam objects as extras and flattens them all into one string
 * map. Subclasses call super.toMap first and then add their own keys.
 */
package com.alibaba.marvel.param;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class BaseParam implements IParam {

    /**
     * Created on the first addExtra call and null until then. toMap visits the extras in insertion
     * order, so a later extra overwrites a key put by an earlier one.
     */
    private List<IParam> params;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    @Override
    public void toMap(Map<String, String> param) {
        if (params != null && !params.isEmpty()) {
            for (IParam p: params) {
                p.toMap(param);
            }
        }
    }

    @Override
    public void addExtra(IParam param) {
        if (params == null) {
            params = new ArrayList<>();
        }
        params.add(param);
    }
}
