package com.taobao.taopai.business.util;

import android.content.Intent;

import com.taobao.taopai.business.music2.request.list.MusicInfo;

public class TPBusinessUtil {

    /** The music the music picker hands back, under {@link ActionUtil#KEY_TP_MUSIC_INFO}. */
    public static MusicInfo getSelectedMusic(Intent data) {
        return (MusicInfo) data.getSerializableExtra(ActionUtil.KEY_TP_MUSIC_INFO);
    }
}
