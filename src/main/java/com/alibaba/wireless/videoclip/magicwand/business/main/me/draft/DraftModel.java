/*
 * Thin model for the draft list that hands every load and delete to the shared DraftManager; query
 * results reach the caller only through the given listener.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.me.draft;

import android.content.Context;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.draft.DraftManager;

class DraftModel {

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    /**
     * The context is accepted but not stored or used.
     */
    DraftModel(Context context) {

    }

    /**
     * Load draft items.
     */
    void loadData(DraftManager.IDraftQueryListener listener) {
        DraftManager.getInstance().queryDraftList(listener);
    }

    void deleteDraft(String id) {
        DraftManager.getInstance().deleteDraft(id);
    }
}
