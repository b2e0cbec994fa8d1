/*
 * Places up to four TaokeSubItem cards in a FrameLayout, two per row, each positioned by its
 * margins. initView creates all four slots and hides them. render shows and fills one slot per
 * card in list order. Its click goes straight to HomeConfigAction.handleAction with this module's
 * id, the card's id and action, and the shared callback, without starting a Session first. Slots
 * past the card count are hidden.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.taoke;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigAction;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

class TaokeItemContent extends FrameLayout {
    private final TaokeSubItem[] mTaokeSubItemArray = new TaokeSubItem[4];
    private final ITabChangeActionByCid callBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    TaokeItemContent(@NonNull Context context, ITabChangeActionByCid mCallBack) {
        super(context);
        callBack = mCallBack;
        initView();
    }

    void render(HomeConfigResponseData.HomeModule module) {
        // Expects cardList to hold at most four cards. Each lambda captures this call's module and
        // item.
        for (int i = 0; i < module.cardList.size(); i++) {
            mTaokeSubItemArray[i].setVisibility(VISIBLE);
            HomeConfigResponseData.HomeCardItem item = module.cardList.get(i);
            mTaokeSubItemArray[i].render(item);
            mTaokeSubItemArray[i].setOnClickListener(v -> HomeConfigAction.handleAction(getContext(), module.moduleId, item.cardId, item.action, callBack));
        }
        for (int i = module.cardList.size(); i < mTaokeSubItemArray.length; i++) {
            // GONE keeps unused slots out of FrameLayout measurement, so the section's
            // wrap-content height covers only rows in use.
            mTaokeSubItemArray[i].setVisibility(GONE);
        }
    }

    private void initView() {
        for (int i = 0; i < mTaokeSubItemArray.length; i++) {
            mTaokeSubItemArray[i] = new TaokeSubItem(getContext());
            LayoutParams lp = createLp(i);
            addView(mTaokeSubItemArray[i], lp);
            mTaokeSubItemArray[i].setVisibility(GONE);
        }
    }

    private FrameLayout.LayoutParams createLp(int index) {
        FrameLayout.LayoutParams lp = new LayoutParams(TaokeSubItem.ITEM_WIDTH, LayoutParams.WRAP_CONTENT);
        // The row pitch is the full sub item height, cover plus title, so rows touch with no
        // vertical gap. Take the TaokeSubItem example with dp15 of 45 and dp36 of 108: index 3
        // gets left 36 + 492 + 24 = 552 and top 45 + (278 + 108) = 431.
        lp.leftMargin = UIConst.dp12 + (index % 2) * (TaokeSubItem.ITEM_WIDTH + TaokeSubItem.ITEM_GAP);
        lp.topMargin = UIConst.dp15 + (index / 2) *(TaokeSubItem.ITEM_COVER_HEIGHT + TaokeSubItem.ITEM_TITLE_HEIGHT);
        return lp;
    }
}
