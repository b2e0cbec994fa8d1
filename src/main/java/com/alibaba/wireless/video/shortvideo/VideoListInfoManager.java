package com.alibaba.wireless.video.shortvideo;

import com.alibaba.wireless.video.shortvideo.model.VideoDetailInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The feed's loaded videos and the one being shown, with its position, shared by the feed's
 * pages; destroy clears both when the feed closes.
 */
public class VideoListInfoManager {

    private static final VideoListInfoManager INSTANCE = new VideoListInfoManager();

    private final List<VideoDetailInfo> videoList = new ArrayList<>();
    private VideoDetailInfo currentVideoDetail;
    private int currentPosition = -1;

    public static VideoListInfoManager getInstance() {
        return INSTANCE;
    }

    public void setVideoListData(List<VideoDetailInfo> list) {
        videoList.clear();
        if (list != null) {
            videoList.addAll(list);
        }
    }

    public void setCurrentVideoDetail(VideoDetailInfo detail, int position) {
        currentVideoDetail = detail;
        currentPosition = position;
    }

    public void destroy() {
        videoList.clear();
        currentVideoDetail = null;
        currentPosition = -1;
    }
}
