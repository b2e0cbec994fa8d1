/*
 * Shows a module's cards as a grid of up to eight rounded cover images, two per row, each placed
 * inside a FrameLayout by its margins. initView builds all eight slots up front and hides them.
 * render then shows one slot per card in list order, loads its picture and binds a click that
 * starts a Session before passing the card's action to HomeConfigAction with the shared callback.
 * The slots past the card count are hidden and lose their listener.
 */
package com.alibaba.wireless.videoclip.magicwand.business.main.home.item.classify;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.business.base.Session;
import com.alibaba.wireless.videoclip.magicwand.business.main.delegate.ITabChangeActionByCid;
import com.alibaba.wireless.videoclip.magicwand.common.constdef.UIConst;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigAction;
import com.alibaba.wireless.videoclip.magicwand.common.network.home.pojo.HomeConfigResponseData;
import com.alibaba.wireless.videoclip.util.ui.DensityUtil;
import com.alibaba.wireless.videoclip.widget.roundimg.RoundedImageView;
import com.taobao.taopai.embed.ImageSupport;

public class ClassifyItemContent extends FrameLayout {
    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    private final RoundedImageView[] mCoverArray = new RoundedImageView[8];
    /**
     * Two columns share the screen width minus a dp12 margin on each side and one dp8 gap. For
     * example, with a 1080 px screen, dp12 of 36 and dp8 of 24, the width is (1080 - 72 - 24) / 2
     * = 492. ITEM_HEIGHT is then 492 * 3 / 8 = 184 after integer truncation.
     */
    private static final int ITEM_WIDTH = (DensityUtil.getScreenWidth() - UIConst.dp12 * 2 - UIConst.dp8) / 2;
    private static final int ITEM_HEIGHT = ITEM_WIDTH * 3 / 8;
    private final ITabChangeActionByCid mCallBack;

    public ClassifyItemContent(@NonNull Context context, ITabChangeActionByCid callback) {
        super(context);
        mCallBack = callback;
        initView();
    }

    void render(HomeConfigResponseData.HomeModule module) {
        // Expects cardList to hold at most eight cards, one per slot. Each lambda captures this
        // call's module and item, and a later render replaces the listener.
        for (int i = 0; i < module.cardList.size(); i++) {
            mCoverArray[i].setVisibility(VISIBLE);
            HomeConfigResponseData.HomeCardItem item = module.cardList.get(i);
            ImageSupport.setImageUrl(mCoverArray[i], item.pic);
            mCoverArray[i].setOnClickListener(v -> {
                Session.begin();
                HomeConfigAction.handleAction(getContext(), module.moduleId, item.cardId, item.action, mCallBack);
            });
        }
        for (int i = module.cardList.size(); i < mCoverArray.length; i++) {
            // GONE keeps unused slots out of FrameLayout measurement, so the wrap-content height
            // spans only the rows in use.
            mCoverArray[i].setVisibility(GONE);
            mCoverArray[i].setOnClickListener(null);
        }
    }

    private void initView() {
        for (int i = 0; i < mCoverArray.length; i++) {
            mCoverArray[i] = new RoundedImageView(getContext());
            mCoverArray[i].setCornerRadius(UIConst.dp8);
            mCoverArray[i].setBackgroundColor(UIConst.color_181818);
            addView(mCoverArray[i], createLp(i));
            mCoverArray[i].setVisibility(GONE);
        }
    }

    private FrameLayout.LayoutParams createLp(int index) {
        FrameLayout.LayoutParams lp = new LayoutParams(ITEM_WIDTH, ITEM_HEIGHT);
        // Even indices sit in the left column at dp12, and odd ones move right by one width plus
        // the dp8 gap. With the numbers above, index 5 gets left 36 + 24 + 492 = 552 and top 24 +
        // 2 * (24 + 184) = 440.
        lp.leftMargin = UIConst.dp12 + (index % 2 == 0 ? 0 : UIConst.dp8 + ITEM_WIDTH);
        // Indices 0 and 1 form the first row. Each following pair forms the next row, one height
        // plus dp8 lower than the row above.
        lp.topMargin = UIConst.dp8 + (index / 2) * (UIConst.dp8 + ITEM_HEIGHT);
        return lp;
    }
}
