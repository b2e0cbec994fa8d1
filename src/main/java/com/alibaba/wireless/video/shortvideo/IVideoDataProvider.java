package com.alibaba.wireless.video.shortvideo;

import com.alibaba.wireless.video.shortvideo.model.VideoRecommendResponseData;
import com.alibaba.wireless.video.shortvideo.repository.ShortVideoRepository;

import java.util.Map;

/**
 * The screen that hosts the short-video feed: it hands the feed its page parameters and the first
 * page of videos when it already has one.
 */
public interface IVideoDataProvider {

    Map<String, String> getParams_2();

    void setRealCallback(ShortVideoRepository.Callback<VideoRecommendResponseData> videoRealCallback);

    VideoRecommendResponseData getFirstVideoList();
}
