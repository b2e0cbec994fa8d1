package com.taobao.taopai.business.ut;

import com.taobao.taopai.business.common.model.TaopaiParams;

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

    /** The filter tab of the beauty/filter panel came into view. */
    public void filterTabExposure(TaopaiParams params) {
        send(onExposure("FilterTab", params));
    }

    /** The beauty tab of the beauty/filter panel came into view. */
    public void beautyTabExposure(TaopaiParams params) {
        send(onExposure("BeautyTab", params));
    }

    /** The face-shape tab of the beauty/filter panel came into view. */
    public void faceTabExposure(TaopaiParams params) {
        send(onExposure("FaceTab", params));
    }

    /** The music edit panel opened for the picked music. */
    public void onMusicEditPanel(TaopaiParams params) {
        send(onExposure("MusicEditPanel", params));
    }
}
