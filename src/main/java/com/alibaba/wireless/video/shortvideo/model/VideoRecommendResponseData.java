package com.alibaba.wireless.video.shortvideo.model;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One page of feed items with the cursors of the pages below (offset) and above (preOffset);
 * "-1" means that end is reached. name is the collection's title.
 */
public class VideoRecommendResponseData implements IMTOPDataObject {
    public String name;
    public String offset;
    public String preOffset;
    public List<VideoDetailInfo> list;
}
