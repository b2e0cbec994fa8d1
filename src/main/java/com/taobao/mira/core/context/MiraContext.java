/*
 * Holds the session state shared by the algorithms and reporters: the Android context, device info
 * created at construction, broadcaster and live room info, the product list, an ASR extension
 * string and a parsed JSON object. Setters simply replace values, except that the product list is
 * merged and the JSON text is parsed when set. ReportUtils reads the broadcaster, room and ASR
 * extension values from here when it builds events.
 */
package com.taobao.mira.core.context;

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

public class MiraContext {
    private Context mContext;
    private AppInfo mAppInfo;

    private BroadCasterInfo mBroadCasterInfo;
    private LiveRoomInfo mLiveRoomInfo;
    private List<ItemInfo> mItemList;
    private String mASRExt;
    private JSONObject mTimemovingPM;

    static {
        Dog.watch(315, "com.alibaba.wireless:divine_ai_core");
    }

    public MiraContext(Context context) {
        this.mContext = context;
        mAppInfo = new AppInfo();
    }

    public void setASRExt(String ext) {
        this.mASRExt = ext;
    }

    public String getASRExt() {
        return mASRExt;
    }

    public void setTimemovingPM(String pm) {
        // Null or empty text clears the object. Text that fails to parse is logged and leaves the
        // previous object in place.
        if (TextUtils.isEmpty(pm)) {
            mTimemovingPM = null;
        } else {
            try {
                mTimemovingPM = JSONObject.parseObject(pm);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public JSONObject getTimemovingPM() {
        return mTimemovingPM;
    }


    public Context getContext() {
        return mContext;
    }

    public AppInfo getAppInfo() {
        return mAppInfo;
    }

    public void setBroadCasterInfo(BroadCasterInfo info) {
        mBroadCasterInfo = info;
    }

    public BroadCasterInfo getBroadCasterInfo() {
        return mBroadCasterInfo;
    }

    public void setLiveRoomInfo(LiveRoomInfo info) {
        mLiveRoomInfo = info;
    }

    public LiveRoomInfo getLiveRoomInfo() {
        return mLiveRoomInfo;
    }

    /**
     * Null or empty input changes nothing, so getItemList returns null until the first non-empty
     * add.
     */
    public void addItems(List<ItemInfo> itemInfos) {
        if (itemInfos != null && itemInfos.size() > 0) {
            if (mItemList == null) {
                mItemList = new ArrayList<>();
            }
            int size = itemInfos.size();
            for (int i = 0; i < size; i++) {
                // ItemInfo does not override equals, so indexOf finds only the same instance. A
                // matched item is removed and then appended, which moves it to the end: [A,B] plus
                // [A,C] gives [B,A,C].
                int index = mItemList.indexOf(itemInfos.get(i));
                if (index >= 0) {
                    mItemList.remove(index);
                }
                mItemList.add(itemInfos.get(i));
            }
        }
    }

    /**
     * Returns the internal list itself, so changes a caller makes affect the context.
     */
    public List<ItemInfo> getItemList() {
        return mItemList;
    }

    /**
     * Scans the list in order and returns the first item whose itemId equals the argument. It
     * returns null when nothing matches, when the list is null, or when itemId is empty.
     */
    public ItemInfo getItemInfo(String itemId) {
        ItemInfo itemInfo = null;
        if (mItemList != null && !TextUtils.isEmpty(itemId)) {
            int size = mItemList.size();
            for (int i = 0; i < size; i++) {
                ItemInfo item = mItemList.get(i);
                if (itemId.equals(item.itemId)) {
                    itemInfo = item;
                    break;
                }
            }
        }
        return itemInfo;
    }
}
