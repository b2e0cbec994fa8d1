/*
 * Keeps a most-recent-first list of logged-in accounts as one JSON string under a fixed key in a
 * ContainerCache. Saving first reads the stored list asynchronously, then moves or inserts the
 * account at the front, then writes the whole list back on a background thread. The deprecated
 * reader is synchronous and holds the read lock of readWriteLock while it parses.
 */
package com.alibaba.wireless.utils;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.container.cache.ContainerCache;
import com.alibaba.wireless.core.util.AliThreadPool;
import com.alibaba.wireless.dlog.DLog;
import com.alibaba.wireless.manager.model.LoginHistoryAccountModel;
import com.alibaba.wireless.user.LoginStorage;
import com.alibaba.wireless.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 登录历史缓存工具类
 */
public class B2BLoginHistoryCacheUtil {
    private static final String CACHE_PREFIX = "B2B_LOGIN_HISTORY_USER";

    private static final String CACHE_NAME = "B2B_LOGIN_HISTORY_CACHE";

    private static final ContainerCache cache= new ContainerCache(CACHE_NAME);

    private static final ReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    /**
     * 保存登录历史信息
     */
    public static void saveLoginHistory(Intent data) {
        if (data == null) return;

        // Records only the nick extra and the stored head picture; the second field is an empty
        // string.
        LoginHistoryAccountModel model = new LoginHistoryAccountModel(data.getStringExtra("nick"), "", LoginStorage.getInstance().getHeadPicImage());
        saveLoginHistoryAccountList(model);
    }

    /**
     * 更新历史账户列表
     */
    public static void saveLoginHistoryAccountList(LoginHistoryAccountModel model) {
        loadLoginHistoryAsync(new Callback() {
            @Override
            public void onLoginHistoryLoaded(List<LoginHistoryAccountModel> records) {
                // addToList changes the loaded list in place, so this same records object is what
                // gets serialized.
                addToList(records, model);

                // write the cache on a background thread
                Runnable runnable = () -> cache.put(CACHE_PREFIX, JSON.toJSONString(records));

                AliThreadPool.runInBackground(runnable);
            }
        });
    }

    /**
     * 加载历史账户列表
     */
    @Deprecated
    public static List<LoginHistoryAccountModel> loadLoginHistoryAccountList() {
        readWriteLock.readLock().lock();
        List<LoginHistoryAccountModel> list = new ArrayList<LoginHistoryAccountModel>();

        try {
            String json = (String) cache.getAsObject (CACHE_PREFIX);
            List<LoginHistoryAccountModel> records = JSON.parseArray(json, LoginHistoryAccountModel.class);
            // A null parse leaves the result empty; callers get a new ArrayList they can change.
            if (records != null) {
                list.addAll(records);
            }
        }finally {
            readWriteLock.readLock().unlock();
        }
        return list;
    }


    /**
     * 异步加载历史账户列表
     */
    public static void loadLoginHistoryAsync(Callback callback) {
        // A null callback returns without touching the cache.
        if(callback == null){
            return ;
        }
        try{
            // The value is parsed when the cache delivers it. An empty or null parse becomes a new
            // empty list, so the callback gets an empty list rather than null.
            cache.getAsObjectAsync(CACHE_PREFIX, (key,value)->{
                List<LoginHistoryAccountModel> records = JSON.parseArray((String)value, LoginHistoryAccountModel.class);
                if(!CollectionUtil.isEmpty(records)) {
                    callback.onLoginHistoryLoaded(records);
                } else {
                    callback.onLoginHistoryLoaded(new ArrayList<LoginHistoryAccountModel>());
                }
            });
        }catch(Exception e){
            DLog.e("B2BLoginHistoryCacheUtil", "loadLoginHistoryAsync", "exception is : ", e.getMessage());
        }

    }


    /**
     * contains and remove use LoginHistoryAccountModel.equals. An equal entry is removed and the
     * new model goes to index 0, e.g. [A, B, C] plus B gives [B, A, C].
     */
    private static void addToList(List<LoginHistoryAccountModel> list, LoginHistoryAccountModel model) {
        if (list == null || model == null) return;

        if (list.contains(model))
            list.remove(model);

        list.add(0, model);
    }

    /**
     * 登录历史加载回调
     */
    public interface Callback {
        void onLoginHistoryLoaded(List<LoginHistoryAccountModel> mDatas);
    }
}
