/*
 * Process-wide singleton map of message ids that have been marked for the broadcast tip, whose
 * size the tips processor compares against its limit. init reloads a previously saved map from
 * shared preferences on a background thread. store writes the current map there as JSON unless
 * init found a saved value.
 */
package com.taobao.message.groupchat.groupbroad.preload;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.message.kit.threadpool.BaseRunnable;
import com.taobao.message.kit.threadpool.ThreadPoolManager;
import com.taobao.message.kit.util.MessageLog;
import com.taobao.message.kit.util.SharedPreferencesUtil;
import com.taobao.message.kit.util.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class MessageBroadCastTipsNumCache {
    private static final String TAG = "MessageBroadCastTipsNumCache>>>>>>>" ;
    private boolean open = true;

    private static MessageBroadCastTipsNumCache instance;

    /**
     * Keys are message ids and values are "1", so the size counts distinct ids.
     */
    private ConcurrentHashMap messageBroadCastTipsNumCache = new ConcurrentHashMap();
    /**
     * Raw JSON read from preferences by init. Null or empty means nothing was loaded, and store
     * does not set it.
     */
    private String cache;

    static {
        Dog.watch(232, "com.taobao.android:message_groupchat");
        instance = new MessageBroadCastTipsNumCache();
    }

    private MessageBroadCastTipsNumCache(){

    }

    public static MessageBroadCastTipsNumCache getInstance(){
        return instance;
    }

    public void open(boolean open){
        this.open = open;
    }

    public void put(String key, String entity){
        messageBroadCastTipsNumCache.put(key, entity);
    }

    public Object get(String key){
       return messageBroadCastTipsNumCache.get(key);
    }

    public int getSize(){

        return messageBroadCastTipsNumCache.size();
    }

    public void put(String key){
    }


    /**
     * The parsed map replaces the in-memory one rather than merging with it, and a parse failure
     * leaves the current map in place.
     */
    public void init(){
        ThreadPoolManager.getInstance().doAsyncRun(new BaseRunnable() {
            @Override
            public void execute() {
                cache = SharedPreferencesUtil.getStringSharedPreference(BroadCastMessageTypeSupportTipsProcessor.KEY_SP_NUM);
                MessageLog.d("BaseRunnable", "injectDependencies====>>>>>>cache==" + cache );

                if(!TextUtils.isEmpty(cache)) {
                    try {
                        messageBroadCastTipsNumCache = JSON.parseObject(cache,ConcurrentHashMap.class);
                    } catch (Exception e) {
                        MessageLog.e("BaseRunnable", MessageLog.getStackTrace(e));
                    }
                }


            }
        });


    }

    public synchronized boolean hasStored(){
        return !TextUtils.isEmpty(cache);
    }

    /**
     * Example: with ids m1, m2 and m3 counted, the stored value is something like
     * {"m1":"1","m2":"1","m3":"1"}, while an empty map writes nothing.
     */
    public void store(){
        if(!TextUtils.isEmpty(this.cache)){//已经存储过
            MessageLog.e(TAG, "store cancle cause cache is \n" +this.cache);
            return;
        }

        ThreadPoolManager.getInstance().doAsyncRun(new BaseRunnable() {
            @Override
            public void execute() {

                if (messageBroadCastTipsNumCache == null || messageBroadCastTipsNumCache.isEmpty()){
                    return;
                }

                String json = JSON.toJSONString(messageBroadCastTipsNumCache);
                SharedPreferencesUtil.addStringSharedPreference(BroadCastMessageTypeSupportTipsProcessor.KEY_SP_NUM, json);
                MessageLog.d("BaseRunnable", "KEY_SP_NUM stored!!>>>>>>>>" + json);

            }
        });

    }

}
