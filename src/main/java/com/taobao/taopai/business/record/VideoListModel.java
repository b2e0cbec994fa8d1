package com.taobao.taopai.business.record;

import com.taobao.taopai.business.project.Project;
import com.taobao.tixel.dom.v1.VideoTrack;

public class VideoListModel {
    private VideoTrack currentItem;

    private boolean currentIndex;

    private Object itemCount;

    public VideoListModel() {
    }

    public VideoListModel(Project arg0) {
    }

    public void removeSelected() {
    }

    public void addOnPropertyChangedCallback(OnPropertyChangedCallback arg0) {
    }

    public void selectLast() {
    }

    public Object getItemCount() {
        return itemCount;
    }

    public boolean getCurrentIndex() {
        return currentIndex;
    }

    public VideoTrack getCurrentItem() {
        return currentItem;
    }

    public static interface OnPropertyChangedCallback {
    }
}
