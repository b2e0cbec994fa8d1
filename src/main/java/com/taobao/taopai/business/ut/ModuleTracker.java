/*
 * Base for module-level trackers that are not tied to one activity, defaulting to page
 * Page_Taopai. Exposure names are prefixed with the page. Every hit passed to send is stamped with
 * the currently shown UT page name before it is built and sent.
 */
package com.taobao.taopai.business.ut;

import com.alibaba.wireless.depdog.Dog;
import com.ut.mini.UTHitBuilders;
import com.ut.mini.UTPageHitHelper;

public class ModuleTracker extends Tracker {

    protected static final String KEY_CURRENT_PAGE = "currentPage";

    static final String KEY_ELAPSED_TIME = "elapsedTime";

    protected static final String KEY_ERROR_MESSAGE = "errorMessage";

    static final String KEY_SESSION = "session";

    static final String KEY_FILE_SIZE = "fileSize";

    static final String KEY_BIT_RATE = "bitrate";

    static final String KEY_FRAME_RATE = "frameRate";

    static final String KEY_WIDTH = "width";

    static final String KEY_HEIGHT = "height";

    static final String KEY_DURATION = "duration";

    static final String KEY_FILE_PATH = "filePath";

    static final String SPM_CNT_DEFAULT = "a211st.12087539";

    static final String MODULE_DEFAULT = "Page_Taopai";

    static {
        Dog.watch(266, "com.taobao.android:taopai_lab");
    }

    public ModuleTracker() {
        this(MODULE_DEFAULT, SPM_CNT_DEFAULT);
    }

    public ModuleTracker(String page, String spm) {
        super(page, spm);
    }

    /**
     * Final so no subclass can skip the currentPage property. It is set just before build, so it
     * reflects the page at send time.
     */
    protected final void send(UTHitBuilders.UTHitBuilder builder){
        builder.setProperty(KEY_CURRENT_PAGE, getCurrentPage());

        tracker.send(builder.build());
    }

    protected String getCurrentPage() {
        return UTPageHitHelper.getInstance().getCurrentPageName();
    }

    /**
     * With the default page, the name X is reported as Page_Taopai_X.
     */
    @Override
    protected UTHitBuilders.UTHitBuilder onExposure(String name) {
        return super.onExposure(page + "_" + name);
    }

    protected void sendExposure(String control){
        send(onExposure(control));
    }
}
