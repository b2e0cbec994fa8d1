package com.taobao.taopai.business.record;

import androidx.databinding.BaseObservable;

import com.taobao.taopai.business.project.Project;
import com.taobao.taopai.business.project.ProjectCompat;
import com.taobao.tixel.dom.Node;
import com.taobao.tixel.dom.v1.TrackGroup;
import com.taobao.tixel.dom.v1.VideoTrack;

/**
 * The project's clips as a list with one selected clip. Observers hear PROPERTY_CURRENT_INDEX when
 * the selection moves and PROPERTY_ITEMS when the list changes.
 */
public class VideoListModel extends BaseObservable {

    /** Binding id of the list itself. */
    public static final int PROPERTY_ITEMS = 1;

    /** Binding id of the current index. */
    public static final int PROPERTY_CURRENT_INDEX = 13;

    private final TrackGroup videoTracks;

    private int currentIndex = -1;

    public VideoListModel(Project project) {
        this.videoTracks = ProjectCompat.getVideoTrackGroup(project);
    }

    public int getItemCount() {
        return videoTracks.getChildNodes().size();
    }

    public VideoTrack getItem(int index) {
        Node node = videoTracks.getChildNodes().item(index);
        return node instanceof VideoTrack ? (VideoTrack) node : null;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public VideoTrack getCurrentItem() {
        return currentIndex < 0 ? null : getItem(currentIndex);
    }

    public void select(int index) {
        int selected = index >= 0 && index < getItemCount() ? index : -1;
        if (selected != currentIndex) {
            currentIndex = selected;
            notifyPropertyChanged(PROPERTY_CURRENT_INDEX);
        }
    }

    public void selectLast() {
        select(getItemCount() - 1);
    }

    /** Removes the selected clip; the clip now at its place (or the new last one) is selected. */
    public void removeSelected() {
        VideoTrack current = getCurrentItem();
        if (current == null) {
            return;
        }
        int index = currentIndex;
        videoTracks.removeChild(current);
        notifyPropertyChanged(PROPERTY_ITEMS);
        currentIndex = -1;
        select(Math.min(index, getItemCount() - 1));
        if (currentIndex < 0) {
            notifyPropertyChanged(PROPERTY_CURRENT_INDEX);
        }
    }
}
