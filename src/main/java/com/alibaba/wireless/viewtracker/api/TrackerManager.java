package com.alibaba.wireless.viewtracker.api;

import com.alibaba.wireless.ut.DataTrack;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The view tracker: on the pages added to its track config each control's exposure is committed
 * once while the page shows; the page entering again or refreshing starts it over. Pages on the
 * black list are left out of it.
 */
public class TrackerManager {

    private static final TrackerManager sInstance = new TrackerManager();

    private final Set<String> mTrackPages = new HashSet<String>();
    private final Set<String> mBlackPages = new HashSet<String>();
    /** Controls already exposed, by page name. */
    private final Map<String, Set<String>> mExposed = new HashMap<String, Set<String>>();

    public static TrackerManager getInstance() {
        return sInstance;
    }

    public synchronized void addToTrackConfig(String pageName) {
        if (pageName != null) {
            mTrackPages.add(pageName);
        }
    }

    public synchronized void addAutoTrackBlackPage(String pageName) {
        if (pageName != null) {
            mBlackPages.add(pageName);
        }
    }

    /**
     * The page shown now has been laid out again: its controls may be exposed anew.
     */
    public void commitExposureEventOnRefresh() {
        onPageEnter(DataTrack.getInstance().getCurrentPageName());
    }

    public synchronized void onPageEnter(String pageName) {
        mExposed.remove(pageName);
    }

    /**
     * @return false when the control has been exposed on this tracked page already
     */
    public synchronized boolean shouldCommitExposure(String pageName, String controlName) {
        if (pageName == null || controlName == null || !mTrackPages.contains(pageName)
                || mBlackPages.contains(pageName)) {
            return true;
        }
        Set<String> exposed = mExposed.get(pageName);
        if (exposed == null) {
            exposed = new HashSet<String>();
            mExposed.put(pageName, exposed);
        }
        return exposed.add(controlName);
    }
}
