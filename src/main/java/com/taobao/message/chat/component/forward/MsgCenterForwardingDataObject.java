package com.taobao.message.chat.component.forward;

import android.os.Parcel;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A target row of the forward page.
 */
public class MsgCenterForwardingDataObject {
    private ForwardingData forwardingData;
    private boolean selected;

    public ForwardingData getForwardingData() {
        return forwardingData;
    }

    public void setForwardingData(ForwardingData forwardingData) {
        this.forwardingData = forwardingData;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Shows the display name (the nick when there is none), the second line (taoFriendName, such
     * as a group's member count) when set, and the avatar from headUrl or else the headIcon
     * resource.
     */
    public void bindView(ForwardingViewHolder holder) {
        if (holder == null || forwardingData == null) {
            return;
        }
        String displayName = TextUtils.isEmpty(forwardingData.getName()) ? forwardingData.getNickName() : forwardingData.getName();
        if (holder.name != null) {
            holder.name.setText(displayName);
        }
        if (holder.friendName != null) {
            String second = forwardingData.getTaoFriendName();
            holder.friendName.setText(second);
            holder.friendName.setVisibility(TextUtils.isEmpty(second) ? View.GONE : View.VISIBLE);
        }
        if (holder.userLogo != null) {
            if (!TextUtils.isEmpty(forwardingData.getHeadUrl())) {
                holder.userLogo.setImageUrl(forwardingData.getHeadUrl());
            } else if (forwardingData.getHeadIcon() > 0) {
                holder.userLogo.setImageResource(forwardingData.getHeadIcon());
            }
        }
    }

    /**
     * Copies the target rows with their own ForwardingData (a parcel round trip), so searching
     * the copy never touches the shown rows; other rows are left out.
     */
    public static List<Object> deepCopy(List<Object> list) {
        List<Object> copy = new ArrayList<>();
        if (list == null) {
            return copy;
        }
        for (Object item : list) {
            if (!(item instanceof MsgCenterForwardingDataObject)) {
                continue;
            }
            MsgCenterForwardingDataObject source = (MsgCenterForwardingDataObject) item;
            MsgCenterForwardingDataObject target = new MsgCenterForwardingDataObject();
            target.selected = source.selected;
            if (source.forwardingData != null) {
                Parcel parcel = Parcel.obtain();
                try {
                    source.forwardingData.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    target.forwardingData = ForwardingData.CREATOR.createFromParcel(parcel);
                } finally {
                    parcel.recycle();
                }
            }
            copy.add(target);
        }
        return copy;
    }
}
