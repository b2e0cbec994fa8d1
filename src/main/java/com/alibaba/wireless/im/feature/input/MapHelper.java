package com.alibaba.wireless.im.feature.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Intents of the map pages: showing a location and picking one. The app holds no map screen of
 * its own, so both go to the device's map through a geo: link.
 */
public class MapHelper {

    public static Intent getMapActivityViewIntent(Context context, double latitude, double longitude, String text) {
        String point = latitude + "," + longitude;
        String label = text == null ? "" : "(" + Uri.encode(text) + ")";
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + point + "?q=" + point + label));
    }

    public static Intent getMapActivitySelectIntent(Context context) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0"));
    }
}
