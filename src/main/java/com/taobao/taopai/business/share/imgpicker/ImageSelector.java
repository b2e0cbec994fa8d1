package com.taobao.taopai.business.share.imgpicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the image picker for the page; the result comes back to the page's onActivityResult with
 * the config's request code.
 */
public class ImageSelector {

    public static void open(Activity activity, ImageConfig config) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !config.singleSelect);
        activity.startActivityForResult(intent, config.requestCode);
    }
}
