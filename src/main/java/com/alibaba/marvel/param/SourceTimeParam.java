/*
 * Adds sourceStartTimeUs and sourceStopTimeUs to the map under the keys sourceStartTime and
 * sourceEndTime, written as decimal strings.
 */
package com.alibaba.marvel.param;

import androidx.annotation.Keep;

import com.alibaba.wireless.depdog.Dog;

import java.util.Map;

@Keep
public class SourceTimeParam extends BaseParam {
    public long sourceStartTimeUs;
    public long sourceStopTimeUs;

    static {
        Dog.watch(314, "com.alibaba.media:marvel");
    }

    @Override
    public void toMap(Map<String, String> param) {
        // Extras are written first, so if any extra puts either key, these two puts overwrite it.
        super.toMap(param);
        param.put("sourceStartTime", Long.toString(sourceStartTimeUs));
        param.put("sourceEndTime", Long.toString(sourceStopTimeUs));
    }
}
