/*
 * Registers the ShortVideoHandler WindVane plugin once per process and opens the Taopai video
 * picker with the back camera and no duration limit. It then passes the picker's result extras
 * back to whoever started this activity and closes.
 */
package com.alibaba.wireless.video.publish.bridge;

import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVPluginManager;

import com.alibaba.wireless.AlibabaBaseLibActivity;
import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.video.publish.impl.TaopaiCenter;

public class VideoBridgeActivity extends AlibabaBaseLibActivity {

    /**
     * Static, so the plugin is registered on the first creation of this activity in the process
     * and not again.
     */
    private static boolean sInit = false;

    private static final int REQUEST_CODE_PICK_VIDEO = 0x65;

    static {
        Dog.watch(118, "com.alibaba.wireless:divine_video");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!sInit) {
            WVPluginManager.registerPlugin("AliShortVideoUpload", ShortVideoHandler.class);
            sInit = true;
        }

        TaopaiCenter.startVideoPick(this, REQUEST_CODE_PICK_VIDEO, false, true);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A null data intent sets no result, so the caller receives the platform default,
        // RESULT_CANCELED. Otherwise the picker's resultCode is passed through unchanged with the
        // copied extras.
        if (requestCode == REQUEST_CODE_PICK_VIDEO && data != null) {
            Intent intent = new Intent();
            intent.putExtra("coverImage", data.getStringExtra("coverImage"));
            intent.putExtra("videoURL", data.getStringExtra("videoURL"));
            intent.putExtra("fileURL", data.getStringExtra("fileURL"));
            intent.putExtra("fileId", data.getStringExtra("fileId"));
            intent.putExtra("duration", data.getIntExtra("duration", 0));
            intent.setPackage(getPackageName());
            setResult(resultCode, intent);
        }
        finish();
    }
}
