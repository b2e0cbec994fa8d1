/*
 * Activity hosting the single-video cut screen: it builds a VideoCutPresenter from the session,
 * bootstrap and params held by BaseActivity plus the VideoInfo passed in the intent. It shows the
 * presenter's view and forwards pause, resume and destroy to it.
 */
package com.taobao.taopai.business.edit.cut.singlecut;

import android.os.Bundle;

import com.taobao.taopai.business.common.BaseActivity;
import com.taobao.taopai.business.record.model.VideoInfo;

public class VideoCutActivity extends BaseActivity {

    private VideoCutPresenter mVideoCutPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoCutPresenter = new VideoCutPresenter(this, session, bootstrap, mTaopaiParams, getVideoInfo());
        setContentView(mVideoCutPresenter.getContentView());
    }

    private VideoInfo getVideoInfo(){
        // If the extra is missing this returns null, which is passed to the presenter as it is.
        return (VideoInfo) getIntent().getSerializableExtra("taopai_clip_local_video_info");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoCutPresenter.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoCutPresenter.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoCutPresenter.onDestroy();
    }
}
