/*
 * Keeps message-centre categories in a concurrent map keyed by category id, filled from SDK
 * results, and answers reads and changes from it. Until init has loaded the native library, every
 * call falls back to the map alone. After that, fetches go to the SDK and their results are kept
 * as they arrive, and changes update the kept copy first, then go to the SDK. Logout of the
 * current user clears the map.
 */
package com.alibaba.wireless.im.feature.msgcenter.service;

import android.util.Log;

import com.telmemex.msgcentersdk.MsgCategoriesFetchCallback;
import com.telmemex.msgcentersdk.MsgCategoryEntity;
import com.telmemex.msgcentersdk.MsgCategoryListEntity;
import com.telmemex.msgcentersdk.MsgCenterMgr;
import com.telmemex.msgcentersdk.MsgEntity;
import com.telmemex.msgcentersdk.MsgFetchCallback;
import com.telmemex.msgcentersdk.MsgListEntity;
import com.telmemex.msgcentersdk.MsgListParams;
import com.telmemex.msgcentersdk.MsgNotifyType;
import com.telmemex.msgcentersdk.ResultCodeFunc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The system-message categories of the message centre. Categories fetched from the message-centre
 * SDK are kept by id; subscribe and notify choices change the kept category at once and are handed
 * on to the SDK once its native library is loaded by {@link #init()}.
 */
public class SystemMessageService {

    private static final String TAG = "SystemMessageService";

    public interface CategoryDataCallback {
        void onResult(List<MsgCategoryEntity> msgCategoryEntityList);
    }

    public interface MessageDataCallback {
        void onResult(List<MsgEntity> data);
    }

    private static final SystemMessageService INSTANCE = new SystemMessageService();

    /**
     * Holds top-level categories and all their descendants flat, keyed by the cateId string; a
     * later fetch overwrites entries with the same id but never removes ones that are gone.
     */
    private final Map<String, MsgCategoryEntity> categories = new ConcurrentHashMap<>();
    /**
     * Set only when the library loads; volatile so that other threads calling in later see it.
     */
    private volatile boolean nativeReady;
    private volatile String userId;

    public static SystemMessageService getInstance() {
        return INSTANCE;
    }

    public void init() {
        try {
            System.loadLibrary("msgcentersdk");
            nativeReady = true;
        } catch (UnsatisfiedLinkError e) {
            Log.w(TAG, "message centre library not present", e);
        }
    }

    public void fetchAllCategories(final CategoryDataCallback callback) {
        if (!nativeReady) {
            // Returns a fresh list of the kept top-level categories, so the caller may change it
            // freely.
            callback.onResult(new ArrayList<>(mainCategories()));
            return;
        }
        // The SDK result is stored through keepCategories before the callback sees it.
        MsgCenterMgr.sharedInstance().fetchAllCategories(keepCategories(callback));
    }

    public void refreshSubscribedCategories(final CategoryDataCallback callback) {
        if (!nativeReady) {
            List<MsgCategoryEntity> result = new ArrayList<>();
            // Filters the kept top-level categories by their subscribe flag; subscribed children
            // are not included.
            for (MsgCategoryEntity entity : mainCategories()) {
                if (entity.subscribe) {
                    result.add(entity);
                }
            }
            callback.onResult(result);
            return;
        }
        MsgCenterMgr.sharedInstance().refreshSubscribedCategories(keepCategories(callback));
    }

    public void fetchMessages(long cateId, final MessageDataCallback callback) {
        if (!nativeReady) {
            callback.onResult(new ArrayList<MsgEntity>());
            return;
        }
        MsgListParams params = new MsgListParams();
        params.cateId = cateId;
        MsgCenterMgr.sharedInstance().fetchMessages(params, new MsgFetchCallback() {
            @Override
            public void onResult(MsgListEntity messages) {
                // A null message list from the SDK reaches the callback as null, not as an empty
                // list.
                callback.onResult(messages == null ? null : messages.getMessages());
            }
        });
    }

    public MsgCategoryEntity getSubCategoryEntityById(String id) {
        MsgCategoryEntity entity = categories.get(id);
        // The map is checked first; the SDK is asked only on a miss and only when ready, and its
        // answer is not kept.
        if (entity == null && nativeReady) {
            entity = MsgCenterMgr.sharedInstance().getSubCategoryEntityById(id);
        }
        return entity;
    }

    public MsgCategoryEntity getMainCategoryEntityById(String id) {
        MsgCategoryEntity entity = categories.get(id);
        // Goes one level up only: a child whose parentCateId is kept returns that parent; a
        // top-level id goes to the SDK when ready, and otherwise comes back itself.
        if (entity != null && entity.parentCateId != null && categories.containsKey(entity.parentCateId)) {
            return categories.get(entity.parentCateId);
        }
        if (nativeReady) {
            return MsgCenterMgr.sharedInstance().getMainCategoryEntityById(id);
        }
        return entity;
    }

    public void setCategorySubscribed(long cateId, boolean subscribe) {
        // Map keys are strings, so the numeric id is turned to text; the kept copy changes before
        // the SDK is called.
        MsgCategoryEntity entity = categories.get(String.valueOf(cateId));
        if (entity != null) {
            entity.subscribe = subscribe;
        }
        if (nativeReady) {
            MsgCenterMgr.sharedInstance().setCategorySubscribed(cateId, subscribe, new ResultCodeFunc() {
            });
        }
    }

    /**
     * Notify on shows the category's messages as pop-ups (notify type "0"); off does not remind.
     */
    public void setCategoryNotify(long cateId, boolean notify) {
        MsgNotifyType type = notify ? MsgNotifyType.POPUPS : MsgNotifyType.NOREMIND;
        MsgCategoryEntity entity = categories.get(String.valueOf(cateId));
        if (entity != null) {
            entity.notifyType = String.valueOf(type.getValue());
        }
        if (nativeReady) {
            MsgCenterMgr.sharedInstance().setCategoryNotify(cateId, type, new ResultCodeFunc() {
            });
        }
    }

    public void setCategoryMsgReaded(String cateId) {
        MsgCategoryEntity entity = categories.get(cateId);
        if (entity != null) {
            entity.unreadNum = "0";
        }
        if (nativeReady) {
            // Once the library is loaded, cateId must be numeric, or parseLong throws
            // NumberFormatException.
            MsgCenterMgr.sharedInstance().setCategoryMsgReaded(Long.parseLong(cateId), new ResultCodeFunc() {
            });
        }
    }

    /**
     * Keeps a category and its children by id, so the pages that open a category find it.
     */
    private void keep(MsgCategoryEntity entity) {
        // Recursion flattens the whole tree into the map, each node under its own cateId; a
        // duplicate id replaces the node kept earlier.
        categories.put(entity.cateId, entity);
        if (entity.children != null) {
            for (MsgCategoryEntity child : entity.children) {
                keep(child);
            }
        }
    }

    /**
     * The kept top-level categories, as last fetched.
     */
    public List<MsgCategoryEntity> getMainCategories() {
        return mainCategories();
    }

    private List<MsgCategoryEntity> mainCategories() {
        List<MsgCategoryEntity> result = new ArrayList<>();
        for (MsgCategoryEntity entity : categories.values()) {
            // Top level means no parent id or a parent that is not kept, so an orphaned child
            // counts as top level too; the order follows the map, not the server.
            if (entity.parentCateId == null || !categories.containsKey(entity.parentCateId)) {
                result.add(entity);
            }
        }
        return result;
    }

    private MsgCategoriesFetchCallback keepCategories(final CategoryDataCallback callback) {
        return new MsgCategoriesFetchCallback() {
            @Override
            public void onResult(MsgCategoryListEntity list) {
                // Each top-level result is kept with its children; the callback then gets the
                // SDK's own list, or null.
                ArrayList<MsgCategoryEntity> result = list == null ? null : list.getResult();
                if (result != null) {
                    for (MsgCategoryEntity entity : result) {
                        keep(entity);
                    }
                }
                callback.onResult(result);
            }
        };
    }

    /**
     * The message centre now serves this user.
     */
    public void login(String userId) {
        // Records the id only, for logout to match against; the categories kept so far stay.
        this.userId = userId;
    }

    /**
     * The user's categories are forgotten when the user signs out.
     */
    public void logout(String userId) {
        // Only a matching id clears the state; a null id or another user's id leaves everything as
        // it is.
        if (userId != null && userId.equals(this.userId)) {
            this.userId = null;
            categories.clear();
        }
    }
}
