package com.alibaba.wireless.video.performance.data;

import com.alibaba.fastjson.JSONArray;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * A video's playable resources, best first; each carries its "video_url".
 */
public class VideoInfoData implements IMTOPDataObject {
    public JSONArray resources;
}
