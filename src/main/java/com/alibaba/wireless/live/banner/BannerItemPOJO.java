package com.alibaba.wireless.live.banner;

import android.net.Uri;
import android.text.TextUtils;

/**
 * One card of the live banner: the page it links to (whose "spm" parameter names the card for
 * exposure) and its exposure data. Each card is reported once.
 */
public class BannerItemPOJO {

    public String targetUrl;
    public String expo_data;

    private boolean exposed;

    /**
     * Gives the link the component's spm when it names none; a link that has its own is kept.
     */
    public void updateSpm(String spmc) {
        if (TextUtils.isEmpty(targetUrl) || TextUtils.isEmpty(spmc)
                || !TextUtils.isEmpty(SpmUtil.getSpmInUrl(targetUrl))) {
            return;
        }
        targetUrl = Uri.parse(targetUrl).buildUpon().appendQueryParameter("spm", spmc).build().toString();
    }

    public boolean isExposed() {
        return exposed;
    }

    public void isExposed(boolean exposed) {
        this.exposed = exposed;
    }
}
