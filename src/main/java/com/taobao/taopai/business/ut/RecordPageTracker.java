package com.taobao.taopai.business.ut;

/**
 * UT of the recording page.
 */
public class RecordPageTracker extends ActivityTracker {

    public static final RecordPageTracker TRACKER = new RecordPageTracker("Page_VideoRecording", "a211fk.12543806");

    public RecordPageTracker(String page, String spm) {
        super(page, spm);
    }

    /** A filter of the filter list was tapped. */
    public void onfilterClick(String filterName) {
        send(onExposure("FilterClick").setProperty("filter_name", String.valueOf(filterName)));
    }

    /** A filter of the filter list came into view. */
    public void filterContentExposure(String filterName) {
        send(onExposure("FilterContent").setProperty("filter_name", String.valueOf(filterName)));
    }
}
