/*
 * Singleton holding the prefetch configuration read from a JSON object: URLs to preload, an
 * optional main URL, page ids taken from their __pageId__ query parameters, an id whitelist and
 * two flags. setup() resets every field, parses the config, then hands the same config to
 * PluginMgr. When the manager reports itself enabled, setup queues a RocUrlPreloadTask for the
 * main URL and for each listed URL, then starts the manager. Each setup call replaces the previous
 * state, and the getters hand out the stored lists themselves.
 */
package com.alibaba.wireless.model.impl;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.model.impl.roc.task.RocUrlPreloadTask;
import com.alibaba.wireless.mx.plugin.PluginMgr;
import com.alibaba.wireless.mx.pretasks.MTaskMgr;
import com.alibaba.wireless.util.AppUtil;
import com.alibaba.wireless.utils.ResLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据预取设置
 */

public class PreloadSettings {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static PreloadSettings mInstance = new PreloadSettings();
    // 预取的地址
    private List<String> mHcUrls = new ArrayList<String>();

    /**
     * Stays null unless the config has a non-empty "mainurl".
     */
    private String mMainHcUrl = null;
    // 预取页面id
    private List<String> mPrePageIds = new ArrayList<String>();
    // 使用fsdata的白名单
    private List<String> mRocFsDataWhiteList = new ArrayList<String>();
    // 需要强制使用fsdata
    private boolean forceRocFsData = false;
    // 使用新组件数据
    private boolean fsDataUseNewCom = false;

    public static PreloadSettings getInstance() {
        return mInstance;
    }

    /**
     * 加载预取配置，并提交需要预取的url任务
     */
    public void setup(JSONObject config) {
        try {
            // Reset first so repeated setup calls do not pile up entries from earlier configs.
            mPrePageIds.clear();
            mHcUrls.clear();
            mRocFsDataWhiteList.clear();
            mMainHcUrl = null;
            forceRocFsData = false;
            fsDataUseNewCom = false;
            if (config != null && config.containsKey("preurls")) {
                JSONArray jsonArray = config.getJSONArray("preurls");
                if (jsonArray != null) {
                    synchronized (mHcUrls) {
                        for (int i = 0; i < jsonArray.size(); ++i) {
                            String url = jsonArray.getString(i);
                            try {
                                Uri uri = Uri.parse(url);
                                // The URL is stored before the query is read. If getQueryParameter
                                // throws, as Android does for an opaque URI, the URL is still kept
                                // but adds no page id.
                                mHcUrls.add(url);
                                // For example, a URL ending in "?__pageId__=123" adds "123" to the
                                // page ids.
                                String pageId = uri.getQueryParameter("__pageId__");
                                if (!TextUtils.isEmpty(pageId)) {
                                    mPrePageIds.add(pageId);
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }

            if (config != null && config.containsKey("mainurl")) {
                String mainurl = config.getString("mainurl");
                if (!TextUtils.isEmpty(mainurl)) {
                    // Unlike the loop above, nothing here catches locally, so a failure falls to
                    // the outer catch and clears everything.
                    Uri uri = Uri.parse(mainurl);
                    mMainHcUrl = mainurl;
                    String pageId = uri.getQueryParameter("__pageId__");
                    if (!TextUtils.isEmpty(pageId)) {
                        mPrePageIds.add(pageId);
                    }
                }
            }

            synchronized (mRocFsDataWhiteList) {
                if (config != null && config.containsKey("rocFsDataIds")) {
                    JSONArray jsonArray = config.getJSONArray("rocFsDataIds");
                    if (jsonArray != null && jsonArray.size() > 0) {
                        for (int i = 0; i < jsonArray.size(); i++) {
                            // The string concatenation turns each element into its string form, so
                            // a numeric id 42 is stored as "42".
                            if (!TextUtils.isEmpty(""+jsonArray.get(i))) {
                                mRocFsDataWhiteList.add(""+jsonArray.get(i));
                            }
                        }
                    }
                }

                if (config != null && config.containsKey("forceRocFsData")) {
                    forceRocFsData = config.getBoolean("forceRocFsData");
                }
            }

            if (config != null && config.containsKey("fsDataUseNewCom")) {
                fsDataUseNewCom = config.getBoolean("fsDataUseNewCom");
            }
        } catch (Throwable e) {
            // Any failure while parsing puts every field back to its default, so no half-parsed
            // state remains. The config is still passed to PluginMgr below.
            mHcUrls.clear();
            mPrePageIds.clear();
            mRocFsDataWhiteList.clear();
            forceRocFsData = false;
            mMainHcUrl = null;
            fsDataUseNewCom = false;
        }

        try {
            PluginMgr.getInstance().setup(AppUtil.getApplication(),config);
            if( PluginMgr.getInstance().isEnable()){
                if( !TextUtils.isEmpty(mMainHcUrl) ){
                    MTaskMgr.getInstance().addTask(new RocUrlPreloadTask(mMainHcUrl));
                }
                // This is the same list object, not a copy.
                List<String> hcUrls = mHcUrls;
                if (hcUrls != null && hcUrls.size() > 0) {
                    // Uses the same lock as the loop that fills the list.
                    synchronized (mHcUrls) {
                        for (String url : mHcUrls) {
                            MTaskMgr.getInstance().addTask(new RocUrlPreloadTask(url));
                        }
                    }
                }
                // The manager starts only after the preload tasks are queued.
                PluginMgr.getInstance().start();
            }else{
                // The parsed settings stay in place even though no preload tasks are queued.
                ResLogger.v("数据预取被线上关闭了");
            }
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    public String getMainHcUrl(){
        return mMainHcUrl;
    }

    public boolean containsPage(String pageId) {
        if( !TextUtils.isEmpty(pageId)) {
            // A null or empty id returns false without searching.
            return mPrePageIds.contains(pageId);
        }else{
            return false;
        }
    }

    public List<String> getHcURLs() {
        // The stored list itself is returned, so callers see later setup changes.
        return mHcUrls;
    }

    public boolean isForceRocFsData() {
        return forceRocFsData;
    }

    public boolean isFsDataUseNewCom(){
        return fsDataUseNewCom;
    }

    public List<String> getRocFsDataWhiteList() {
        return mRocFsDataWhiteList;
    }
}
