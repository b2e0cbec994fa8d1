/*
 * Invisible step activity: on creation it asks LiveProcessAB for the process type and passes
 * itself as the callback. onResult logs the broadcast entrance click and opens ArtcLiveActivity
 * with show_type "type_create_live". This activity finishes itself when that screen returns with
 * any result code.
 */
package com.alibaba.wireless.anchor.createlive.dispatch;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.wireless.anchor.createlive.support.utils.ILiveProcessCallback;
import com.alibaba.wireless.anchor.createlive.support.utils.LiveProcessAB;
import com.alibaba.wireless.anchor.createlive.track.LiveTrackInfo;
import com.alibaba.wireless.anchor.live.ArtcLiveActivity;
import com.alibaba.wireless.ut.DataTrack;

public class CreateLiveDispatchActivity extends AppCompatActivity implements ILiveProcessCallback {

    public static final int REQUEST_CREATE_DISPATCH = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing else happens until LiveProcessAB calls onResult on this activity.
        LiveProcessAB.INSTANCE.getProcessType(this);
    }

    private void dispatchActivity() {
        Intent intent = new Intent(this, ArtcLiveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("show_type", "type_create_live");
        intent.putExtras(bundle);
        DataTrack.getInstance().viewClick(LiveTrackInfo.PAGE_LIVE_STATION, LiveTrackInfo.BROADCAST_PAGE_ENTRANCE_CLICK);
        startActivityForResult(intent, REQUEST_CREATE_DISPATCH);
    }

    @Override
    public void onResult() {
        dispatchActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (REQUEST_CREATE_DISPATCH == requestCode) {
            // The result code is not checked, so returning from the live screen in any way closes
            // this activity.
            finish();
        }
    }
}
