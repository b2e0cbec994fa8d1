package com.alibaba.wireless.livecore.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.wireless.bobo.config.BoBoEvent;
import com.alibaba.wireless.bobo.config.Event;
import com.alibaba.wireless.im.util.IMNavHelp;
import com.alibaba.wireless.livecore.mtop.LiveOfferData;
import com.alibaba.wireless.nav.Nav;
import com.alibaba.wireless.user.LoginStorage;

import de.greenrobot.event.EventBus;

/**
 * What a tap on an offer of the room does: ask the seller (chat), buy (the offer's page), or
 * watch the offer's explanation (the room's video moves to it).
 */
public class OfferClickListnerAdapter {

    private final Context mContext;
    private String mStreamerLoginId;
    private String mSellerId;

    public OfferClickListnerAdapter(Context context) {
        mContext = context;
    }

    public void setStreamerLoginId(String loginId) {
        mStreamerLoginId = loginId;
    }

    public void setSellerId(String sellerId) {
        mSellerId = sellerId;
    }

    /**
     * Opens the chat with the seller (by the seller's id, else the anchor's login id).
     */
    public void toWWClick(LiveOfferData.Offer offer, View view, int position) {
        String target = !TextUtils.isEmpty(mSellerId) ? mSellerId : mStreamerLoginId;
        if (TextUtils.isEmpty(target)) {
            return;
        }
        IMNavHelp.navToChat(mContext, target, LoginStorage.getInstance().getUserId());
    }

    /**
     * Opens the offer's page, where it is bought.
     */
    public void submitClick(LiveOfferData.Offer offer, View view, int position) {
        if (offer != null && !TextUtils.isEmpty(offer.detailUrl)) {
            Nav.from(mContext).to(Uri.parse(offer.detailUrl));
        }
    }

    /**
     * Moves the room's video to the point where the offer is explained.
     */
    public void explainShortVideoClick(LiveOfferData.Offer offer, View view, int position) {
        if (offer != null) {
            EventBus.getDefault().post(new BoBoEvent(Event.EVENT_SWITCH_TIME_SHIFTING, JSON.parseObject(JSON.toJSONString(offer))));
        }
    }
}
