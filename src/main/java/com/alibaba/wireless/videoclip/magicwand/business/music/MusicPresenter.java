package com.alibaba.wireless.videoclip.magicwand.business.music;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alibaba.wireless.depdog.Dog;
import com.alibaba.wireless.videoclip.magicwand.base.BasePresenter;
import com.alibaba.wireless.videoclip.util.LocalMusicInfo;
import com.alibaba.wireless.videoclip.util.LocalMusicUtils;
import com.alibaba.wireless.videoclip.util.thread.ThreadManager;
import com.taobao.taopai.business.music2.request.list.MusicInfo;

import java.util.List;

/**
 * Presenter for the local music screen. It owns the MusicView and serves as the row click
 * listener.
 */
public class MusicPresenter extends BasePresenter implements MusicItemView.IMusicItemListener {

    private MusicView mLocalMusicView;

    static {
        Dog.watch(465, "com.alibaba.wireless:divine_video_clip");
    }

    public MusicPresenter(Context context) {
        super(context);
        // Passing itself as listener makes row clicks arrive in onLocalMusicClick.
        mLocalMusicView = new MusicView(context, this);
    }


    @Override
    public View getView() {
        return mLocalMusicView;
    }


    @Override
    public void onEnterScope() {

    }

    @Override
    public void onExitScope() {

    }

    @Override
    public void onCreate() {
        // load the list off the main thread, then hand it to the view on the main thread
        ThreadManager.post(1, () -> {
            List<LocalMusicInfo> list = LocalMusicUtils.getLocalMusicList(mContext);
            ThreadManager.post(2, () -> {
                mLocalMusicView.setMusicList(list);
            });
        });
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void onLocalMusicClick(LocalMusicInfo info) {
        // Returns the chosen music under the "music_info" extra with RESULT_OK, then closes the
        // screen. mContext must be an Activity for the casts below; MusicListActivity passes
        // itself.
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.filePath = info.mPath;
        musicInfo.name = info.mTitle;
        musicInfo.duration = info.mDuration;
        Intent intent = new Intent();
        intent.putExtra("music_info", musicInfo);
        ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
        ((Activity) mContext).finish();
    }


}
