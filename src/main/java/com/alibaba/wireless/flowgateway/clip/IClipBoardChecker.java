package com.alibaba.wireless.flowgateway.clip;

/**
 * Decides whether clipboard text found on first open is a link the app should open; returns the
 * link, or null/"" for none.
 */
public interface IClipBoardChecker {
    String checkUrl(String clipText);
}
