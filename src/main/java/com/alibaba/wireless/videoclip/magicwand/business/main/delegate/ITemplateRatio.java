/*
 * Receives the ratio type that was selected.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.delegate;

public interface ITemplateRatio {
    void onRatioSelect(int type);
}
