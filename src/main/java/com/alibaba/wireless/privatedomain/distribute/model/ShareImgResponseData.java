/*
 * MTOP payload for shared image content: text fields, image URLs, video entries, offer entries,
 * custom forward info and share-page tabs. VideoBean is nested so that each video's cover URL and
 * video URL travel together.
 */
package com.alibaba.wireless.privatedomain.distribute.model;

import com.alibaba.wireless.privatedomain.distributev2.bean.OfferInfosBean;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class ShareImgResponseData implements IMTOPDataObject {
	public String description;// 描述

	public ArrayList<String> imgList;// 图片列表

	public List<VideoBean> videoList;//视频列表

	public String linkUrl;// 详情链接

	public String title;// 标题
	public List<OfferInfosBean> offerInfos;
	/**
	 * Reuses ShareOfferResponseData, whose helpers treat its main and detail images as one list.
	 */
	public ShareOfferResponseData customForwardInfo;
	public String feedContent;
	public long priceCent;
	public boolean self;

	public List<ShareTabModel> tabs;


	public static class VideoBean implements IMTOPDataObject{
		public String coverUrl;
		public String videoUrl;

	}

}
