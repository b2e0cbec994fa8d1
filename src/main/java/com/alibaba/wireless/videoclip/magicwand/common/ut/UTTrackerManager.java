/*
 * Singleton that tracks page views for presenters and activities. init registers lifecycle
 * callbacks: creation builds a PageTracker for classes listed in sPageInfos, entering scope sends
 * a page appear and makes that page current, exiting sends a disappear, and destroy drops the
 * tracker. mCurPageName, mCurSpm and mRefer are the shared state that UTHelper reads to tag
 * control and custom events. Trackers exist only for objects seen by create, so init has to run
 * before those objects are created.
 */
package com.alibaba.wireless.videoclip.magicwand.common.ut;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.SparseArray;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.magicwand.base.PresenterLifecycleCallback;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.cut.CutVideoEditPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.edit.editor.business.EditorPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.export.VideoExportPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.base.AlbumSelectPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.select.cut.CutSelectPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.shoot.ShootPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.CutTemplateDetailPresenter;
import com.alibaba.wireless.videoclip.magicwand.business.templatedetail.ShootTemplateDetailPresenter;

import java.util.HashMap;
import java.util.Map;

public class UTTrackerManager {

    /**
     * Page name and spm of the page that most recently entered scope or resumed, null until that
     * first happens. They are package-private so UTHelper can read them.
     */
    String mCurPageName, mCurSpm;
    /**
     * Spm of the previously current page, captured just before a new page becomes current.
     */
    String mRefer;
    /**
     * Keyed by getKey, which is the simple class name plus hashCode, so each instance gets its own
     * tracker.
     */
    private Map<String, PageTracker> mPageTrackers = new HashMap<>();

    /**
     * Lookup uses the exact runtime class, so subclasses of listed presenters get no tracker.
     * Implicit entries get a template-type prefix from sPagePrefix.
     */
    private static Map<Class, PageConfig> sPageInfos = new HashMap<>();
    /**
     * Maps Session.templateType() values to the prefix used for implicit page names.
     */
    private static SparseArray<String> sPagePrefix = new SparseArray<>();
    private static final String PAGE_PRE = "Page_";
    public static final String SPMA = "a21b47";

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * guards its creation.
     */
    private static class Holder {
        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        private static final UTTrackerManager Instance = new UTTrackerManager();
    }

    public static class PageConfig {
        public String pageName;
        public boolean implicit;

        static {
            Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        }

        public PageConfig(String pageName, boolean implicit) {
            this.pageName = pageName;
            this.implicit = implicit;
        }
    }

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
        sPagePrefix.put(1, "deepediting");
        sPagePrefix.put(2, "shooting");
        sPagePrefix.put(3, "editing");
        sPagePrefix.put(5, "speaking");
        sPageInfos.put(AlbumSelectPresenter.class, new PageConfig("splitlens", true));
        sPageInfos.put(EditorPresenter.class, new PageConfig("deepediting", false));
        sPageInfos.put(ShootTemplateDetailPresenter.class, new PageConfig("detail", true));
        sPageInfos.put(ShootPresenter.class, new PageConfig("splitlens", true));
        sPageInfos.put(CutTemplateDetailPresenter.class, new PageConfig("detail", true));
        sPageInfos.put(CutSelectPresenter.class, new PageConfig("splitlens", true));
        sPageInfos.put(CutVideoEditPresenter.class, new PageConfig("preview", true));
        sPageInfos.put(VideoExportPresenter.class, new PageConfig("preview", true));
    }

    public static UTTrackerManager getInstance() {
        return Holder.Instance;
    }

    public void init() {
        BasePresenter.registerLifecycle(new PresenterLifecycleCallback() {
            @Override
            public void onCreate(BasePresenter presenter) {
                create(presenter);
            }

            @Override
            public void onEnterScope(BasePresenter presenter) {
                enter(presenter);
            }

            @Override
            public void onExitScope(BasePresenter presenter) {
                exit(presenter);
            }

            @Override
            public void onDestroy(BasePresenter presenter) {
                destroy(presenter);
            }
        });
        // Activities get the same create and destroy handling as presenters, but on resume they
        // send custom event 2001 instead of a page appear.
        AppUtil.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                create(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                PageTracker pageTracker = mPageTrackers.get(getKey(activity));
                if (pageTracker != null) {
                    // The referrer is captured before mCurSpm is replaced, so it holds the
                    // previous page's spm.
                    mRefer = mCurSpm;
                    Map<String, String> params = new HashMap<>();
                    UTHelper.buildCommonParams(params);
                    params.put("from", mRefer);
                    mCurPageName = pageTracker.pageName;
                    mCurSpm = pageTracker.spmAB;
                    // mCurSpm is passed as spmAB, so the event's spm-cnt is this page's spm. No
                    // common params are merged into a stat map here.
                    UTHelper.statCustomEvent(2001, mCurSpm, params);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                destroy(activity);
            }
        });

    }

    private void create(Object object) {
        if (object == null)
            return;
        // Objects whose class is not registered are ignored, so enter, exit and resume later do
        // nothing for them.
        PageConfig pageConfig = sPageInfos.get(object.getClass());
        if (pageConfig == null)
            return;
        PageTracker tracker = PageTracker.create();
        String pageName = pageConfig.pageName;
        // With templateType 2, an implicit "splitlens" becomes "shootingsplitlens", which gives
        // page "Page_shootingsplitlens" and spmAB "a21b47.shootingsplitlens". Non-implicit names
        // such as "deepediting" are used unchanged.
        if (pageConfig.implicit) {
            pageName = sPagePrefix.get(Session.templateType()) + pageName;
        }
        tracker.pageName = PAGE_PRE + pageName;
        tracker.spmAB = SPMA + "." + pageName;
        // A later object with the same key replaces the earlier tracker.
        mPageTrackers.put(getKey(object), tracker);
    }

    public static String getUTPageName(String pageName) {
        return PAGE_PRE + pageName;
    }

    public static String getUTSPMAB(String pageName) {
        return SPMA + "." + pageName;
    }

    private void enter(Object object) {
        PageTracker tracker = mPageTrackers.get(getKey(object));
        if (tracker != null) {
            // mRefer takes the old spm before mCurSpm is updated below. For example, moving from
            // "a21b47.detail" to a preview page sets from to "a21b47.detail".
            mRefer = mCurSpm;
            Map<String, String> params;
            if (object instanceof BasePresenter) {
                // Presenters contribute their own stat map, and the common fields, spm-cnt and
                // from are written into the map getStatMap returns.
                params = ((BasePresenter) object).getStatMap();
            } else {
                params = new HashMap<>();
            }
            UTHelper.buildCommonParams(params);
            params.put(Tracker.KEY_SPM_CNT, tracker.spmAB);
            params.put("from", mRefer);
            // Merges into the tracker's persistent map, so values from earlier entries remain
            // unless the same key is written again.
            tracker.params(params);
            tracker.apper(object);
            // The current page changes only after the appear has been sent with the old page as
            // referrer.
            mCurPageName = tracker.pageName;
            mCurSpm = tracker.spmAB;
        }
    }

    private void exit(Object object) {
        PageTracker tracker = mPageTrackers.get(getKey(object));
        if (tracker != null) {
            tracker.disApper(object);
        }
    }

    private void destroy(Object object) {
        // Removes only the tracker, and mCurPageName and mCurSpm keep their values.
        mPageTrackers.remove(getKey(object));
    }

    private String getKey(Object object) {
        // Two objects of the same class with equal hashCodes share one key.
        return object.getClass().getSimpleName() + object.hashCode();
    }
}
