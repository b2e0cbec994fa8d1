package com.alibaba.wireless.livecore.util;

/**
 * Names of the viewer's live room pages for tracking.
 */
public class LiveVideoConstant {

    /** The viewer's live room (the page name the behaviour tracking knows, keyed by liveId). */
    public static final String PAGE_AMLIVEAUDIENCE_INTERACTIVE_VC = "Page_AMLiveAudienceInteractiveVC";
}
