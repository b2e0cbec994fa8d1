/*
 * String keys for monitoring records: start, render, package, worker, app-info and process stages,
 * plus preload and snapshot hit or miss markers, resource counts, prefetch bounds, white-screen
 * checks and memory readings. The class holds no state and has no methods. Callers compare or
 * record the string values, not the constant names, so changing a value changes the key that is
 * written or matched, while renaming a constant does not.
 */
package com.alibaba.triver.kit.api.common;

import com.alibaba.wireless.depdog.Dog;

public class TriverAppMonitorConstants {

    //stage constants
    /**********************/
    public static final String KEY_STAGE_APP_START = "appStart";
    /**
     * A separate key from "appStart", so the two are recorded and matched independently.
     */
    public static final String KEY_STAGE_APP_START_NEW = "appStartNew";
    public static final String KEY_STAGE_PAGE_START = "pageStart";

    /**
     * Render-side and container timing points; each START constant here has a matching FINISH
     * constant except render start.
     */
    public static final String KEY_STAGE_RENDER_START = "renderStart";
    public static final String KEY_STAGE_RENDER_FRAMEWORK_FINISH = "renderFrameworkFinish";
    public static final String KEY_STAGE_CONTAINER_START = "containerStart";
    public static final String KEY_STAGE_CONTAINER_FINISH = "containerFinish";
    public static final String KEY_STAGE_PACKAGE_PREPARE_FINISH = "packagePrepareFinish";
    /**
     * Package request and load stages, each split into start and finish points so a duration can
     * be taken as the difference of the two.
     */
    public static final String KEY_STAGE_PACKAGE_REQUEST_START = "packageRequestStart";
    public static final String KEY_STAGE_PACKAGE_REQUEST_FINISH = "packageRequestFinish";
    public static final String KEY_STAGE_PACKAGE_LOAD_START = "packageLoadStart";
    public static final String KEY_STAGE_PACKAGE_LOAD_FINISH = "packageLoadFinish";

    /**
     * Worker milestones, app-info request bounds and the plugin signature check; the plugin key's
     * value ends in "Check", not "Stage".
     */
    public static final String KEY_STAGE_WORKER_START = "workerStart";
    public static final String KEY_STAGE_WORKER_APPX_LOADED = "workerAppxLoaded";
    public static final String KEY_STAGE_WORKER_FRAMEWORK_LOADED = "workerFrameworkLoaded";
    public static final String KEY_STAGE_APP_INFO_START = "appInfoStart";
    public static final String KEY_STAGE_APP_INFO_FINISH = "appInfoFinish";
    public static final String KEY_STAGE_PLUGIN_SIGN_STAGE = "pluginSignCheck";

    public static final String KEY_STAGE_APPX_CHECK_START = "appxCheckStart";
    public static final String KEY_STAGE_APPX_CHECK_FINISH = "appxCheckFinish";

    public static final String KEY_STAGE_RENDER_PAGE_LOADED = "renderPageLoaded";

    /**
     * Mark which process a stage ran in: the sub process or the main process.
     */
    public static final String KEY_STAGE_SUB_PROCESS = "subProcess";
    public static final String KEY_STAGE_MAIN_PROCESS = "mainProcess";


    public static final String KEY_STAGE_APP_LOADED = "appLoaded";
    public static final String KEY_STAGE_APP_INFO = "appInfo";
    public static final String KEY_STAGE_PACKAGE = "package";
    public static final String KEY_STAGE_PAGE_LOADED = "pageLoaded";
    public static final String KEY_STAGE_MAIN_PACKAGE_LOAD_START = "mainPackageLoadStart";
    public static final String KEY_STAGE_MAIN_PACKAGE_LOAD_FINISH = "mainPackageLoadFinish";


    /**
     * Render-preload miss reasons (appx, snapshot, template version); the snapshot constant's name
     * differs in spelling from its correctly spelled value.
     */
    public static final String KEY_STAGE_RENDER_PRELOAD_APPX_MISS = "renderPreloadAppxMiss";
    public static final String KEY_STAGE_RENDER_PRELOAD_SNPASHOT_MISS = "renderPreloadSnapshotMiss";
    public static final String KEY_STAGE_RENDER_PRELOAD_TEMPLATE_VERSION_MISS = "renderPreloadTemplateVersionMiss";

    public static final String KEY_STAGE_SUB_PROCESS_PRELOAD_MISS = "subProcessPreloadMiss";
    /**
     * Preload and snapshot hit markers. The two template-snapshot constants carry values ending in
     * "Render" and "Load", not "Hit".
     */
    public static final String KEY_STAGE_RENDER_PRELOAD_HIT = "renderPreloadHit";
    public static final String KEY_STAGE_SNAPSHOT_HIT = "snapshotHit";
    public static final String KEY_STAGE_TEMPLATE_SNAPSHOT_RENDER_HIT="templateSnapshotRender";

    public static final String KEY_STAGE_TEMPLATE_SNAPSHOT_HIT="templateSnapshotLoad";


    /**
     * Total and failed render resource counts.
     */
    public static final String KEY_STAGE_RENDER_RESOURCE_COUNT = "renderResourceCount";
    public static final String KEY_STAGE_RENDER_RESOURCE_FAILED_COUNT = "renderResourceFailedCount";

    public static final String KEY_STAGE_WEEXVIEW_SNAPSHOT_HIT = "weexSnapshotHit";

    public static final String KEY_STAGE_PAGE_STAGE = "pageStage";

    public static final String KEY_STAGE_ERROR_PAGE = "errorPage";

    public static final String KEY_STAGE_NEW_STAGE = "newStage";
    public static final String KEY_STAGE_PROCESS_MODEL = "processModel";
    /**
     * Two distinct user-cancel keys, "userCancel" and "userCancel2".
     */
    public static final String KEY_STAGE_USER_CANCEL = "userCancel";
    public static final String KEY_STAGE_USER_CANCEL2 = "userCancel2";

    /**********************/

    public static final String UC_T2_TIME = "uc_t2_time";

    /**********************/
    public static final String KEY_AB_WORKER_TEST = "abTestTag";


    /**
     * Start and end keys of the shop pre-fetch; the constants are spelled "PREFETCG", while the
     * values use "PreFetch".
     */
    public static final String KEY_SHOP_FETCH_PREFETCG_START = "shopFetchPreFetchStart";
    public static final String KEY_SHOP_FETCH_PREFETCG_END = "shopFetchPreFetchEnd";

    /**
     * Three numbered white-screen keys that are matched separately by their suffix.
     */
    public static final String KEY_WHITE_SCREEN_1 = "whiteScreen_1";
    public static final String KEY_WHITE_SCREEN_2 = "whiteScreen_2";
    public static final String KEY_WHITE_SCREEN_3 = "whiteScreen_3";

    /**
     * Memory readings, one labelled high and one taken at start.
     */
    public static final String KEY_HIGH_MEM="highMemory";
    public static final String KEY_START_MEM="startMemory";

    static {
        // Runs once when the class is first initialized; every class in this package carries the
        // same static call.
        Dog.watch(24, "com.taobao.android:triver_kit_api");
    }
}
