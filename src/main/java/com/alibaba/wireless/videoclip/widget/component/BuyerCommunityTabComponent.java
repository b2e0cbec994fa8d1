package com.alibaba.wireless.videoclip.widget.component;

import android.content.Context;

import com.alibaba.wireless.cybertron.component.tab.CTTabComponent;

/**
 * Top tab bar of the video publish management page (component "general_vc_top_tab").
 */
public class BuyerCommunityTabComponent extends CTTabComponent {

    public BuyerCommunityTabComponent(Context context) {
        super(context);
    }
}
