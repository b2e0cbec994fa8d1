/*
 * Reports the screenshot file whose path ScreenshotUtils gives for the context. The description
 * carries its pixel size, its size in KB and its modification time. The file output carries its
 * path, byte count and time. Each call checks the file afresh and returns null when it is absent
 * or empty.
 */
package com.alibaba.wireless.voiceofusers.monitor.impl;

import android.app.Application;
import android.graphics.BitmapFactory;

import com.alibaba.wireless.voiceofusers.monitor.AMotinor;
import com.alibaba.wireless.voiceofusers.support.utils.FDUtils;
import com.alibaba.wireless.voiceofusers.support.utils.ScreenshotUtils;

import java.io.File;
import java.util.List;

/**
 * Adds the screenshot taken for the report, when one was saved, to the description (its size and
 * time) and to the file output.
 */
public class ScreenshotMonitor extends AMotinor {

    public ScreenshotMonitor(Application context) {
        super(context);
    }

    @Override
    public List<LogElement> outputDesc() {
        String path = ScreenshotUtils.getScreenshotFile(getContext());
        File file = new File(path);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the image header is read and no bitmap is allocated.
        // outWidth and outHeight then hold the pixel size, or -1 if the file cannot be decoded.
        BitmapFactory.decodeFile(path, options);
        // The KB figure uses integer division, for example 250000 bytes shows as 244K.
        return FDUtils.newLogList(new LogElement("截图", options.outWidth + "x" + options.outHeight + ", "
                + (file.length() / 1024) + "K, " + FDUtils.formatTime(file.lastModified())));
    }

    @Override
    public List<LogElement> outputFile() {
        String path = ScreenshotUtils.getScreenshotFile(getContext());
        File file = new File(path);
        if (!file.exists() || file.length() == 0) {
            return null;
        }
        // Unlike the description, this gives the exact byte count and full path, and does not
        // decode the image.
        return FDUtils.newLogList(new LogElement("截图", path + " (" + file.length() + " bytes, " + FDUtils.formatTime(file.lastModified()) + ")"));
    }
}
