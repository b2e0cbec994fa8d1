package com.taobao.taopai.business.image.adaptive.impl;

import android.util.Log;

import com.taobao.taopai.business.image.adaptive.stat.Statistic;

import java.util.Arrays;

/** Statistic of the image pages when none is set up: writes each click to the log. */
public class DefaultStatistic implements Statistic {

    private static final String TAG = "PissarroStat";

    @Override
    public void buttonClicked(String pageName, String controlName, String... args) {
        Log.i(TAG, pageName + " " + controlName + " " + Arrays.toString(args));
    }
}
