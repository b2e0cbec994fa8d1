package com.taobao.taopai.business.ut;

/**
 * UT of the clip preview page of the social recorder.
 */
public class SocialVideoPreviewPageTracker extends ActivityTracker {

    public static final SocialVideoPreviewPageTracker TRACKER = new SocialVideoPreviewPageTracker();

    public SocialVideoPreviewPageTracker() {
        super("Page_VideoRecordingPreview", "a211fk.12544083");
    }
}
