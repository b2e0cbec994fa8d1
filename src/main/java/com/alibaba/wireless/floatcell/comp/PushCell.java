/*
 * Builds float cells from a url, a new cell on each newInstance call, with the slide-in
 * orientation set to "fromTop" unless the url's query already named one.
 */
package com.alibaba.wireless.floatcell.comp;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.wireless.floatcell.core.FloatCell;

/**
 * A float cell shown like a push banner: it slides in from the top.
 */
public class PushCell {
    private final Activity mActivity;
    private final String mUrl;

    public PushCell(Activity activity, String url) {
        mActivity = activity;
        mUrl = url;
    }

    protected FloatCell.Builder newBuilder() {
        FloatCell.Builder builder = new FloatCell.Builder(mActivity, mUrl);
        // Only an empty orientation is replaced, so one given in the url wins; subclasses can
        // change the builder by overriding this method.
        if (TextUtils.isEmpty(builder.getConfig().getOrientation())) {
            builder.getConfig().setOrientation("fromTop");
        }
        return builder;
    }

    public FloatCell newInstance() {
        return newBuilder().build();
    }
}
