package com.alibaba.wireless.video.shortvideo.mtop;

import com.alibaba.wireless.util.V5RequestListener;

public class VideoRequestApi {
    public static Object svStatisticsDataList(V5RequestListener<Data> arg0) {
        return null;
    }

    public static class Data {
    }
}
