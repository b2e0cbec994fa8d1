/*
 * Lays out up to six OperateSubItem cards in a FrameLayout grid of three columns and two rows,
 * each placed by its margins. initView creates all six slots and hides them. render shows and
 * fills one slot per card in list order, and binds a click that begins a Session before passing
 * the card's action, module id and card id to HomeConfigAction. Slots past the card count are
 * hidden.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.operate;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigAction;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;

public class OperateItemContent extends FrameLayout {
    private final OperateSubItem[] mOperateSubItemArray = new OperateSubItem[6];
    private final ITabChangeActionByCid mCallBack;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public OperateItemContent(@NonNull Context context, ITabChangeActionByCid callback) {
        super(context);
        mCallBack = callback;
        initView();
    }

    public void render(HomeConfigResponseData.HomeModule module) {
        // Expects cardList to hold at most six cards. Each click lambda captures this call's
        // module and item.
        for (int i = 0; i < module.cardList.size(); i++) {
            mOperateSubItemArray[i].setVisibility(VISIBLE);
            HomeConfigResponseData.HomeCardItem item = module.cardList.get(i);
            mOperateSubItemArray[i].render(item);
            mOperateSubItemArray[i].setOnClickListener(v -> {
                Session.begin();
                HomeConfigAction.handleAction(getContext(), module.moduleId, item.cardId, item.action, mCallBack);
            });
        }
        for (int i = module.cardList.size(); i < mOperateSubItemArray.length; i++) {
            // GONE removes these slots from FrameLayout measurement, so the wrap-content height
            // covers only rows that hold cards.
            mOperateSubItemArray[i].setVisibility(GONE);
        }
    }

    private void initView() {
        for (int i = 0; i < mOperateSubItemArray.length; i++) {
            mOperateSubItemArray[i] = new OperateSubItem(getContext());
            LayoutParams lp = createLp(i);
            addView(mOperateSubItemArray[i], lp);
            mOperateSubItemArray[i].setVisibility(GONE);
        }
    }

    private FrameLayout.LayoutParams createLp(int index) {
        FrameLayout.LayoutParams lp = new LayoutParams(OperateSubItem.ITEM_WIDTH, LayoutParams.WRAP_CONTENT);
        // Column is index % 3. The row is 0 below index 3 and 1 from index 3 on. The row pitch is
        // the cover height plus dp28, so the title under each first-row cover must fit in that
        // dp28. With the OperateSubItem example, where width is 318 and gap is 27, index 4 is in
        // column 1 at left 36 + 345 = 381.
        lp.leftMargin = UIConst.dp12 + (index % 3) * (OperateSubItem.ITEM_WIDTH + OperateSubItem.ITEM_GAP);
        lp.topMargin = UIConst.dp15 + (index >= 3 ? 1 : 0) * (OperateSubItem.ITEM_HEIGHT + UIConst.dp28);
        return lp;
    }
}
