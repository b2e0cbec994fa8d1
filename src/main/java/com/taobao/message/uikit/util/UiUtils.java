package com.taobao.message.uikit.util;

import com.taobao.uikit.extend.feature.view.TUrlImageView;

/**
 * View helpers of the message pages.
 */
public class UiUtils {

    /**
     * Loads the picture at url into the view, showing the placeholder while it loads and the error
     * picture when it fails; skipAutoSize loads it at its own size instead of the view's.
     */
    public static void setImageUrl(TUrlImageView view, String url, boolean skipAutoSize, int placeHolderResId, int errorResId) {
        if (view == null) {
            return;
        }
        view.setSkipAutoSize(skipAutoSize);
        view.setPlaceHoldImageResId(placeHolderResId);
        view.setErrorImageResId(errorResId);
        view.setImageUrl(url);
    }

    /**
     * Same as above, loading the picture at the view's size.
     */
    public static void setImageUrl(TUrlImageView view, String url, int placeHolderResId, int errorResId) {
        setImageUrl(view, url, false, placeHolderResId, errorResId);
    }
}
