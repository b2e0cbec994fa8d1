package com.taobao.taopai.business.record;

import com.taobao.tixel.api.android.Thumbnailer;

public class ClipListAdapter {
    public ClipListAdapter() {
    }

    public ClipListAdapter(VideoListModel arg0, Thumbnailer arg1) {
    }
}
