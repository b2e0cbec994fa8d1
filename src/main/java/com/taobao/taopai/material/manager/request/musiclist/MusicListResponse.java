/*
 * Response wrapper for the music list call, overriding getData to return the typed MusicListBean
 * payload set through setData.
 */
package com.taobao.taopai.material.manager.request.musiclist;

import com.taobao.taopai.material.bean.MusicListBean;

import mtopsdk.mtop.domain.BaseOutDo;

/**
 * 音乐列表返回体
 */
public class MusicListResponse extends BaseOutDo {

	private MusicListBean data;

	@Override
	public MusicListBean getData() {
		return data;
	}

	public void setData(MusicListBean data) {
		this.data = data;
	}
}
