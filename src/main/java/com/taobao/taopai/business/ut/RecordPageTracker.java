package com.taobao.taopai.business.ut;

/**
 * UT of the recording page.
 */
public class RecordPageTracker extends ActivityTracker {

    public static final RecordPageTracker TRACKER = new RecordPageTracker("Page_VideoRecording", "a211fk.12543806");

    public RecordPageTracker(String page, String spm) {
        super(page, spm);
    }
}
