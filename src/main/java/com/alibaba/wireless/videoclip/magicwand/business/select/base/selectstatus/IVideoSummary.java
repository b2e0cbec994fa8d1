/*
 * File path and duration of a picked item, summed by the status bar.
 */
package com.alibaba.wireless.videoclip.magicwand.business.select.base.selectstatus;

public interface IVideoSummary {
    String getFilePath();

    long getDuration();
}
