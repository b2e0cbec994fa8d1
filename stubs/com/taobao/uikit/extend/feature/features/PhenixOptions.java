// Stand-in for the UI kit's image options: bitmap processors and load hints for a TUrlImageView load.
package com.taobao.uikit.extend.feature.features;

import com.taobao.phenix.bitmap.BitmapProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhenixOptions {

    public final List<BitmapProcessor> bitmapProcessors = new ArrayList<>();
    public int schedulePriority;
    public boolean scaleFromLarge;
    public int thumbnailType;
    public boolean thumbnail;

    public PhenixOptions bitmapProcessors(BitmapProcessor... processors) {
        bitmapProcessors.addAll(Arrays.asList(processors));
        return this;
    }

    /** Load order among pending loads; loads here run in the order they are asked for. */
    public PhenixOptions schedulePriority(int priority) {
        schedulePriority = priority;
        return this;
    }

    public PhenixOptions scaleFromLarge(boolean scale) {
        scaleFromLarge = scale;
        return this;
    }

    public PhenixOptions asThumbnail(int type, boolean thumbnail) {
        this.thumbnailType = type;
        this.thumbnail = thumbnail;
        return this;
    }
}
