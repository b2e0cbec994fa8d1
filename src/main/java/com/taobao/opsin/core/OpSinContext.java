/*
 * Holds the state shared by one task's processors: the Android context, broadcaster, room and app
 * info, an ASR extension string, a parsed JSON parameter object and a de-duplicated item list.
 * OpSinEngine.createTask builds one per task from the engine's stored context. Callers fill it
 * through the setters and addItems, and processors read it back, with getItemInfo looking items up
 * by id.
 */
package com.taobao.opsin.core;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.wireless.depdog.Dog;
import com.taobao.mira.core.context.modle.AppInfo;
import com.taobao.mira.core.context.modle.BroadCasterInfo;
import com.taobao.mira.core.context.modle.ItemInfo;
import com.taobao.mira.core.context.modle.LiveRoomInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * OpSin 执行上下文
 */
public class OpSinContext {
    private Context mContext;
    private BroadCasterInfo mBroadCasterInfo;
    private LiveRoomInfo mLiveRoomInfo;
    private AppInfo mAppInfo;
    private String mASRExt;

    /**
     * Stays null until the first non-empty addItems call, so getItemList can return null.
     */
    private List<ItemInfo> mItemList;
    private JSONObject mTimemovingPM;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    /**
     * Only AppInfo is created up front, so getAppInfo never returns null, while broadcaster and
     * room info stay null until set.
     */
    public OpSinContext(Context context) {
        mContext = context;
        mAppInfo = new AppInfo();
    }
    /**
     * 更新语音调用公共化
     * @param extInfo
     */
    public void setASRExt(String extInfo) {
        mASRExt = extInfo;
    }
    /**
     * 获取语音调用公共化
     * @return
     */
    public String getASRExt() {
        return mASRExt;
    }

    /**
     * 更新TimemovingPM
     * @param params
     */
    public void setTimemovingPM(String params) {
        // A null or empty string clears the object. A string that fails to parse leaves the
        // previous value in place, because the assignment never happens.
        if (TextUtils.isEmpty(params)) {
            mTimemovingPM = null;
        } else {
            try {
                mTimemovingPM = JSONObject.parseObject(params);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * 获取TimemovingPM
     * @return
     */
    public JSONObject getTimemovingPM() {
        return mTimemovingPM;
    }
    /**
     * 获取opsin context info
     * @return
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 获取AppInfo
     * @return
     */
    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    /**
     * 更新BroadCasterInfo值
     * @param broadCasterInfo
     */
    public void setBroadCasterInfo(BroadCasterInfo broadCasterInfo) {
        mBroadCasterInfo = broadCasterInfo;
    }

    /**
     * 获取BroadCasterInfo
     * @return
     */
    public BroadCasterInfo getBroadCasterInfo() {
        return mBroadCasterInfo;
    }
    /**
     * 更新LiveRoomInfo值
     * @param liveRoomInfo
     */
    public void setLiveRoomInfo(LiveRoomInfo liveRoomInfo) {
        mLiveRoomInfo = liveRoomInfo;
    }
    /**
     * 获取LiveRoomInfo
     * @return
     */
    public LiveRoomInfo getLiveRoomInfo() {
        return mLiveRoomInfo;
    }

    /**
     * Null or empty input is ignored. An item already present by equals is removed and the new one
     * is appended, so it replaces the old entry and moves to the end. For example, [A,B,C] plus
     * [B,D] gives [A,C,B,D].
     */
    public void addItems(List<ItemInfo> items) {
        if (items != null && items.size() > 0) {
            if (mItemList == null) {
                mItemList = new ArrayList<>();
            }

            int size = items.size();
            for (int idx = 0; idx < size; idx++) {
                int pos = mItemList.indexOf(items.get(idx));
                if (pos >= 0) {
                    mItemList.remove(pos);
                }

                mItemList.add(items.get(idx));
            }
        }
    }

    /**
     * 获得商品列表当前所有数据
     * @return
     */
    public List<ItemInfo> getItemList() {
        return mItemList;
    }

    /**
     * 通过itemId获取item商品信息
     * @param itemId
     * @return
     */
    public ItemInfo getItemInfo(String itemId) {
        // A null or empty id, or a list that is still null, returns null. Otherwise the first
        // entry whose itemId equals the argument wins, and comparing from the argument side means
        // an entry with a null itemId does not throw.
        if (mItemList != null && !TextUtils.isEmpty(itemId)) {
            int size = mItemList.size();
            for (int pos = 0; pos < size; pos++) {
                ItemInfo info = mItemList.get(pos);
                if (itemId.equals(info.itemId)) {
                    return info;
                }
            }
        }
        return null;
    }
}
